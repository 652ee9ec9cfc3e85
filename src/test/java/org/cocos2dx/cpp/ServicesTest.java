/*
 * Checks the Play Games leaderboard flow, the store link for rating, the Flurry event names and
 * the menu-key query. Sign-in comes from the stub, which starts signed out and signs in at once
 * when asked, so the first test can follow a score from before sign-in to after it. Results are
 * read from the Games and FlurryAgent log tags and from the intents the shadow activity recorded.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.games.Games;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewConfiguration;

import java.util.Collections;

public class ServicesTest extends AppActivityTestBase {
	private static final String LEADERBOARD = "YOUR_LEADERBOARD_ID";

	@Test
	public void leaderboardKeepsTheBestScoreUntilSignInThenSubmitsAndOpens() {
		AppActivity activity = launch();
		activity.submitScore(0, 30);
		// The later, lower score must not replace 30: the held value is the best one, not the
		// last.
		activity.submitScore(0, 20);
		assertEquals(Collections.emptyList(), logs("Games"));
		// While signed out, nothing is submitted and no leaderboard screen starts.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		// Asking for the board signs in, then submits the held 30 and opens board 0.
		activity.showLeaderboard(0);
		assertTrue(activity.isSignedIn());
		assertEquals(asList("submitScore " + LEADERBOARD + " 30"), logs("Games"));
		IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(LEADERBOARD, opened.intent.getStringExtra(Games.Leaderboards.EXTRA_LEADERBOARD_ID));
	}

	@Test
	public void signedInLeaderboardSubmitsAtOnceAndListsAll() {
		AppActivity activity = launch();
		activity.beginUserInitiatedSignIn();
		// Drops what sign-in logged, so only the submit below is counted.
		ShadowLog.clear();

		activity.submitScore(0, 7);
		assertEquals(asList("submitScore " + LEADERBOARD + " 7"), logs("Games"));
		// An index of -1 opens the list of all leaderboards, which carries no leaderboard id.
		activity.showLeaderboard(-1);
		Intent all = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Games.Leaderboards.ACTION_SHOW, all.getAction());
		assertFalse(all.hasExtra(Games.Leaderboards.EXTRA_LEADERBOARD_ID));
	}

	@Test
	public void rateAppOpensTheStoreListing() {
		AppActivity activity = launch();
		activity.rateApp();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("market://details?id=com.yinggames.landconquer"), intent.getData());
	}

	@Test
	public void rateAppToastsWhenNoStoreOpensIt() {
		AppActivity activity = launch();
		// With this set, starting an activity that no app can handle throws, which stands in for a
		// device without a store.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.rateApp();
		assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void analyticsEventsReachFlurry() {
		AppActivity activity = launch();
		ShadowLog.clear();
		activity.logEvent_Classic_Normal();
		activity.logEvent_Classic_Nightmare();
		activity.logEvent_Classic_Hell();
		activity.logEvent_Classic_Inferno();
		activity.logEvent_Challenge_Normal();
		activity.logEvent_Challenge_Nightmare();
		activity.logEvent_Challenge_Hell();
		activity.logEvent_Challenge_Inferno();
		activity.logEvent_RateClicked(2);
		activity.logEvent_LaterClicked(3);
		activity.logEvent_BuyHero(4);
		// Every event name ends with the same dashes; the last three add "count: " or "index: "
		// and the number passed, so logEvent_BuyHero(4) logs "BuyHero" plus the dashes plus
		// "index: 4".
		String mark = "---------------------";
		assertEquals(asList("Classic_Normal" + mark, "Classic_Nightmare" + mark, "Classic_Hell" + mark,
				"Classic_Inferno" + mark, "Challenge_Normal" + mark, "Challenge_Nightmare" + mark,
				"Challenge_Hell" + mark, "Challenge_Inferno" + mark, "RateClicked" + mark + "count: 2",
				"LaterClicked" + mark + "count: 3", "BuyHero" + mark + "index: 4"), flurryEvents());
	}

	@Test
	public void permanentMenuKeyComesFromTheViewConfiguration() {
		launch();
		// The answer follows the value set in the view configuration each time, true or false.
		ShadowViewConfiguration.setHasPermanentMenuKey(false);
		assertFalse(AppActivity.hasPermentKey());
		ShadowViewConfiguration.setHasPermanentMenuKey(true);
		assertTrue(AppActivity.hasPermentKey());
	}
}
