/*
 * Tests GooglePlay with the sign-in and games stubs. With a device account, silent sign-in
 * succeeds and sends -251, achievements and scores reach that account's clients, and the show
 * calls start activities for a result. Without one, -252 is sent, what is sent to GooglePlay is
 * not recorded, and showing starts the sign-in instead.
 */
package eu.evrezo.xtremsnowbike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;

import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class GooglePlayTest extends GameTest {

	@Test
	public void signedInSendsAchievementsAndScoresAndShowsTheScreens() {
		GoogleSignInAccount account = new GoogleSignInAccount();
		GoogleSignIn.deviceAccount = account;
		ActivityPlay activity = startAndAnswer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(codes().contains(-251));

		GooglePlay.CompleteAchievement("first_jump");
		GooglePlay.IncrementAchievement("hundred_jumps", 3);
		GooglePlay.LeaderboardSubmitScore("distance", 1200);

		AchievementsClient achievements = Games.getAchievementsClient(activity, account);
		// Games keeps one client per account, so the client fetched here holds what GooglePlay
		// sent.
		assertEquals(Set.of("first_jump"), achievements.unlocked);
		assertEquals(Map.of("hundred_jumps", 3), achievements.steps);
		assertEquals(Map.of("distance", 1200L), Games.getLeaderboardsClient(activity, account).bestScores);

		GooglePlay.showAchievements();
		idle();
		// The request code tells which screen was started: 9003 achievements, 9002 leaderboard,
		// and 9001 the sign-in in the next test.
		assertEquals(9003, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		GooglePlay.LeaderboardShow("distance");
		idle();
		assertEquals(9002, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void signedOutSendsNothingAndShowingStartsTheSignIn() {
		ActivityPlay activity = startAndAnswer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(codes().contains(-252));

		GooglePlay.CompleteAchievement("first_jump");
		// Sent while signed out; the empty clients at the end show that it was not recorded.
		GooglePlay.LeaderboardSubmitScore("distance", 1200);
		GooglePlay.showAchievements();
		idle();
		assertEquals(9001, shadowOf(activity).getNextStartedActivityForResult().requestCode);

		// Signed in later: what was sent before is gone, and the leaderboard asked for is not shown.
		GoogleSignInAccount account = new GoogleSignInAccount();
		GoogleSignIn.deviceAccount = account;
		// This show's silent sign-in now succeeds, yet no activity is started.
		GooglePlay.LeaderboardShow("distance");
		idle();
		assertTrue(codes().contains(-251));
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		AchievementsClient achievements = Games.getAchievementsClient(activity, account);
		LeaderboardsClient leaderboards = Games.getLeaderboardsClient(activity, account);
		// These clients are new for the account, so empty means the earlier sends were dropped
		// rather than kept for later.
		assertTrue(achievements.unlocked.isEmpty());
		assertTrue(leaderboards.bestScores.isEmpty());
	}
}
