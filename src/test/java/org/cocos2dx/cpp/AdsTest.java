package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.android.UnityAds;
import com.vungle.publisher.VunglePub;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

public class AdsTest extends AppActivityTestBase {
	private static final String ADMOB = "-----------showAdMobInterstitial";
	private static final String ADMOB_AGAIN = "-----2------showAdMobInterstitial";
	private static final String APPLOVIN = "-----------showAppLovinInterstitial";
	private static final String CHARTBOOST = "-----------showChartboostInterstitial";

	@Test
	public void rewardedVideoRotatesNetworksAndPaysFiftyPerView() {
		AppActivity activity = launch();
		ShadowLog.clear();
		for (int i = 0; i < 4; i++) {
			activity.showRewardedVideo();
		}
		assertEquals(asList("-----------showUnityAdsRewardedVideo",
				"-----------showAppLovinRewardedVideo", "-----------showVungleRewardedVideo",
				"-----------showChartboostRewardedVideo"), flurryEvents());
		assertEquals(asList(50, 50, 50, 50), ShadowAppActivity.rewards);
		// Each payment closes its request: a later interstitial pays nothing.
		activity.showInterstitial();
		assertEquals(asList(50, 50, 50, 50), ShadowAppActivity.rewards);
	}

	@Test
	public void rewardedVideoFallsThroughNetworksWithoutFillToTheInterstitial() {
		UnityAds.noFill = true;
		AppLovinSdk.noFill = true;
		VunglePub.noFill = true;
		AppActivity activity = launch();
		ShadowLog.clear();

		activity.showRewardedVideo();
		assertEquals(asList("-----------showChartboostRewardedVideo"), flurryEvents());
		// Chartboost's video is used up: every network is tried twice, then an AdMob
		// interstitial pays the smaller reward.
		activity.showRewardedVideo();
		assertEquals(asList("InterstitialAdmob -------------", ADMOB), flurryEvents().subList(1, 3));
		assertEquals(asList(50, 5), ShadowAppActivity.rewards);
	}

	@Test
	public void videoClosedEarlyAfterAPlainInterstitialPaysNothing() throws Exception {
		AppActivity activity = launch();
		activity.showInterstitial();
		// A rewarded request is pending, and its AppLovin video is closed before the reward is
		// verified.
		setFlag("isClickedRewardButton", true);
		activity.adDisplayListener.adHidden(null);
		assertEquals(Collections.emptyList(), ShadowAppActivity.rewards);
	}

	@Test
	public void interstitialRotatesNetworksAndPaysNothingUnasked() {
		AppActivity activity = launch();
		ShadowLog.clear();
		for (int i = 0; i < 8; i++) {
			activity.showInterstitial();
		}
		// The fourth turn finds no Chartboost ad (the launch used it up), caches one for the
		// eighth turn and shows AdMob in its place.
		assertEquals(asList(ADMOB, APPLOVIN, ADMOB, ADMOB_AGAIN, ADMOB, APPLOVIN, ADMOB, CHARTBOOST),
				flurryEvents());
		assertEquals(Collections.emptyList(), ShadowAppActivity.rewards);
	}

	@Test
	public void adMobPreloadRetriesTwiceAndReloadsWhenAskedAgain() {
		InterstitialAd.noFill = true;
		AppActivity activity = launch();
		// One load and two retries, then no more.
		assertEquals(3, activity.mPreLoadAdMobIntCount);

		InterstitialAd.noFill = false;
		ShadowLog.clear();
		activity.showInterstitial();
		activity.showInterstitial();
		activity.showInterstitial();
		// AdMob's turn had nothing loaded: it requests one and AppLovin shows; on its next turn
		// AdMob shows, and its close preloads the next one, which resets the retry count.
		assertEquals(asList(APPLOVIN, APPLOVIN, ADMOB), flurryEvents());
		assertEquals(0, activity.mPreLoadAdMobIntCount);
		assertTrue(activity.mInterstitialAd.isLoaded());
	}

	@Test
	public void bannerShowsHidesMovesAndHasItsHeight() {
		AppActivity activity = launch();
		activity.showAdMobBanner(false);
		assertEquals(View.GONE, activity.mAdMobBanner.getVisibility());
		activity.showAdMobBanner(true);
		assertEquals(View.VISIBLE, activity.mAdMobBanner.getVisibility());

		activity.setAdMobBannerPosition(true);
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, bannerGravity(activity));
		activity.setAdMobBannerPosition(false);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, bannerGravity(activity));

		shadowOf(Looper.getMainLooper()).idle();
		float density = activity.getResources().getDisplayMetrics().density;
		assertEquals(Math.round(50 * density), activity.getAdMobBannerHeight());
	}

	@Test
	public void mediumRectangleShowsAndHides() {
		AppActivity activity = launch();
		activity.showAdMobMRect(true);
		assertEquals(View.VISIBLE, activity.mAdMobMRect.getVisibility());
		activity.showAdMobMRect(false);
		assertEquals(View.GONE, activity.mAdMobMRect.getVisibility());
	}

	private static int bannerGravity(AppActivity activity) {
		return ((FrameLayout.LayoutParams) activity.mAdMobBanner.getLayoutParams()).gravity;
	}
}
