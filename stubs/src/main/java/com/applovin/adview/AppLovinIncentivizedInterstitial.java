/*
 * Stand-in for AppLovin's rewarded video: a preload readies one ad at once (adReceived, or
 * failedToReceiveAd while AppLovinSdk.noFill is set); a show plays it fully through the
 * listeners and uses it up.
 */
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class AppLovinIncentivizedInterstitial {
	private static final int ERROR_NO_FILL = 204;
	private AppLovinAd mAd;

	public static AppLovinIncentivizedInterstitial create(Context context) {
		return new AppLovinIncentivizedInterstitial();
	}

	public void setUserIdentifier(String userIdentifier) {
	}

	public void preload(AppLovinAdLoadListener loadListener) {
		if (AppLovinSdk.noFill) {
			mAd = null;
			loadListener.failedToReceiveAd(ERROR_NO_FILL);
		} else {
			mAd = new AppLovinAd() {
			};
			loadListener.adReceived(mAd);
		}
	}

	public boolean isAdReadyToDisplay() {
		return mAd != null;
	}

	/**
	 * Unlike AppLovin, whose show opens a video the user may skip or close early, this stub runs
	 * every callback at once as a fully watched view with a fixed reward.
	 */
	public void show(Activity activity, AppLovinAdRewardListener rewardListener,
			AppLovinAdVideoPlaybackListener playbackListener,
			AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
		AppLovinAd ad = mAd;
		if (ad == null) {
			return;
		}
		mAd = null;
		displayListener.adDisplayed(ad);
		playbackListener.videoPlaybackBegan(ad);
		playbackListener.videoPlaybackEnded(ad, 100, true);
		Map<String, String> response = new HashMap<String, String>();
		response.put("currency", "coins");
		response.put("amount", "1");
		rewardListener.userRewardVerified(ad, response);
		displayListener.adHidden(ad);
	}
}
