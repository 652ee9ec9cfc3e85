/*
 * Gives every Robolectric test in this package the same start: before each test the shadow's
 * counters, the five ad stubs' noFill switches and AppActivity's static reward state go back to
 * their defaults. Tests then call launch, drive the activity and read back what the code logged
 * through ShadowLog, by tag. setFlag reaches private static booleans of AppActivity by reflection,
 * so renaming either flag there makes every test fail here with NoSuchFieldException.
 */
package org.cocos2dx.cpp;

import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.android.UnityAds;
import com.vungle.publisher.VunglePub;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Resets the state that lives on from test to test, and launches AppActivity as Android does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppActivityTestBase {
	/**
	 * Kept after launch so a test can drive later lifecycle steps, such as pause, stop or restart,
	 * on the same activity.
	 */
	protected ActivityController<AppActivity> controller;

	@Before
	public void resetStaticState() throws Exception {
		ShadowAppActivity.reset();
		InterstitialAd.noFill = false;
		Chartboost.noFill = false;
		AppLovinSdk.noFill = false;
		UnityAds.noFill = false;
		VunglePub.noFill = false;
		AppActivity.rewardedVideoCount = 0;
		// Both flags are private statics of AppActivity, so they are reset through setFlag rather
		// than by assignment.
		for (String flag : new String[] {"isClickedRewardButton", "isShowVideoCompleted"}) {
			setFlag(flag, false);
		}
	}

	protected static void setFlag(String flag, boolean value) throws Exception {
		Field field = AppActivity.class.getDeclaredField(flag);
		field.setAccessible(true);
		// The null target works only because the field is static; an instance field would need an
		// AppActivity here.
		field.setBoolean(null, value);
	}

	/** Create, start, resume and show; the launch's own log lines are kept. */
	protected AppActivity launch() {
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		return controller.get();
	}

	protected static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		// Holds only what was logged since the last ShadowLog.clear, which is why tests clear
		// after launch when launch-time events would get in the way.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	protected static List<String> flurryEvents() {
		return logs("FlurryAgent");
	}
}
