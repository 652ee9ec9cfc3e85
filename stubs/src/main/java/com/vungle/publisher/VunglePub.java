/*
 * Stand-in for the Vungle SDK: init makes one ad playable at once; playAd plays it fully through
 * the listeners and readies the next one by itself. noFill, set only by a test, makes every
 * request fail (onAdUnavailable).
 */
package com.vungle.publisher;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VunglePub {
	public static boolean noFill = false;

	private static final VunglePub INSTANCE = new VunglePub();
	private final List<EventListener> mListeners = new ArrayList<EventListener>();
	private boolean mPlayable = false;

	public static VunglePub getInstance() {
		return INSTANCE;
	}

	public void init(Context context, String appId) {
		fetch();
	}

	private void fetch() {
		mPlayable = !noFill;
		if (!mPlayable) {
			for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
				listener.onAdUnavailable("no fill");
			}
		}
	}

	/** Replaces the listeners set before. */
	public void setEventListeners(EventListener... listeners) {
		mListeners.clear();
		mListeners.addAll(Arrays.asList(listeners));
	}

	public void removeEventListeners(EventListener... listeners) {
		mListeners.removeAll(Arrays.asList(listeners));
	}

	public boolean isAdPlayable() {
		return mPlayable;
	}

	public void playAd(AdConfig adConfig) {
		if (!mPlayable) {
			return;
		}
		mPlayable = false;
		for (EventListener listener : new ArrayList<EventListener>(mListeners)) {
			listener.onAdStart();
			listener.onAdEnd(true, false);
		}
		fetch();
	}
}
