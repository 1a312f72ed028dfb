package com.galvorio.bubblebubbles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galvorio.bubblebubbles.device.Device;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The app as a player runs it: AndroidLauncher started, its game view driven by the device stand-in. */
public class App {
    public final AndroidLauncher activity;
    public final Device device;
    public final GdxGame game;

    public App() {
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        device = new Device(activity);
        game = (GdxGame) activity.getApplicationListener();
    }

    public static void signOut() {
        ReflectionHelpers.setStaticField(GoogleSignIn.class, "lastSignedIn", null);
    }

    /** Opens the sign-in screen through the scores button and returns from it with an account. */
    public void signIn() {
        tap(162, 132);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("account", "player@example.com"));
    }

    /** The action of the next screen the activity started, or null. */
    public String nextStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getAction();
    }

    public void tap(float stageX, float stageY) {
        device.tap(stageX, stageY);
    }

    /** Taps the bubble cell (row, col) of ScreenGame's board. */
    public void tapCell(int row, int col) {
        device.tap(33 + 46 * col, 735 - 46 * row);
    }

    /** A board from rows of colour digits, '.' for an empty cell. */
    public static Bubble[][] board(String... rows) {
        Bubble[][] b = new Bubble[rows.length][rows[0].length()];
        for (int i = 0; i < rows.length; i++)
            for (int j = 0; j < rows[i].length(); j++)
                if (rows[i].charAt(j) != '.') b[i][j] = new Bubble(rows[i].charAt(j) - '0', i, j, null);
        return b;
    }

    /** The board back as rows of colour digits; '!' where a bubble does not know its own cell. */
    public static String cells(Playground p) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < p.getRows(); i++) {
            if (i > 0) s.append('/');
            for (int j = 0; j < p.getCols(); j++) {
                Bubble b = p.getBubble(i, j);
                s.append(b == null ? '.' : b.getRow() != i || b.getCol() != j ? '!' : (char) ('0' + b.getColorIndex()));
            }
        }
        return s.toString();
    }
}
