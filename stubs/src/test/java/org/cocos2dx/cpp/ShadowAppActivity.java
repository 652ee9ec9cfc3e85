/*
 * Stand-in for the native game library (the cocos2d-x C++ side) behind AppActivity's native
 * methods: it records what the game receives, for tests to read and reset.
 */
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
	public static int pauses;
	public static int resumes;
	public static int keyDowns;
	/** Coin sums passed to nativeOnAdRewardDismissed, in order. */
	public static final List<Integer> rewards = new ArrayList<Integer>();

	public static void reset() {
		pauses = 0;
		resumes = 0;
		keyDowns = 0;
		rewards.clear();
	}

	@Implementation
	protected static void nativeOnPause() {
		pauses++;
	}

	@Implementation
	protected static void nativeOnResume() {
		resumes++;
	}

	@Implementation
	protected static void nativeOnKeyDown() {
		keyDowns++;
	}

	@Implementation
	protected static void nativeOnAdRewardDismissed(int coinSum) {
		rewards.add(coinSum);
	}
}
