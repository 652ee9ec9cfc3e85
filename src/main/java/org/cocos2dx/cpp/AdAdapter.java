/*
 * Static entry points the game calls for ads. Init and the rewarded, full-screen video and
 * interstitial calls pass straight to Ads233Manager. Banner, rect, leaderboard, score and rating
 * calls do nothing, and banner height is always 0.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

public class AdAdapter {
    public static String TAG = "-----AdsManager---->>";

    /**
     * Hands the SDK the Application rather than the Activity, so it keeps an app-wide context.
     */
    public static void init(Activity activity) {
        Ads233Manager.init(activity.getApplication());
    }

    public static void showRewardedVideoAd(IAdsCompletedCallback adsCompletedCallback) {
        Ads233Manager.showRewardedVideoAd(adsCompletedCallback);
    }

    public static void showFullVideoAd(){
        Ads233Manager.showFullVideoAd();
    }

    public static void showInterstitialAd() {
        Ads233Manager.showInterstitialAd();
    }

    public static void showRectAd(boolean show) {
    }

    public static void showBannerAd(boolean show) {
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
}
