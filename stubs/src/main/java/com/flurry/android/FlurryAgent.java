/*
 * Stand-in for Flurry Analytics: sessions and events are written to the Android log, tag
 * FlurryAgent, instead of being sent. (The served Flurry SDK has no onStartSession(Context, String).)
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "onStartSession " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "onEndSession");
	}

	public static void logEvent(String eventId) {
		Log.i(TAG, eventId);
	}
}
