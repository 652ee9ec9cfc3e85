/*
 * Stand-in for the AppLovin SDK: initializing readies its interstitial. noFill, set only by a
 * test, makes every AppLovin ad request fail.
 */
package com.applovin.sdk;

import android.content.Context;

import com.applovin.adview.AppLovinInterstitialAd;

public final class AppLovinSdk {
	public static boolean noFill = false;

	public static void initializeSdk(Context context) {
		AppLovinInterstitialAd.load();
	}
}
