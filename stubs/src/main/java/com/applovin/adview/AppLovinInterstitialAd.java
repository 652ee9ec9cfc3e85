/*
 * Stand-in for AppLovin's interstitial: a show plays the ready ad at once and readies the next
 * one by itself (none while AppLovinSdk.noFill is set).
 */
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInterstitialAd {
	private static boolean sReady = false;

	/** Called by AppLovinSdk.initializeSdk and after each show. */
	public static void load() {
		sReady = !AppLovinSdk.noFill;
	}

	public static boolean isAdReadyToDisplay(Context context) {
		return sReady;
	}

	public static void show(Activity activity) {
		if (sReady) {
			load();
		}
	}
}
