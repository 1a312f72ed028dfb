/*
 * Robolectric tests of AndroidLauncher, driven through App: the layout and ads at start, the
 * sign-in flow, leaderboards and achievements. Each test begins signed out, because App.signOut
 * clears the remembered account first. What the games service received is read back from the
 * games-service shared preferences, under keys that start with leaderboard: and achievement:.
 */
package com.galvorio.bubblebubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/** What the launcher does: start, leaderboards, achievements, sign-in and ads. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void signedOut() {
        App.signOut();
    }

    /**
     * The tests find submitted scores here under leaderboard: keys and unlocked achievements under
     * achievement: keys.
     */
    private static SharedPreferences gamesService(App app) {
        return app.activity.getSharedPreferences("games-service", Context.MODE_PRIVATE);
    }

    @Test
    public void startShowsMenuWithBannerBelowAndLoadsAnInterstitial() {
        // The root layout holds the libGDX view first and the banner second, pinned to the
        // parent's bottom. Starting while signed out logs Login error.
        App app = new App();
        assertSame(app.game.screenMenu, app.game.getScreen());
        ViewGroup layout = (ViewGroup) app.activity.findViewById(android.R.id.content);
        RelativeLayout root = (RelativeLayout) layout.getChildAt(0);
        assertSame(((AndroidGraphics) app.activity.getGraphics()).getView(), root.getChildAt(0));
        AdView banner = (AdView) root.getChildAt(1);
        assertTrue(banner.isLoaded());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        InterstitialAd ad = ReflectionHelpers.getField(app.activity, "mInterstitialAd");
        assertTrue(ad.isLoaded());
        assertTrue(ShadowLog.getLogsForTag("Bubble Bubbles").stream().anyMatch(l -> l.msg.equals("Login error")));
    }

    @Test
    public void leaderboardsOpenWhenSignedInElseTheSignInScreen() {
        App app = new App();
        // (162, 132) is the menu's scores button. It opens the sign-in screen until an account
        // comes back, and the leaderboards after that.
        app.tap(162, 132);
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, app.nextStarted());
        app.signIn();
        app.tap(162, 132);
        assertEquals(LeaderboardsClient.ACTION_LEADERBOARDS, app.nextStarted());
        // A score for the key CLASSIC3 is stored under the leaderboard id built from that key.
        app.activity.saveScore("CLASSIC3", 40);
        assertEquals(40, gamesService(app).getLong("leaderboard:YOUR_LEADERBOARD_ID_CLASSIC3", 0));
    }

    @Test
    public void achievementsOpenAndUnlockOnlyWhenSignedIn() {
        App app = new App();
        // An unlock made while signed out is not recorded, not even after a later sign-in. (252,
        // 132) is the achievements button.
        app.activity.setArchivement(GameServicesValues.ARCHIVEMENT_LEVEL_CLEAN_LEVEL_3);
        app.tap(252, 132);
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, app.nextStarted());
        app.signIn();
        assertFalse(gamesService(app).contains("achievement:" + GameServicesValues.ARCHIVEMENT_LEVEL_CLEAN_LEVEL_3));
        app.tap(252, 132);
        assertEquals(AchievementsClient.ACTION_ACHIEVEMENTS, app.nextStarted());
        app.activity.setArchivement(GameServicesValues.ARCHIVEMENT_LEVEL_CLEAN_LEVEL_3);
        assertTrue(gamesService(app).getBoolean("achievement:" + GameServicesValues.ARCHIVEMENT_LEVEL_CLEAN_LEVEL_3, false));
    }

    @Test
    public void signInIsFoundAgainAndAFailureShowsItsStatus() {
        App app = new App();
        app.tap(162, 132);
        Intent signInScreen = shadowOf(app.activity).getNextStartedActivity();
        // The same sign-in screen answers twice. First it returns a status message, which the
        // alert shows as given; then it returns no extras, which gives a generic status error.
        shadowOf(app.activity).receiveResult(signInScreen, Activity.RESULT_CANCELED,
                new Intent().putExtra("statusCode", 7).putExtra("statusMessage", "Network error"));
        assertEquals("Network error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        shadowOf(app.activity).receiveResult(signInScreen, Activity.RESULT_CANCELED, new Intent());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Error: Status{statusCode=12501"));

        app.signIn();
        ShadowLog.clear();
        // A fresh app started after a successful sign-in finds the account again and logs Login
        // success.
        new App();
        assertTrue(ShadowLog.getLogsForTag("Bubble Bubbles").stream().anyMatch(l -> l.msg.equals("Login success")));
    }

    @Test
    public void showAdShowsTheLoadedInterstitialAndLoadsTheNext() {
        App app = new App();
        InterstitialAd ad = ReflectionHelpers.getField(app.activity, "mInterstitialAd");
        // The test runs one frame before it expects the show to appear. After it, the next
        // interstitial is already loaded and nothing more has been started.
        app.activity.showAd(0);
        app.device.frame();
        assertEquals(InterstitialAd.ACTION_SHOW, app.nextStarted());
        assertTrue(ad.isLoaded());
        assertNull(app.nextStarted());
        app.activity.prepareAd(0);
        // prepareAd posts its work to the main looper, and the ad is loading once that one task
        // has run.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(ad.isLoading());
    }
}
