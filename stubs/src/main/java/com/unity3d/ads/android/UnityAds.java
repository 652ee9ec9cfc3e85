/*
 * Stand-in for the Unity Ads SDK: init fetches one ad at once (onFetchCompleted); a show plays it
 * fully through the listener and fetches the next one by itself. noFill, set only by a test,
 * makes every fetch fail (onFetchFailed).
 */
package com.unity3d.ads.android;

import android.app.Activity;

public final class UnityAds {
	public static boolean noFill = false;

	private static IUnityAdsListener sListener;
	private static boolean sReady = false;
	private static String sZone;

	public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
		sListener = listener;
		fetch();
	}

	private static void fetch() {
		sReady = !noFill;
		if (sReady) {
			sListener.onFetchCompleted();
		} else {
			sListener.onFetchFailed();
		}
	}

	public static void changeActivity(Activity activity) {
	}

	public static void setListener(IUnityAdsListener listener) {
		sListener = listener;
	}

	public static boolean canShow() {
		return sReady;
	}

	public static boolean setZone(String zoneId) {
		sZone = zoneId;
		return true;
	}

	public static void show() {
		if (!sReady) {
			return;
		}
		sReady = false;
		sListener.onShow();
		sListener.onVideoStarted();
		sListener.onVideoCompleted(sZone, false);
		sListener.onHide();
		fetch();
	}
}
