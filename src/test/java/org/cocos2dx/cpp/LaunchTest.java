/*
 * Checks what AppActivity sets up when it is launched and how lifecycle calls and keys reach the
 * game. The first test reads the view tree, the ad objects left ready by the stubs, the logged
 * analytics session and the system UI flags. The second test drives pause, key presses, stop,
 * restart and back through the shared controller, and counts what ShadowAppActivity recorded.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinInterstitialAd;
import com.unity3d.ads.android.UnityAds;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;

import java.util.Collections;

public class LaunchTest extends AppActivityTestBase {
	private static final String CHARTBOOST_TAG = "chartboost----------------";
	private static final String CHARTBOOST_SHOWN = "DID DISPLAY INTERSTITIAL: Leaderboard";

	@Test
	public void launchSetsUpEngineAdsAndAnalytics() {
		AppActivity activity = launch();

		ViewGroup content = activity.findViewById(android.R.id.content);
		Cocos2dxGLSurfaceView glView = activity.getGLSurfaceView();
		assertNotNull(glView);
		// The GL view sits one layout deeper than the content view, so its grandparent is checked,
		// not its parent.
		assertSame(content, glView.getParent().getParent());
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());

		assertSame(content, activity.mAdMobBanner.getParent());
		assertEquals(View.VISIBLE, activity.mAdMobBanner.getVisibility());
		// At launch the gravity is BOTTOM|CENTER, which also centres vertically;
		// setAdMobBannerPosition(false) gives BOTTOM|CENTER_HORIZONTAL instead, as AdsTest checks.
		assertEquals(Gravity.BOTTOM | Gravity.CENTER,
				((FrameLayout.LayoutParams) activity.mAdMobBanner.getLayoutParams()).gravity);
		assertSame(content, activity.mAdMobMRect.getParent());
		assertEquals(View.GONE, activity.mAdMobMRect.getVisibility());
		assertTrue(activity.mInterstitialAd.isLoaded());

		assertTrue(UnityAds.canShow());
		assertTrue(activity.vunglePub.isAdPlayable());
		assertTrue(AppLovinInterstitialAd.isAdReadyToDisplay(activity));
		assertTrue(logs("AppLovin").contains("----------Rewarded video loaded. "));
		// Exactly one Chartboost interstitial is displayed during launch, counted by its log line.
		assertEquals(1, Collections.frequency(logs(CHARTBOOST_TAG), CHARTBOOST_SHOWN));
		assertTrue(flurryEvents().contains("onStartSession YOUR_FLURRY_API_KEY"));

		int immersive = activity.getWindow().getDecorView().getSystemUiVisibility();
		// Masked because other system UI flags may be set alongside the immersive one.
		assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, immersive & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		assertSame(activity, AppActivity.getActivityInstance());
		// One launch passes through onResume once.
		assertEquals(1, ShadowAppActivity.resumes);
	}

	@Test
	public void lifecycleAndKeysReachTheGame() {
		AppActivity activity = launch();

		controller.pause();
		assertEquals(1, ShadowAppActivity.pauses);

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The back key is reported as handled and is passed to the game exactly once.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, ShadowAppActivity.keyDowns);
		// Another key gets the GL view's answer, which is false for a key it does not handle.
		KeyEvent letter = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, letter));
		// The count stays at 1, so the letter key is not passed to the game the way back is.
		assertEquals(1, ShadowAppActivity.keyDowns);

		controller.stop();
		// Stopping ends the Flurry session, so it is the last Flurry line.
		assertEquals("onEndSession", flurryEvents().get(flurryEvents().size() - 1));
		// Only the first start after onCreate shows a Chartboost interstitial.
		controller.restart().resume();
		// Still one display after restart and resume, so a second start adds no Chartboost
		// interstitial.
		assertEquals(1, Collections.frequency(logs(CHARTBOOST_TAG), CHARTBOOST_SHOWN));
		assertEquals(2, ShadowAppActivity.resumes);

		activity.onBackPressed();
		// Back finishes the activity; the remaining lifecycle steps then take it to destroy.
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
	}
}
