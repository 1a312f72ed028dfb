/* Stand-in for Google Play services, which no package registry serves: only the members this app calls. */
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

/** Keeps the unlocked achievement ids in the app's "games-service" preferences. */
public class AchievementsClient {
    public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    private final SharedPreferences store;

    AchievementsClient(Activity activity) {
        store = activity.getSharedPreferences("games-service", Context.MODE_PRIVATE);
    }

    public void unlock(String id) {
        store.edit().putBoolean("achievement:" + id, true).apply();
    }

    public Task<Intent> getAchievementsIntent() {
        return new Task<Intent>(new Intent(ACTION_ACHIEVEMENTS), null);
    }
}
