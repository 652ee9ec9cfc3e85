/*
 * Stand-in for AdMob's interstitial: a load is ready at once (onAdLoaded), a show plays it to its
 * end (onAdClosed) and uses it up. noFill, set only by a test, makes every load fail.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public static boolean noFill = false;
	private static final int ERROR_CODE_NO_FILL = 3;

	private AdListener mAdListener;
	private boolean mLoaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(AdRequest request) {
		mLoaded = !noFill;
		if (mLoaded) {
			mAdListener.onAdLoaded();
		} else {
			mAdListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
		}
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		if (mLoaded) {
			mLoaded = false;
			mAdListener.onAdClosed();
		}
	}
}
