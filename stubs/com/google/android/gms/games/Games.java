// Stand-in for Google Play services' sign-in and games SDK, which can't be had here: a plain stand-in for the sign-in service.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.HashMap;
import java.util.Map;

/** One achievements and one leaderboards client for each account, kept in memory. */
public final class Games {
    private static final Map<GoogleSignInAccount, AchievementsClient> ACHIEVEMENTS = new HashMap<>();
    private static final Map<GoogleSignInAccount, LeaderboardsClient> LEADERBOARDS = new HashMap<>();

    private Games() {
    }

    public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
        // Ignores the activity and reuses one client per account; Play services builds a new
        // client on each call.
        return ACHIEVEMENTS.computeIfAbsent(account, a -> new AchievementsClient());
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        return LEADERBOARDS.computeIfAbsent(account, a -> new LeaderboardsClient());
    }
}
