/*
 * Wraps the MetaAdApi SDK. Init sets it up with the app key and turns on personalised ads. After
 * that, rewarded, full-screen video and interstitial ads are shown by fixed placement IDs. Video
 * ads share one static isCompleted flag: each show clears it, the reward event sets it, and on
 * close the caller's callback fires only if a reward arrived. A failed show is reported at once,
 * and interstitial events are ignored.
 */
package org.cocos2dx.cpp;

import android.app.Application;
import android.util.Log;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

public class Ads233Manager {

    private static final String TAG = "------->Ads233Manager";
    private static final String APP_KEY = "YOUR_APP_KEY";

    private static final int AD_REWARDEDVIDEO_ID = 999000000;
    private static final int AD_FULLVIDEO_ID = 999000001;
    private static final int AD_INTER_ID = 999000003;

    /**
     * Static, so every video show reads and writes the same flag, and starting a new show resets
     * it.
     */
    static boolean isCompleted;

    public static void init(Application application) {

        //初始化Api配置
        MetaAdApi.get().init(application, APP_KEY, new InitCallback() {
            @Override
            public void onInitSuccess() {
                Log.d(TAG, "onInitSuccess");
            }

            @Override
            public void onInitFailed(int code, String msg) {
                Log.d(TAG, String.format("onInitFailed: code: %1d,  msg: %2s", code, msg));
            }
        });
        // Runs right after the init call without waiting for onInitSuccess.
        MetaAdApi.get().setPersonalRecommendAd(true);
    }


    /* Rewarded video */
    public static void showRewardedVideoAd(IAdsCompletedCallback adsCompletedCallback) {
        Log.i(TAG, "showRewardedVideoAd: ");
        showVideoAd(AD_REWARDEDVIDEO_ID, adsCompletedCallback);
    }

    public static void showFullVideoAd() {
        // With a null callback, reward, failure and close are only logged, and no game code is
        // told.
        showVideoAd(AD_FULLVIDEO_ID, null);
    }

    public static void showInterstitialAd() {
        MetaAdApi.get().showInterstitialAd(AD_INTER_ID, new IAdCallback() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdShowFailed(int code, String msg) {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
            }
        });
    }

    private static void showVideoAd(int AD_ID, IAdsCompletedCallback completedCallback) {
        // Cleared before each show so that a reward from an earlier video cannot count for this
        // one.
        isCompleted = false;
        MetaAdApi.get().showVideoAd(AD_ID, new IAdCallback.IVideoIAdCallback() {
            // This no-argument close does nothing; the reward decision is made in
            // onAdClose(Boolean) below.
            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdShow() {
                Log.d("MetaAdApi", "onAdShow");
            }

            @Override
            public void onAdShowFailed(int code, String msg) {
                Log.d("MetaAdApi", "onAdShowFailed： " + msg);

                // A failed show never reaches onAdReward or the reward path, so the caller only
                // learns of it here.
                if (completedCallback != null) {
                    completedCallback.onAdShowFailedCall();
                }
            }

            @Override
            public void onAdClick() {
                Log.d("MetaAdApi", "onAdClick");
            }

            @Override
            public void onAdClickSkip() {
                Log.d("MetaAdApi", "onAdClickSkip");
            }

            @Override
            public void onAdReward() {
                Log.d("MetaAdApi", "onAdReward");
                isCompleted = true;
            }

            @Override
            public void onAdClose(Boolean closed) {
                Log.d("MetaAdApi", "onAdClose");

                // Example: the ad shows, the user skips before onAdReward, then closes;
                // isCompleted stays false and no reward call is made. The closed argument is not
                // checked.
                if (Ads233Manager.isCompleted && completedCallback != null) {
                    completedCallback.rewardedVideoCompletedCall();
                }
            }
        });
    }

}
