/* Stand-in for Google Play services, which no package registry serves: only the members this app calls. */
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

/** Keeps each leaderboard's best score in the app's "games-service" preferences. */
public class LeaderboardsClient {
    public static final String ACTION_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
    private final SharedPreferences store;

    LeaderboardsClient(Activity activity) {
        store = activity.getSharedPreferences("games-service", Context.MODE_PRIVATE);
    }

    public void submitScore(String leaderboardId, long score) {
        String key = "leaderboard:" + leaderboardId;
        if (score > store.getLong(key, Long.MIN_VALUE)) store.edit().putLong(key, score).apply();
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return new Task<Intent>(new Intent(ACTION_LEADERBOARDS), null);
    }
}
