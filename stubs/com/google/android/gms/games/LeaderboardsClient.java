// Stand-in for Google Play services' sign-in and games SDK, which can't be had here: a plain stand-in for the sign-in service.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/** Keeps what it was sent: the best (highest) score of each leaderboard. */
public class LeaderboardsClient {
    public final Map<String, Long> bestScores = new HashMap<>();

    LeaderboardsClient() {
    }

    public void submitScore(String leaderboardId, long score) {
        // Kept in memory only; the real client sends the score to the Play Games server.
        bestScores.merge(leaderboardId, score, Math::max);
    }

    /** Play services' own leaderboard screen, which is not rebuilt here. */
    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return new Task<>(new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").setPackage("com.google.android.gms")
                .putExtra("leaderboard_id", leaderboardId));
    }
}
