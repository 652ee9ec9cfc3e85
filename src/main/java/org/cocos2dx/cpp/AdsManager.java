/*
 * Keeps the context passed to init. Every ad, leaderboard, score and rating method here does
 * nothing except a log line for rewarded video, and banner height is always 0. The three native
 * methods have no Java body; their code must come from a loaded native library.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;

public class AdsManager {

    public static String TAG = "-----AdsManager---->>";
    private static Context mainActivityContext;

    public static void init(Context passedContext) {
        mainActivityContext = passedContext;
    }

    public static void showBannerAd(boolean show) {
    }

    public static void showRewardedVideoAd() {
        Log.i(TAG, "showRewardedVideo: ");

    }

    public static void showInterstitialAd() {
    }

    public static void showLeaderboard(int id) {
    }

    public static void submitScore(int score, int id) {
    }

    public static void rateApp() {
    }

    public static int getAdMobBannerHeight() {
        return 0;
    }

    public static void setAdMobBannerPosition(boolean bottom) {
    }

    public static void showAdMobMRect(boolean show) {
    }

    public static native void nativeOnPause();

    public static native void nativeOnResume();

    /**
     * Because it is declared native, calling it before its library is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native void nativeOnAdRewardDismissed(int AdID);

}
