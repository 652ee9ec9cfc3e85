/*
 * Hosts a cocos2d-x game and links it to ad networks, Flurry analytics and Google Play Games
 * leaderboards. onCreate starts Chartboost, AdMob, Unity Ads, Vungle and AppLovin, and the
 * lifecycle methods pass pause, resume, start, stop and destroy on to Chartboost, the AdMob views,
 * Flurry and the native game. The banner, interstitial, video, leaderboard and rating methods
 * reach shared state through the static sInstance, which onResume sets, and post their work to the
 * UI thread. showInterstitial and showRewardedVideo rotate through the networks by a counter and
 * fall through to the next network when one has nothing ready. A reward reaches the game through
 * showRewardDialog only when a reward request flag and a completion flag, raised by the network
 * callbacks, are both up.
 */
package org.cocos2dx.cpp;

import android.annotation.TargetApi;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;
import com.yinggames.landconquer.R;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends BaseGameActivity {
	//vungle ID
	private static final String Vungle_ID = "YOUR_VUNGLE_APP_ID";
	/**
	 * Shared Vungle publisher, set up in addVungleAds and asked isAdPlayable before each
	 * incentivized play; onDestroy removes its listener.
	 */
	final VunglePub vunglePub = VunglePub.getInstance();

	/**
	 * Coins paid after a finished video; the next constant is paid when an interstitial stands in
	 * for a requested video.
	 */
	private static final int REWARDCOINSUM_VIDEO = 50;
	private static final int REWARDCOINSUM_INTERSTITIAL = 5;
	private static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";
	/**
	 * rateApp appends getPackageName() to this prefix to build the store page URI.
	 */
	private static final String REFERRER_GOOGLE_PLAY = "market://details?id=";
	/**
	 * The activity that the static and callback paths act on. It is assigned only in onResume, so
	 * the bridge methods need a resumed activity, and getActivityInstance returns null before
	 * then.
	 */
	private static AppActivity sInstance;
	private static String VIDEO_TAG = "rewardVideo";
	protected Chartboost mChartboost;

	private static final String CHARTBOOST_APPID = "YOUR_CHARTBOOST_APP_ID";
	private static final String CHARTBOOST_APPSIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
	private static final String TAG = "chartboost----------------";

	private static final String ADMOB_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
	private static final String ADMOB_INTER_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

	private static final String UNITYADS_ID = "YOUR_UNITYADS_GAME_ID";

	/**
	 * Interstitial rotation counter; showInterstitial increments it before taking it modulo 4, so
	 * the first call lands in slot 1 (AdMob).
	 */
	int showInterstitialCount = 0;

	/**
	 * Guard that makes showRewardedVideo return early while a video is up; the default rotation
	 * branch sets it, and the Chartboost, Unity Ads and Vungle end callbacks clear it.
	 */
	private boolean isShowingVideo = false;
	/**
	 * Raised when the player asks for a rewarded video; showRewardDialog pays only while it is up
	 * and clears it after paying, so interstitials the game shows on its own pay nothing.
	 */
	private static boolean isClickedRewardButton = false;

	/**
	 * Lets onStart show one Chartboost interstitial; addChartboostAds raises it in onCreate and
	 * onStart clears it after the first show.
	 */
	boolean isNeedShowChartboostInterstitial = true;
	/**
	 * Chartboost callbacks. Only the rewarded-video ones change reward state, and each should*
	 * method returns true so the SDK may request and display every ad type.
	 */
	private ChartboostDelegate delegate = new ChartboostDelegate() {

		/*
		 * Chartboost delegate methods; they log each event.
		 */

		@Override
		public boolean shouldRequestInterstitial(String location) {
			Log.i(TAG,
					"SHOULD REQUEST INTERSTITIAL '"
							+ (location != null ? location : "null"));
			return true;
		}

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			Log.i(TAG,
					"SHOULD DISPLAY INTERSTITIAL '"
							+ (location != null ? location : "null"));
			return true;
		}

		@Override
		public void didCacheInterstitial(String location) {
			Log.i(TAG,
					"DID CACHE INTERSTITIAL '" + (location != null ? location : "null"));
		}

		@Override
		public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
			Log.i(TAG, "DID FAIL TO LOAD INTERSTITIAL '"
					+ (location != null ? location : "null")
					+ " Error: " + error.name());
		}

		@Override
		public void didDismissInterstitial(String location) {
			Log.i(TAG, "DID DISMISS INTERSTITIAL: "
					+ (location != null ? location : "null"));
		}

		@Override
		public void didCloseInterstitial(String location) {
			Log.i(TAG, "DID CLOSE INTERSTITIAL: "
					+ (location != null ? location : "null"));
		}

		@Override
		public void didClickInterstitial(String location) {
			Log.i(TAG,
					"DID CLICK INTERSTITIAL: " + (location != null ? location : "null"));
		}

		@Override
		public void didDisplayInterstitial(String location) {
			Log.i(TAG, "DID DISPLAY INTERSTITIAL: "
					+ (location != null ? location : "null"));
		}

		// ///////////////////////////////////
		// MoreApps delegate methods
		// ///////////////////////////////////

		@Override
		public boolean shouldRequestMoreApps(String location) {
			Log.i(TAG, "SHOULD REQUEST MORE APPS: "
					+ (location != null ? location : "null"));
			return true;
		}

		@Override
		public boolean shouldDisplayMoreApps(String location) {
			Log.i(TAG, "SHOULD DISPLAY MORE APPS: "
					+ (location != null ? location : "null"));
			return true;
		}

		@Override
		public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
			Log.i(TAG, "DID FAIL TO LOAD MOREAPPS "
					+ (location != null ? location : "null")
					+ " Error: " + error.name());
		}

		@Override
		public void didCacheMoreApps(String location) {

		}

		@Override
		public void didDismissMoreApps(String location) {
			Log.i(TAG, "DID DISMISS MORE APPS "
					+ (location != null ? location : "null"));
		}

		@Override
		public void didCloseMoreApps(String location) {
			Log.i(TAG, "DID CLOSE MORE APPS: "
					+ (location != null ? location : "null"));
			Log.i(TAG, "Preloading More apps Ad---didCloseMoreApps()");
			// preload the next More Apps page
			Chartboost.cacheMoreApps("Game Screen");
		}

		@Override
		public void didClickMoreApps(String location) {
			Log.i(TAG, "DID CLICK MORE APPS: "
					+ (location != null ? location : "null"));
		}

		@Override
		public void didDisplayMoreApps(String location) {
			Log.i(TAG, "DID DISPLAY MORE APPS: "
					+ (location != null ? location : "null"));
		}

		@Override
		public void didFailToRecordClick(String uri, CBError.CBClickError error) {
			Log.i(TAG, "DID FAILED TO RECORD CLICK "
					+ ((uri != null) ? uri : "null") + ", error: " + error.name());
		}

		@Override
		public boolean shouldDisplayRewardedVideo(String location) {
			Log.i(TAG, String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'",
					(location != null ? location : "null")));
			return true;
		}

		@Override
		public void didCacheRewardedVideo(String location) {
			Log.i(TAG, String.format("DID CACHE REWARDED VIDEO: '%s'",
					(location != null ? location : "null")));
		}

		@Override
		public void didFailToLoadRewardedVideo(String location,
                                               CBError.CBImpressionError error) {
			Log.i(TAG, String.format(
					"DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s",
					(location != null ? location : "null"), error.name()));
			// Clears the guard on the instance that owns this delegate, so a failed load does not
			// block later showRewardedVideo calls.
			isShowingVideo = false;
		}

		@Override
		public void didDismissRewardedVideo(String location) {
			Log.i(TAG, String.format("DID DISMISS REWARDED VIDEO '%s'",
					(location != null ? location : "null")));
			// Clears the guard, and pays REWARDCOINSUM_VIDEO only if didCompleteRewardedVideo has
			// already set the completion flag; a dismissed video that never completed pays nothing.
			sInstance.isShowingVideo = false;
			showRewardDialog(REWARDCOINSUM_VIDEO);
		}

		@Override
		public void didCloseRewardedVideo(String location) {
			Log.i(TAG, String.format("DID CLOSE REWARDED VIDEO '%s'",
					(location != null ? location : "null")));
		}

		@Override
		public void didClickRewardedVideo(String location) {
			Log.i(TAG, String.format("DID CLICK REWARDED VIDEO '%s'",
					(location != null ? location : "null")));
		}

		@Override
		public void didCompleteRewardedVideo(String location, int reward) {
			Log.i(TAG, String.format(
					"DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d",
					(location != null ? location : "null"), reward));
			// Raising the completion flag here is what lets the later dismiss pay
			// REWARDCOINSUM_VIDEO; the reward amount Chartboost passes in is only logged.
			sInstance.isShowingVideo = false;
			isShowVideoCompleted = true;
		}

		@Override
		public void didDisplayRewardedVideo(String location) {
			Log.i(TAG, String.format("DID DISPLAY REWARDED VIDEO '%s' FOR REWARD",
					location));
		}

		@Override
		public void willDisplayVideo(String location) {
			Log.i(TAG, String.format("WILL DISPLAY VIDEO '%s", location));
		}

	};

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Sends the hardware volume keys to the music stream, so they change game audio rather
		// than the ringer.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Ad networks
		addChartboostAds();
		// addAdMob swallows exceptions, so its fields can stay null; onResume, onPause and
		// onDestroy null-check the AdMob views for that reason.
		addAdMob();
		addUnityAds();
		addVungleAds();
		addAppLovin();
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// create a stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	/**
	 * Picks a network from showInterstitialCount modulo 4: slots 1 and 3 start at AdMob, 2 at
	 * AppLovin and 0 at Chartboost, and default tries all three again. Example: the fourth call
	 * gives 4 % 4 = 0, so Chartboost is tried first; if nothing is cached, it caches one and
	 * default tries AdMob, AppLovin and Chartboost. AppLovin and Chartboost decide the reward when
	 * the ad is shown, and AdMob decides it from its close callback.
	 */
	public void showInterstitial() {
		sInstance.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sInstance.showInterstitialCount++;
				// rotate between networks, falling through to the next one when not ready
				switch (sInstance.showInterstitialCount % 4) {
					case 1:
					case 3:
						if (sInstance.mInterstitialAd.isLoaded()) {
							Log.w("cocos2d-x", "---------show admob page ad");
							sInstance.mInterstitialAd.show();
							FlurryAgent.logEvent("-----------showAdMobInterstitial");
							break;
						}
						// AdMob is not loaded, so mShowAdListener is swapped in: closing the
						// on-demand ad pays and restores the preload listener. There is no break
						// here, so control falls through to AppLovin.
						sInstance.mInterstitialAd
								.setAdListener(sInstance.mShowAdListener);
						sInstance.mInterstitialAd.loadAd(new AdRequest.Builder()
								.build());
					case 2:
						if(AppLovinInterstitialAd.isAdReadyToDisplay(sInstance)) {
							Log.w("cocos2d-x", "---------show applovin page ad");
							AppLovinInterstitialAd.show(sInstance);
							FlurryAgent.logEvent("-----------showAppLovinInterstitial");
							Log.w("showInterstitial","---------AppLovinInterstitial Displayed");
							// The completion flag goes up as soon as the ad is shown, so the
							// reward is decided now rather than when the ad closes.
							isShowVideoCompleted = true;
							showRewardDialog(REWARDCOINSUM_INTERSTITIAL);
							break;
						}else {
							Log.w("showInterstitial","---------AppLovinInterstitial not ready for display.\nPlease check SDK key or internet connection.");
						}
					case 0:
						if (Chartboost.hasInterstitial("Leaderboard")) {
							Log.w("cocos2d-x", "---------show chartboost page ad");
							Chartboost
									.showInterstitial("Leaderboard");
							isShowVideoCompleted = true;
							showRewardDialog(REWARDCOINSUM_INTERSTITIAL);
							FlurryAgent.logEvent("-----------showChartboostInterstitial");
							Log.w("showInterstitial","---------ChartboostInterstitial Displayed");
							break;
						}
						else {
							// Nothing is cached, so one is requested for the next call and control
							// falls into default.
							Chartboost.cacheInterstitial("Leaderboard");
							Log.w("showInterstitial","---------ChartboostInterstitial not ready for display.");
						}
					// Reached only by falling through from case 0, because a non-negative count
					// modulo 4 is 0 to 3.
					default:
						if (sInstance.mInterstitialAd.isLoaded()) {
							sInstance.mInterstitialAd.show();
							FlurryAgent.logEvent("-----2------showAdMobInterstitial");
							Log.w("showInterstitial","----2-----showAdMobInterstitial ");
						} else {
							// AdMob gets a fresh load request here even if case 1 or 3 already
							// issued one during this call.
							sInstance.mInterstitialAd
									.setAdListener(sInstance.mShowAdListener);
							sInstance.mInterstitialAd.loadAd(new AdRequest.Builder()
									.build());
							if(AppLovinInterstitialAd.isAdReadyToDisplay(sInstance)) {
								AppLovinInterstitialAd.show(sInstance);
								FlurryAgent.logEvent("------2-----showAppLovinInterstitial");
								Log.w("showInterstitial","----2-----AppLovinInterstitial Displayed");
								isShowVideoCompleted = true;
								showRewardDialog(REWARDCOINSUM_INTERSTITIAL);
								break;
							}else {
								Log.w("showInterstitial","-----2----AppLovinInterstitial not ready for display.\nPlease check SDK key or internet connection.");
							}
							if (Chartboost.hasInterstitial("Leaderboard")) {
								Chartboost.showInterstitial("Leaderboard");
								isShowVideoCompleted = true;
								showRewardDialog(REWARDCOINSUM_INTERSTITIAL);
								Log.w("showInterstitial","----2-----ChartboostInterstitial Displayed");
								FlurryAgent.logEvent("-----2------showChartboostInterstitial");
							}
							else {
								Chartboost.cacheInterstitial("Leaderboard");
								Log.w("showInterstitial","-----2----ChartboostInterstitial not ready for display.");
							}
						}
				}
			}
		});
	}

	/**
	 * Shows a rewarded video and arms the reward through isClickedRewardButton, returning at once
	 * while isShowingVideo is up. rewardedVideoCount modulo 4 picks the first network: 1 Unity
	 * Ads, 2 AppLovin, 3 Vungle, 0 Chartboost. Each case falls through when its network has no ad,
	 * ending in default, which tries all four in order. Example: the second call gives 2 % 4 = 2,
	 * so it tries AppLovin, then Vungle, then Chartboost, then default from Unity Ads onward.
	 */
	public void showRewardedVideo() {
		if (sInstance.isShowingVideo) {
			return;
		}
		// Raised on the calling thread before the post. It stays up until a reward is paid, so any
		// later completion pays for this request.
		isClickedRewardButton = true;
		sInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				rewardedVideoCount++;
				// rotate between networks, falling through to the next one when not ready
				switch (rewardedVideoCount % 4) {
					case 1:
						// Both canShow and a successful switch to the rewardedVideo zone are
						// needed; the && skips setZone when canShow is false.
						if (UnityAds.canShow() && UnityAds.setZone("rewardedVideo")) {
							Log.w(VIDEO_TAG,
									"-----------showUnityAdsRewardedVideo");
							FlurryAgent
									.logEvent("-----------showUnityAdsRewardedVideo");
							UnityAds.show();
							break;
						}
					case 2:
						// AppLovin reports through the four listeners passed here:
						// adRewardListener raises the completion flag and adDisplayListener pays
						// on hide.
						if (sInstance.incentivizedInterstitial.isAdReadyToDisplay()) {
							sInstance.incentivizedInterstitial.show(sInstance, sInstance.adRewardListener, sInstance.adVideoPlaybackListener, sInstance.adDisplayListener, sInstance.adClickListener);
							Log.w(VIDEO_TAG, "-----------showAppLovinRewardedVideo");
							FlurryAgent.logEvent("-----------showAppLovinRewardedVideo");
							break;
						}
					case 3:
						if (sInstance.vunglePub.isAdPlayable()) {
							AdConfig overrideConfig = new AdConfig();
							// Each play gets an incentivized config; vungleDefaultListener.onAdEnd
							// pays only for a successful view.
							overrideConfig.setIncentivized(true);
							sInstance.vunglePub.playAd(overrideConfig);
							Log.w(VIDEO_TAG,
									"-----------showVungleRewardedVideo");
							FlurryAgent
									.logEvent("-----------showVungleRewardedVideo");
							break;
						}
					case 0:
						if (Chartboost
								.hasRewardedVideo("Main Menu")) {
							Log.w(VIDEO_TAG,
									"-----------showChartboostRewardedVideo");
							FlurryAgent
									.logEvent("-----------showChartboostRewardedVideo");
							Chartboost
									.showRewardedVideo("Main Menu");
							break;
						}
					// Reached by fall-through from case 0. Unlike the rotation cases, this branch
					// sets isShowingVideo for Unity Ads, Vungle and Chartboost; the AppLovin
					// branch leaves it down.
					default:
						if (UnityAds.canShow() && UnityAds.setZone("rewardedVideo")) {
							sInstance.isShowingVideo = true;
							Log.w(VIDEO_TAG,
									"----------2-showUnityAdsRewardedVideo");
							FlurryAgent.logEvent("UnityAdmob -------------");
							UnityAds.show();
						} else if (sInstance.incentivizedInterstitial.isAdReadyToDisplay()) {
							sInstance.incentivizedInterstitial.show(sInstance, sInstance.adRewardListener, sInstance.adVideoPlaybackListener, sInstance.adDisplayListener, sInstance.adClickListener);
							Log.w(VIDEO_TAG, "----------2-showAppLovinRewardedVideo");
							FlurryAgent.logEvent("----------2-showAppLovinRewardedVideo");
						} else if (sInstance.vunglePub.isAdPlayable()) {
							sInstance.isShowingVideo = true;
							Log.w(VIDEO_TAG,
									"----------2-showVungleRewardedVideo");
							FlurryAgent.logEvent("VungleAdmob -------------");
							AdConfig overrideConfig = new AdConfig();
							overrideConfig.setIncentivized(true);
							sInstance.vunglePub.playAd(overrideConfig);
						} else if (Chartboost
								.hasRewardedVideo("Main Menu")) {
							sInstance.isShowingVideo = true;
							Log.w(VIDEO_TAG,
									"----------2-showChartboostRewardedVideo");
							FlurryAgent
									.logEvent("ChartboostAdmob -------------");
							Chartboost
									.showRewardedVideo("Main Menu");
						} else {
							// Last resort: an interstitial, which pays REWARDCOINSUM_INTERSTITIAL
							// because isClickedRewardButton is set, plus a Chartboost cache for the
							// next request.
							FlurryAgent.logEvent("InterstitialAdmob -------------");
							showInterstitial();
							Chartboost
									.cacheRewardedVideo("Main Menu");
						}
				}
			}
		});
	}

	/**
	 * Rewarded-video rotation counter. It is static, so activity instances share it, and it is
	 * incremented on the UI thread before the modulo.
	 */
	static int rewardedVideoCount = 0;
	/**
	 * Raised by network callbacks when an ad counts as watched, or when an interstitial is shown.
	 */
	private static boolean isShowVideoCompleted = false;

	/**
	 * Pays the reward on the GL thread, where the native game runs. Both flags must be set. The
	 * completion flag is cleared on every call, so an ad that paid nothing leaves it unset, and the
	 * button flag after paying, so a second close callback for the same ad pays nothing.
	 */
	public void showRewardDialog(final int reward) {
		sInstance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				if (isShowVideoCompleted && isClickedRewardButton) {
					Log.w("cocos2d-x", "-----------nativeOnAdRewardDismissed=====++++++");
					nativeOnAdRewardDismissed(reward);
					isClickedRewardButton = false;
				}
				isShowVideoCompleted = false;
			}
		});
	}

	/**
	 * Starts Chartboost with the app id and signature, installs the delegate and forwards
	 * onCreate. Any Exception or Error is swallowed, so a failing SDK does not stop the activity
	 * from starting.
	 */
	private void addChartboostAds() {
		try {
			// Configure Chartboost
			Chartboost.startWithAppId(this, CHARTBOOST_APPID,
					CHARTBOOST_APPSIGNATURE);
			Chartboost.setDelegate(delegate);
			Chartboost.onCreate(this);

			isNeedShowChartboostInterstitial = true;
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	protected AdView mAdMobBanner;
	protected AdView mAdMobMRect;
	protected InterstitialAd mInterstitialAd;

	/**
	 * Builds three AdMob units: a smart banner docked bottom-centre, a centred medium rectangle
	 * and an interstitial preloaded with mPreloadAdListener; both views use ADMOB_ID. An exception
	 * part-way through leaves the later fields null.
	 */
	private void addAdMob() {
		try {
			// AdMob banner
			FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			adParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
			mAdMobBanner = new AdView(this);
			mAdMobBanner.setAdSize(AdSize.SMART_BANNER);
			mAdMobBanner.setAdUnitId(ADMOB_ID);
			mAdMobBanner.loadAd(new AdRequest.Builder().build());
			addContentView(mAdMobBanner, adParams);
			// Init admob m rect
			FrameLayout.LayoutParams rectParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			rectParams.gravity = Gravity.CENTER_VERTICAL
					| Gravity.CENTER_HORIZONTAL;
			mAdMobMRect = new AdView(this);
			mAdMobMRect.setAdSize(AdSize.MEDIUM_RECTANGLE);
			mAdMobMRect.setAdUnitId(ADMOB_ID);
			// Hidden at first but still loaded, so it has content when showAdMobMRect(true)
			// reveals it.
			mAdMobMRect.setVisibility(View.GONE);
			mAdMobMRect.loadAd(new AdRequest.Builder().build());
			addContentView(mAdMobMRect, rectParams);
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId(ADMOB_INTER_ID);
			mInterstitialAd.setAdListener(mPreloadAdListener);
			mInterstitialAd.loadAd(new AdRequest.Builder().build());
		} catch (Exception e) {
		}

	}

	/**
	 * changeActivity binds Unity Ads to this activity; onResume repeats it and reinstalls the
	 * listener for the instance that resumes.
	 */
	private void addUnityAds() {
		UnityAds.init(this, UNITYADS_ID, unityAdsListener);
		UnityAds.changeActivity(this);
	}

	private void addVungleAds() {
		vunglePub.init(this, Vungle_ID);
		vunglePub.setEventListeners(vungleDefaultListener);
	}

	private AppLovinIncentivizedInterstitial incentivizedInterstitial;

	/**
	 * Initializes the AppLovin SDK and preloads one incentivized interstitial under a fixed user
	 * identifier; adHidden preloads the next one after each close.
	 */
	private void addAppLovin() {
		Log.w("addAppLovin. ", "---------entry");
		AppLovinSdk.initializeSdk(this);
		incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(getApplicationContext());
		incentivizedInterstitial.setUserIdentifier("USER_IDENTIFIER");
		incentivizedInterstitial.preload(adLoadListener);
	}


	/**
	 * Returns the banner's height in pixels as of its last layout, reading the view directly
	 * without posting to the UI thread.
	 */
	public int getAdMobBannerHeight() {
		Log.i("gametest", "------------------>>>>>" + sInstance.mAdMobBanner.getHeight());
		return sInstance.mAdMobBanner.getHeight();
	}

	/**
	 * Moves the banner between top-centre and bottom-centre by editing its FrameLayout params,
	 * which addAdMob supplied through addContentView, then reapplies them so the layout is redone.
	 */
	public void setAdMobBannerPosition(final boolean top) {
		sInstance.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sInstance.mAdMobBanner
						.getLayoutParams();
				params.gravity = ((top) ? Gravity.TOP : Gravity.BOTTOM)
						| Gravity.CENTER_HORIZONTAL;
				sInstance.mAdMobBanner.setLayoutParams(params);
			}
		});
	}

	/**
	 * Uses GONE rather than INVISIBLE, so a hidden banner takes no space.
	 */
	public void showAdMobBanner(final boolean show) {
		sInstance.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Log.w("cocos2d-x", "----------show ad mob banner  is %d" + show);
				sInstance.mAdMobBanner.setVisibility(show ? View.VISIBLE
						: View.GONE);
			}
		});
	}

	public void showAdMobMRect(final boolean show) {
		sInstance.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sInstance.mAdMobMRect.setVisibility(show ? View.VISIBLE
						: View.GONE);
			}
		});
	}

	/**
	 * Consecutive failed preload attempts; only a successful load resets it to 0.
	 */
	protected int mPreLoadAdMobIntCount = 0;
	/**
	 * Default interstitial listener: keeps one interstitial preloaded and reloads after each
	 * close.
	 */
	protected AdListener mPreloadAdListener = new AdListener() {
		@Override
		public void onAdLoaded() {
			Log.i("showAdmob", "--------------onAdLoaded__0");
			mPreLoadAdMobIntCount = 0;

		}

		@Override
		public void onAdClosed() {
			Log.i("showAdmob", "--------------onAdClosed__0");
			super.onAdClosed();
			// Every AdMob close raises the completion flag, but showRewardDialog pays
			// REWARDCOINSUM_INTERSTITIAL only when the interstitial stood in for a requested
			// video.
			isShowVideoCompleted = true;
			showRewardDialog(REWARDCOINSUM_INTERSTITIAL);
			mInterstitialAd.setAdListener(mPreloadAdListener);
			mInterstitialAd.loadAd(new AdRequest.Builder().build());
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			// retry loading a limited number of times
			if (mPreLoadAdMobIntCount++ < 2) {
				// The post-increment compares before adding. At 0 and at 1 a retry is made; at 2
				// the count becomes 3 and loading stops, so a streak of failures gets two retries
				// after the first load.
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}
		}
	};

	/**
	 * Swapped in by showInterstitial when it asks AdMob to load on demand. On close it pays like
	 * the preload listener, then restores mPreloadAdListener and loads the next ad; a failed
	 * on-demand load is not retried.
	 */
	protected AdListener mShowAdListener = new AdListener() {
		@Override
		public void onAdLoaded() {
			Log.i("showAdmob", "--------------onAdLoaded");
		}

		@Override
		public void onAdClosed() {
			Log.i("showAdmob", "--------------onAdClosed");
			super.onAdClosed();
			isShowVideoCompleted = true;
			showRewardDialog(REWARDCOINSUM_INTERSTITIAL);
			mInterstitialAd.setAdListener(mPreloadAdListener);
			mInterstitialAd.loadAd(new AdRequest.Builder().build());
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
		}
	};


	/**
	 * Google play
	 */

	public void rateApp() {
		// Opens this app's store page with an ACTION_VIEW intent. If starting it throws, for
		// example because no app handles the market scheme, a long toast appears instead.
		sInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				String referrer = REFERRER_GOOGLE_PLAY
						+ sInstance.getPackageName();
				intent.setData(Uri.parse(referrer));
				try {
					sInstance.startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(sInstance, "Market Not Work", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Unity Ads callbacks: onVideoCompleted decides the reward and onHide pays it, so the flag
	 * must be up before the ad is hidden.
	 */
	private IUnityAdsListener unityAdsListener = new IUnityAdsListener() {

		@Override
		public void onVideoStarted() {
			Log.w("Unityads---------", "onVideoStarted");
		}

		@Override
		public void onVideoCompleted(String zone, boolean skipped) {
			Log.w("Unityads---------", "onVideoCompleted_" + zone + "_"
					+ skipped);
			// Only an unskipped video sets the flag; onHide does the paying.
			if (!skipped) {
				isShowVideoCompleted = true;
			}
		}

		@Override
		public void onShow() {
			Log.w("Unityads---------", "onShow");
		}

		@Override
		public void onHide() {
			// Clears the guard whether or not the video finished; showRewardDialog pays only if
			// onVideoCompleted saw a view that was not skipped.
			sInstance.isShowingVideo = false;
			showRewardDialog(REWARDCOINSUM_VIDEO);
			Log.w("Unityads---------", "onHide");
		}

		@Override
		public void onFetchFailed() {
			Log.w("Unityads---------", "onFetchFailed");
		}

		@Override
		public void onFetchCompleted() {
			Log.w("Unityads---------", "onFetchCompleted");
		}
	};
	/**
	 * Vungle callbacks; only onAdEnd changes reward state, and it decides and pays in one step.
	 */
	private final EventListener vungleDefaultListener = new EventListener() {
		@Override
		@Deprecated
		public void onVideoView(boolean isCompletedView, int watchedMillis,
                                int videoDurationMillis) {
			Log.w("vungleDefaultListener----------", "onVideoView");
		}

		@Override
		public void onAdStart() {
			Log.w("vungleDefaultListener----------", "onAdStart");
		}

		@Override
		public void onAdUnavailable(String reason) {
			Log.w("vungleDefaultListener----------", "onAdUnavailable：" + reason);
		}

		@Override
		public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
			Log.w("vungleDefaultListener----------", "wasSuccessfulView:"
					+ wasSuccessfulView + "  wasCallToActionClicked:" + wasCallToActionClicked);
			// The guard is cleared on every end, but the flag is raised and showRewardDialog
			// called only for a successful view, so a skipped Vungle ad leaves the player's reward
			// request armed.
			sInstance.isShowingVideo = false;
			if (wasSuccessfulView) {
				isShowVideoCompleted = true;
				showRewardDialog(REWARDCOINSUM_VIDEO);
			}

		}

		@Override
		public void onAdPlayableChanged(boolean isAdPlayable) {
			Log.d("vungleDefaultListener---------", "isAdPlayable:" + isAdPlayable);

			// Only logs; the post to the UI thread does no other work.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.w("vungleDefaultListener----------",
							"onAdPlayableChanged");
				}
			});

		}
	};

	/**
	 * Logs the result of each incentivizedInterstitial.preload; a failed load is only logged.
	 */
	AppLovinAdLoadListener adLoadListener = new AppLovinAdLoadListener() {
		@Override
		public void adReceived(AppLovinAd ad) {
			Log.w("AppLovin", "----------Rewarded video loaded. ");
		}

		@Override
		public void failedToReceiveAd(int errorCode) {
			Log.w("AppLovin", "----------Rewarded video failed to load with error code " + errorCode);
		}
	};

	/**
	 * Receives AppLovin's reward validation result. Only a verified reward raises the completion
	 * flag, and the amount and currency in the map are logged, not used. Over-quota, rejected,
	 * failed and declined outcomes leave the flag down, so adHidden pays nothing.
	 */
	AppLovinAdRewardListener adRewardListener = new AppLovinAdRewardListener() {
		@Override
		public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
			// Both values are cast to String; a missing key gives null, which only reaches the
			// log.
			String currencyName = (String) map.get("currency");
			String amountGivenString = (String) map.get("amount");
			Log.w("cocos2d-x AppLovin", "----------Rewarded " + amountGivenString + " " + currencyName);
			isShowVideoCompleted = true;
		}

		@Override
		public void userOverQuota(AppLovinAd appLovinAd, Map map) {
			Log.w("AppLovin", "----------Reward validation request exceeded quota with response: " + map);
		}

		@Override
		public void userRewardRejected(AppLovinAd appLovinAd, Map map) {
			Log.w("AppLovin", "----------Reward validation request was rejected with response: " + map);
		}

		@Override
		public void validationRequestFailed(AppLovinAd appLovinAd, int responseCode) {
			Log.w("AppLovin", "----------Reward validation request failed with error code: " + responseCode);
		}

		@Override
		public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
			Log.w("AppLovin", "----------User declined to view ad");
		}
	};
	AppLovinAdVideoPlaybackListener adVideoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
		@Override
		public void videoPlaybackBegan(AppLovinAd appLovinAd) {
			Log.w("AppLovin", "----------Video Started");
		}

		@Override
		public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentWatched, boolean fullyWatched) {
			Log.w("AppLovin", "----------Video Ended");
		}
	};
	/**
	 * AppLovin rewarded videos pay in adHidden, which relies on adRewardListener having raised the
	 * flag before the ad is hidden.
	 */
	AppLovinAdDisplayListener adDisplayListener = new AppLovinAdDisplayListener() {
		@Override
		public void adDisplayed(AppLovinAd appLovinAd) {
			Log.w("AppLovin", "----------Ad Displayed");
		}

		@Override
		public void adHidden(AppLovinAd appLovinAd) {
			Log.w("AppLovin", "----------Ad Dismissed");
			showRewardDialog(REWARDCOINSUM_VIDEO);
			//预加载下一个激励视频
			incentivizedInterstitial.preload(adLoadListener);

		}
	};
	AppLovinAdClickListener adClickListener = new AppLovinAdClickListener() {
		@Override
		public void adClicked(AppLovinAd appLovinAd) {
			Log.w("AppLovin", "----------Ad Click");
		}
	};


	/**
	 * Leaderboard request made while signed out; onSignInSucceeded opens it and resets both
	 * fields.
	 */
	private boolean mToShowLeaderboard = false;
	/**
	 * -1 stands for all leaderboards rather than one.
	 */
	private int mToShowLeaderboardType = -1;
	/**
	 * Best unsent score per leaderboard type, -1 meaning none pending; it holds a single slot,
	 * index 0.
	 */
	private int[] mHighScore = {-1};

	/**
	 * Submits to the leaderboard whose id is entry type of R.array.highscore. While signed out it
	 * keeps only the highest pending score: with the slot at -1, scores 120 and then 90 leave 120,
	 * which onSignInSucceeded submits. While signed in it submits at once and resets the slot to
	 * -1.
	 */
	public void submitScore(final int type, final int score) {
		sInstance.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (!sInstance.isSignedIn()) {
					// keep the best score until sign-in succeeds
					if (sInstance.mHighScore[type] < score) {
						sInstance.mHighScore[type] = score;
					}
				} else {
					Games.Leaderboards.submitScore(sInstance.getApiClient(),
							sInstance.getResources().getStringArray(R.array.highscore)[type],
							score);
					sInstance.mHighScore[type] = -1;
				}
			}
		});
	}

	public void showLeaderboard(final int type) {
		// Opens one leaderboard for a type of 0 or more, or all leaderboards for a negative type,
		// with request code 0. While signed out it stores the request and starts a user-initiated
		// sign-in, and onSignInSucceeded replays it.
		sInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!sInstance.isSignedIn()) {
					sInstance.mToShowLeaderboard = true;
					sInstance.mToShowLeaderboardType = type;
					sInstance.beginUserInitiatedSignIn();
				} else if (type >= 0) {
					sInstance.startActivityForResult(
							Games.Leaderboards.getLeaderboardIntent(
									sInstance.getApiClient(),
									sInstance.getResources().getStringArray(
											R.array.highscore)[type]), 0);
				} else {
					sInstance.startActivityForResult(
							Games.Leaderboards
									.getAllLeaderboardsIntent(sInstance.getApiClient()), 0);
				}
			}
		});
	}

	/**
	 * A failed sign-in leaves pending scores and the leaderboard request in place, so a later
	 * successful sign-in still delivers them.
	 */
	@Override
	public void onSignInFailed() {
	}

	/**
	 * Submits every pending score of 0 or more, then opens the leaderboard requested while signed
	 * out and clears that request.
	 */
	@Override
	public void onSignInSucceeded() {
		for (int i = 0; i < mHighScore.length; i++) {
			if (mHighScore[i] >= 0) {
				Games.Leaderboards.submitScore(getApiClient(), sInstance
						.getResources().getStringArray(R.array.highscore)[i],
						mHighScore[i]);
			}
		}
		if (mToShowLeaderboard) {
			if (mToShowLeaderboardType >= 0) {
				startActivityForResult(
						Games.Leaderboards.getLeaderboardIntent(
								getApiClient(),
								sInstance.getResources().getStringArray(
										R.array.highscore)[mToShowLeaderboardType]),
						0);
			} else {
				startActivityForResult(
						Games.Leaderboards
								.getAllLeaderboardsIntent(getApiClient()), 0);
			}
			mToShowLeaderboard = false;
			mToShowLeaderboardType = -1;
		}
	}

	/**
	 * Reports whether the device has a permanent menu key. Below API 14, where
	 * ViewConfiguration.hasPermanentMenuKey does not exist, it answers true. It reads sInstance,
	 * so it needs a resumed activity.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static boolean hasPermentKey()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return ViewConfiguration.get(sInstance).hasPermanentMenuKey();
		}
		return true;
	}
	/**
	 * onResume calls this only on API 19 and up, where SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists, and
	 * reapplies it on every resume.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void updateActivityView(){
		// sticky immersive full screen: hide the navigation and status bars
		int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		View decorView = getWindow().getDecorView();
		decorView.setSystemUiVisibility(uiOptions);
	}
	
	/**
	 * Forwards onStart to Chartboost, caches More Apps and the rewarded video, shows the one-time
	 * interstitial and opens the Flurry session that onStop ends. Any Exception or Error is
	 * swallowed, and the steps after the throw are skipped.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		try {
			Chartboost.onStart(this);
			Log.i(TAG, "Preloading More apps Ad---onStart()");
			// preload More Apps and rewarded video
			Chartboost.cacheMoreApps("Game Screen");
			Chartboost.cacheRewardedVideo("Main Menu");

			// Chartboost interstitial, shown once
			if (isNeedShowChartboostInterstitial) {
				Log.i(TAG, "Loading Interstitial---onStart()");
				Chartboost.showInterstitial("Leaderboard");
				isNeedShowChartboostInterstitial = false;
			}

			// Flurry
			FlurryAgent.onStartSession(getApplicationContext(), FLURRY_ID);
		} catch (Exception e) {
		} catch (Error e) {
		}

	}

	/**
	 * Makes this the activity the bridge methods use, restores immersive mode and the AdMob views,
	 * resumes the native game on the GL thread, and rebinds Unity Ads to this activity and its
	 * listener.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Chartboost.onResume(this);
		// Assigned before the posted GL work and the Unity Ads rebinding that follow.
		sInstance = this;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			updateActivityView();
		}
		if (mAdMobBanner != null) {
			mAdMobBanner.resume();
		}
		if (mAdMobMRect != null) {
			mAdMobMRect.resume();
		}

		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				nativeOnResume();
			}
		});
		UnityAds.changeActivity(this);
		UnityAds.setListener(unityAdsListener);
	}

	/**
	 * Chartboost.onBackPressed is asked first for every key; when it returns true, Chartboost
	 * consumed the event and the key counts as handled. Otherwise Back goes to the native game and
	 * other keys go to the GL view, whose answer is returned. An exception leaves isHandled true.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandled = true;
		try {
			if (!Chartboost.onBackPressed()) { // If a Chartboost view exists,
				// close it and return
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					nativeOnKeyDown();
				} else {
					isHandled = getGLSurfaceView().onKeyDown(keyCode, event);
				}
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
		return isHandled;
	}

	/**
	 * Mirrors onResume: pauses the AdMob views and Chartboost, then pauses the native game on the
	 * GL thread.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		if (mAdMobBanner != null) {
			mAdMobBanner.pause();
		}
		if (mAdMobMRect != null) {
			mAdMobMRect.pause();
		}
		Chartboost.onPause(this);

		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				nativeOnPause();
			}
		});
	}
	
	/**
	 * Ends the Chartboost and Flurry sessions begun in onStart.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		try {
			// Chartboost
			Chartboost.onStop(this);
			// Flurry
			FlurryAgent.onEndSession(getApplicationContext());
		} catch (Exception e) {
		} catch (Error e) {
		}		
	}

	/**
	 * Destroys the AdMob views and detaches the Vungle listener before super.onDestroy; Chartboost
	 * is told afterwards, with failures swallowed.
	 */
	@Override
	protected void onDestroy() {
		if (mAdMobBanner != null) {
			mAdMobBanner.destroy();
		}
		if (mAdMobMRect != null) {
			mAdMobMRect.destroy();
		}
		vunglePub.removeEventListeners(vungleDefaultListener);
		super.onDestroy();

		try {
			Chartboost.onDestroy(this);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * Chartboost gets the first chance to close its own view; the activity's default Back handling
	 * runs only when Chartboost had nothing to close.
	 */
	@Override
	public void onBackPressed() {
		try {
			// Chartboost
			if (!Chartboost.onBackPressed()) {
				super.onBackPressed();
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
    /**
     * FlurryAgent------
     */
	public void logEvent_Classic_Normal() {
		// Each of these methods records one fixed Flurry event name, one per game mode and
		// difficulty.
		FlurryAgent.logEvent("Classic_Normal---------------------");
	}

	public void logEvent_Classic_Nightmare() {
		FlurryAgent.logEvent("Classic_Nightmare---------------------");
	}

	public void logEvent_Classic_Hell() {
		FlurryAgent.logEvent("Classic_Hell---------------------");
	}

	public void logEvent_Classic_Inferno() {
		FlurryAgent.logEvent("Classic_Inferno---------------------");
	}

	public void logEvent_Challenge_Normal() {
		FlurryAgent.logEvent("Challenge_Normal---------------------");
	}

	public void logEvent_Challenge_Nightmare() {
		FlurryAgent.logEvent("Challenge_Nightmare---------------------");
	}

	public void logEvent_Challenge_Hell() {
		FlurryAgent.logEvent("Challenge_Hell---------------------");
	}

	public void logEvent_Challenge_Inferno() {
		FlurryAgent.logEvent("Challenge_Inferno---------------------");
	}

	public void logEvent_RateClicked(int count) {
		// The count goes into the event name itself, so each distinct count is logged as a
		// separate event; count 3 gives a name ending in "count: 3".
		FlurryAgent.logEvent("RateClicked---------------------count: " + count);
	}

	public void logEvent_LaterClicked(int count) {
		FlurryAgent.logEvent("LaterClicked---------------------count: " + count);
	}

	public void logEvent_BuyHero(int index) {
		FlurryAgent.logEvent("BuyHero---------------------index: " + index);
	}


	/**
	 * Returns the resumed activity as Object; null before the first onResume.
	 */
	public static Object getActivityInstance() {
		return sInstance;
	}

	/**
	 * Called on the GL thread from onPause; onResume pairs it with nativeOnResume.
	 */
	public static native void nativeOnPause();

	public static native void nativeOnResume();

	/**
	 * Called straight from onKeyDown on the UI thread, not posted to the GL thread.
	 */
	public static native void nativeOnKeyDown();

	/**
	 * coin_sum is REWARDCOINSUM_VIDEO (50) after a video or REWARDCOINSUM_INTERSTITIAL (5) after
	 * an interstitial.
	 */
	public static native void nativeOnAdRewardDismissed(int coin_sum);
}
