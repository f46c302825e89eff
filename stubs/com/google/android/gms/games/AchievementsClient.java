// Stand-in for Google Play services' sign-in and games SDK, which can't be had here: a plain stand-in for the sign-in service.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Keeps what it was sent: the unlocked ids, and the steps of each incremented achievement. */
public class AchievementsClient {
    public final Set<String> unlocked = new HashSet<>();
    public final Map<String, Integer> steps = new HashMap<>();

    AchievementsClient() {
    }

    public void unlock(String id) {
        // Only recorded in memory; the real client sends the unlock to the Play Games server.
        unlocked.add(id);
    }

    public void increment(String id, int numSteps) {
        steps.merge(id, numSteps, Integer::sum);
    }

    /** Play services' own achievements screen, which is not rebuilt here. */
    public Task<Intent> getAchievementsIntent() {
        return new Task<>(new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS").setPackage("com.google.android.gms"));
    }
}
