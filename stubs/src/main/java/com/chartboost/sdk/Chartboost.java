/*
 * Stand-in for the Chartboost SDK: a cache request makes the location's ad ready at once
 * (didCache...), a show plays a cached ad to its end through the delegate and uses it up, and
 * showInterstitial caches an uncached location first. noFill, set only by a test, makes every
 * cache request fail (didFailToLoad...). No Chartboost view stays open.
 */
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
	public static boolean noFill = false;
	private static final int REWARD = 0;

	private static ChartboostDelegate sDelegate;
	private static final Set<String> sInterstitials = new HashSet<String>();
	private static final Set<String> sRewardedVideos = new HashSet<String>();

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		sDelegate = delegate;
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static boolean onBackPressed() {
		return false;
	}

	public static void cacheInterstitial(String location) {
		if (noFill) {
			sInterstitials.remove(location);
			sDelegate.didFailToLoadInterstitial(location, CBImpressionError.NO_AD_FOUND);
		} else {
			sInterstitials.add(location);
			sDelegate.didCacheInterstitial(location);
		}
	}

	public static boolean hasInterstitial(String location) {
		return sInterstitials.contains(location);
	}

	public static void showInterstitial(String location) {
		if (!hasInterstitial(location)) {
			cacheInterstitial(location);
		}
		if (sInterstitials.remove(location)) {
			sDelegate.didDisplayInterstitial(location);
			sDelegate.didDismissInterstitial(location);
		}
	}

	public static void cacheRewardedVideo(String location) {
		if (noFill) {
			sRewardedVideos.remove(location);
			sDelegate.didFailToLoadRewardedVideo(location, CBImpressionError.NO_AD_FOUND);
		} else {
			sRewardedVideos.add(location);
			sDelegate.didCacheRewardedVideo(location);
		}
	}

	public static boolean hasRewardedVideo(String location) {
		return sRewardedVideos.contains(location);
	}

	public static void showRewardedVideo(String location) {
		if (sRewardedVideos.remove(location)) {
			sDelegate.didDisplayRewardedVideo(location);
			sDelegate.didCompleteRewardedVideo(location, REWARD);
			sDelegate.didDismissRewardedVideo(location);
		}
	}

	public static void cacheMoreApps(String location) {
		if (noFill) {
			sDelegate.didFailToLoadMoreApps(location, CBImpressionError.NO_AD_FOUND);
		} else {
			sDelegate.didCacheMoreApps(location);
		}
	}
}
