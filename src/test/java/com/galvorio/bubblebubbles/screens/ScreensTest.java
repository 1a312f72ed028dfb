/*
 * End-to-end tests of the screens in the running app. Taps at stage points move between the menu,
 * the colour choice, the game, game over, options and high scores. play picks a mode and colours,
 * then swaps in a test board, so that a few cell taps decide each game. The tests check the screen
 * shown, the board through App.cells, label texts, the BubbleBubbles preferences and what the
 * games service recorded. Each test starts signed out on a new App.
 */
package com.galvorio.bubblebubbles.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Json;
import com.galvorio.bubblebubbles.App;
import com.galvorio.bubblebubbles.Assets;
import com.galvorio.bubblebubbles.Bubble;
import com.galvorio.bubblebubbles.Config;
import com.galvorio.bubblebubbles.Game;
import com.galvorio.bubblebubbles.GameDefault;
import com.galvorio.bubblebubbles.GameLevelBreaker;
import com.galvorio.bubblebubbles.GamePushColumn;
import com.galvorio.bubblebubbles.GameServicesValues;
import com.galvorio.bubblebubbles.GameShift;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/** The screens, tapped in the running app. Button points are the centres of their placeholders. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * These are stage points for App.tap; board cells are tapped by row and column through
     * App.tapCell.
     */
    static final float[] CLASSIC = {240, 485}, SHIFT = {370, 385}, PUSH_COLUMN = {240, 285}, LEVEL = {110, 385},
            SETTINGS = {72, 132}, THREE = {235, 445}, FOUR = {360, 345}, SIX = {125, 345}, HOME = {50, 120},
            UNDO = {430, 120}, OVER_SCORES = {142, 332}, OVER_ACHIEVEMENTS = {212, 332}, PLAY_AGAIN = {240, 215},
            MAIN_MENU = {240, 125}, DOUBLE_TAP_BOX = {385, 625}, SOUND_BOX = {385, 565}, ANIMATIONS_BOX = {385, 505},
            LEGACY_SCORES = {150, 378};

    private App app;
    /**
     * Counts the play calls on the proxied bubble sound.
     */
    private int soundsPlayed;

    @Before
    public void start() {
        App.signOut();
        app = new App();
    }

    private void tap(App app, float[] point) {
        app.tap(point[0], point[1]);
    }

    /**
     * colours is null for the modes that start without the colour screen. The board is replaced
     * after the game has started, so the strings set its size.
     */
    private ScreenGame play(float[] mode, float[] colours, String... board) {
        tap(app, mode);
        if (colours != null) tap(app, colours);
        app.game.screenGame.gameMode.playground.playground = App.board(board);
        return app.game.screenGame;
    }

    private static String text(Label label) {
        return label.getText().toString();
    }

    private SharedPreferences gamesService() {
        return app.activity.getSharedPreferences("games-service", Context.MODE_PRIVATE);
    }

    /**
     * A new game fills every one of the Config.rows by Config.cols cells with a colour below the
     * chosen count.
     */
    private void assertNewBoard(Class<? extends Game> mode, int colours) {
        assertSame(app.game.screenGame, app.game.getScreen());
        Game game = app.game.screenGame.gameMode;
        assertSame(mode, game.getClass());
        assertEquals(colours, app.game.colors);
        assertEquals(Config.rows * Config.cols, game.GetNumberBubbles());
        for (Bubble[] row : game.playground.playground)
            for (Bubble b : row) assertTrue(b.getColorIndex() < colours);
    }

    @Test
    public void classicAndShiftShowAnAdThenStartWithTheChosenColours() {
        // Choosing CLASSIC shows an interstitial and sets GameMode to 1 before the colour screen;
        // SHIFT does the same with 2.
        tap(app, CLASSIC);
        assertEquals(InterstitialAd.ACTION_SHOW, app.nextStarted());
        assertEquals(1, app.game.GameMode);
        assertSame(app.game.screenChooseColors, app.game.getScreen());
        tap(app, FOUR);
        assertNewBoard(GameDefault.class, 4);
        tap(app, HOME);
        tap(app, SHIFT);
        assertEquals(InterstitialAd.ACTION_SHOW, app.nextStarted());
        assertEquals(2, app.game.GameMode);
        tap(app, SIX);
        assertNewBoard(GameShift.class, 6);
    }

    @Test
    public void pushColumnAndLevelBreakerShowAnAdThenStartWithTheirColours() {
        // PUSH COLUMN and LEVEL BREAKER skip the colour screen and start with 5 and 2 colours.
        tap(app, PUSH_COLUMN);
        assertEquals(InterstitialAd.ACTION_SHOW, app.nextStarted());
        assertEquals(3, app.game.GameMode);
        assertNewBoard(GamePushColumn.class, 5);
        tap(app, HOME);
        tap(app, LEVEL);
        assertEquals(InterstitialAd.ACTION_SHOW, app.nextStarted());
        assertEquals(4, app.game.GameMode);
        assertNewBoard(GameLevelBreaker.class, 2);
    }

    @Test
    public void classicIsPlayedByTapsUntilGameOver() {
        // The proxy returns 0 for the long result of play and null for the sound's other methods.
        Assets.soundBubble = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[]{Sound.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("play")) soundsPlayed++;
                    return method.getReturnType() == long.class ? 0L : null;
                });
        ScreenGame screen = play(CLASSIC, THREE, "00", "11");
        // (33, 735) is cell (0,0). Pressing marks both 0s and previews 2*1 = 2, and releasing on
        // the marked group removes them and clears the preview.
        app.device.press(33, 735);
        assertEquals("2", text(screen.lbPrevScore));
        app.device.release(33, 735);
        assertEquals("../11", App.cells(screen.gameMode.playground));
        assertEquals("SCORE: 2", text(screen.lbScore));
        assertEquals("BUBBLES LEFT: 2", text(screen.lbBubbles));
        assertEquals("", text(screen.lbPrevScore));
        assertEquals(1, soundsPlayed);
        // Removing the last two bubbles leaves no group, so the game ends and the sound plays a
        // second time.
        app.tapCell(1, 1);
        assertEquals(2, soundsPlayed);
        assertSame(app.game.screenGameOver, app.game.getScreen());
    }

    @Test
    public void shiftSlidesRowsRightAfterTheBubblesFall() {
        // Once the 0s at (0,1) and (1,1) are gone nothing falls, so rows 0 and 1 each slide their
        // bubble one column right. A second pass moves nothing.
        ScreenGame screen = play(SHIFT, THREE, "10", "20", "34");
        app.tapCell(0, 1);
        assertEquals(".1/.2/34", App.cells(screen.gameMode.playground));
        assertEquals("SCORE: 2", text(screen.lbScore));
    }

    @Test
    public void pushColumnPushesNewColumnsIntoTheEmptyOnes() {
        // Column 2 keeps its 1s, and the empty columns 0 and 1 refill with random colours 0 to 4.
        // The pair of 1s is still a group, so the game goes on.
        ScreenGame screen = play(PUSH_COLUMN, null, "001", "001");
        app.tapCell(0, 0);
        String cells = App.cells(screen.gameMode.playground);
        assertTrue(cells, cells.matches("[0-4][0-4]1/[0-4][0-4]1"));
        assertEquals("BUBBLES LEFT: 6", text(screen.lbBubbles));
        assertSame(screen, app.game.getScreen());
    }

    @Test
    public void levelBreakerScoreOverLevelThreeUnlocksItsAchievement() {
        app.signIn();
        String[] board = new String[12];
        // All 118 zeros touch and give 118*117 points. The 1 and the 2 that are left differ in
        // colour, so no group remains and the game ends.
        for (int i = 0; i < 12; i++) board[i] = i == 0 ? "1020000000" : "0000000000";
        play(LEVEL, null, board);
        app.tapCell(5, 5);
        assertSame(app.game.screenGameOver, app.game.getScreen());
        assertEquals(118 * 117, app.game.getBestScore("LEVEL BREAKER2"));
        assertTrue(gamesService().getBoolean("achievement:" + GameServicesValues.ARCHIVEMENT_LEVEL_CLEAN_LEVEL_3, false));
    }

    @Test
    public void singleTapRemovesOnReleaseAndDoubleTapOnTheSecondTap() {
        ScreenGame screen = play(CLASSIC, THREE, "0011", "2233");
        app.device.press(33, 735);
        assertTrue(screen.gameMode.playground.isMarked(0, 1));
        // Releasing on cell (1,0), outside the marked 0s, only unmarks them and leaves the board
        // unchanged.
        app.device.release(33, 689);
        assertFalse(screen.gameMode.playground.isMarked(0, 1));
        assertEquals("0011/2233", App.cells(screen.gameMode.playground));

        // With double tap on, a tap on an unmarked group moves the mark to that group, and a tap
        // on the marked group removes it. Here the 3s go and the 1s fall into their cells.
        app.game.saveDoubleTap(true);
        app.tapCell(0, 0);
        assertTrue(screen.gameMode.playground.isMarked(0, 1));
        assertEquals("2", text(screen.lbPrevScore));
        app.tapCell(1, 2);
        assertFalse(screen.gameMode.playground.isMarked(0, 1));
        assertTrue(screen.gameMode.playground.isMarked(1, 3));
        app.tapCell(1, 3);
        assertEquals("00../2211", App.cells(screen.gameMode.playground));
        assertEquals("SCORE: 2", text(screen.lbScore));
    }

    @Test
    public void undoTakesBackTheLastMove() {
        ScreenGame screen = play(CLASSIC, THREE, "00", "11");
        // The tap removes the 0s for 2 points. Undo brings back the board, the score and the
        // bubble count, and the labels show them.
        app.tapCell(0, 0);
        tap(app, UNDO);
        assertEquals("00/11", App.cells(screen.gameMode.playground));
        assertEquals("SCORE: 0", text(screen.lbScore));
        assertEquals("BUBBLES LEFT: 4", text(screen.lbBubbles));
    }

    @Test
    public void homeSavesTheRunningBoardAndAfterGameOverAnEmptyOne() {
        play(CLASSIC, THREE, "00", "11");
        // Leaving a running game stores its board as JSON under gameState, with null for each
        // empty cell.
        app.tapCell(0, 0);
        tap(app, HOME);
        assertSame(app.game.screenMenu, app.game.getScreen());
        String saved = Gdx.app.getPreferences("BubbleBubbles").getString("gameState");
        Bubble[][] board = new Json().fromJson(Bubble[][].class, saved);
        assertEquals(null, board[0][0]);
        assertEquals(1, board[1][0].getColorIndex());

        // Two 0s in a single row clear in one tap, which ends the game and saves gameState as an
        // empty string. The default none shows the key was written.
        play(CLASSIC, THREE, "00");
        app.tapCell(0, 0);
        assertEquals("", Gdx.app.getPreferences("BubbleBubbles").getString("gameState", "none"));
    }

    @Test
    public void gameOverKeepsTheBestScoreAndItsButtonsWork() {
        app.signIn();
        play(CLASSIC, THREE, "00", "11");
        // Two removals of 2 clear the board, so game over shows 4 as both current and best score.
        // The games service records 4 for CLASSIC3 and the clean-all achievement for 3 colours.
        app.tapCell(0, 0);
        app.tapCell(1, 0);
        ScreenGameOver over = app.game.screenGameOver;
        assertSame(over, app.game.getScreen());
        assertEquals("CURRENT SCORE: 4", text(over.lbCurrentScore));
        assertEquals("BEST SCORE: 4", text(over.lbBestScore));
        assertEquals(4, gamesService().getLong("leaderboard:YOUR_LEADERBOARD_ID_CLASSIC3", 0));
        assertTrue(gamesService().getBoolean("achievement:" + GameServicesValues.ARCHIVEMENT_CLASSIC_3_COLORS_CLEAN_ALL, false));
        tap(app, OVER_SCORES);
        assertEquals(LeaderboardsClient.ACTION_LEADERBOARDS, app.nextStarted());
        tap(app, OVER_ACHIEVEMENTS);
        assertEquals(AchievementsClient.ACTION_ACHIEVEMENTS, app.nextStarted());

        tap(app, PLAY_AGAIN);
        assertEquals(InterstitialAd.ACTION_SHOW, app.nextStarted());
        assertNewBoard(GameDefault.class, 3);
        // The second game ends at 2 points with the 1 and the 2 side by side, so the best score
        // stays 4. A new App still reads that 4 back.
        app.game.screenGame.gameMode.playground.playground = App.board("00", "12");
        app.tapCell(0, 0);
        assertEquals("CURRENT SCORE: 2", text(over.lbCurrentScore));
        assertEquals("BEST SCORE: 4", text(over.lbBestScore));
        tap(app, MAIN_MENU);
        assertSame(app.game.screenMenu, app.game.getScreen());

        assertEquals(4, new App().game.getBestScore("CLASSIC3"));
    }

    @Test
    public void optionsChangeTheGameAtOnceAndAreKept() {
        tap(app, SETTINGS);
        // Each box flips its default: double tap goes from off to on, sound and animations from on
        // to off.
        tap(app, DOUBLE_TAP_BOX);
        tap(app, SOUND_BOX);
        tap(app, ANIMATIONS_BOX);
        assertTrue(app.game.doubleTap);
        assertFalse(Assets.isSoundOn);
        assertFalse(Assets.isAnimationOn);

        // A new App reads the kept options before it builds ScreenOptions, so the boxes come up as
        // they were left.
        App again = new App();
        assertTrue(again.game.screenOptions.chDoubleTap.isChecked());
        assertFalse(again.game.screenOptions.chSound.isChecked());
        assertFalse(again.game.screenOptions.chAnimations.isChecked());
        assertTrue(again.game.doubleTap);
        assertFalse(Assets.isSoundOn);
        tap(again, SETTINGS);
        tap(again, LEGACY_SCORES);
        assertSame(again.game.screenHighScores, again.game.getScreen());
    }

    @Test
    public void highScoresShowTheKeptBestAndReturnToTheMenu() {
        // Kept scores appear on their labels, and a key that was never saved shows 0.
        app.game.saveBestScore("SHIFT5", 30);
        app.game.saveBestScore("LEVEL BREAKER2", 7140);
        tap(app, SETTINGS);
        tap(app, LEGACY_SCORES);
        ScreenHighScores scores = app.game.screenHighScores;
        assertEquals("5 COLORS: 30", text(scores.lbGameShift5));
        assertEquals("LEVEL MODE: 7140", text(scores.lbGameLevel));
        assertEquals("3 COLORS: 0", text(scores.lbGameClassic3));
        tap(app, MAIN_MENU);
        assertSame(app.game.screenMenu, app.game.getScreen());
    }

    @Test
    public void movedBubblesGlideWithAnimationsAndJumpWithout() {
        ScreenGame screen = play(CLASSIC, THREE, "12", "02", "01");
        // Removing the 0s at (1,0) and (2,0) drops the 1 from row 0 to row 2. Row 0 lies higher on
        // the stage, so the bubble's y stays above its target until the tween ends.
        app.tapCell(1, 0);
        Bubble moved = screen.gameMode.playground.getBubble(2, 0);
        Vector2 cell = Config.getCoordFromLineCol(2, 0);
        assertTrue(moved.getY() > cell.y);
        app.device.frames(20);
        assertEquals(cell.y, moved.getY(), 0.01f);

        // The first board still had the 2s as a group, so the game is not over and can take a
        // fresh board. With animations off, the same move puts the bubble at its cell at once.
        app.game.saveAnimation(false);
        screen.gameMode.playground.playground = App.board("12", "02", "01");
        app.tapCell(1, 0);
        assertEquals(cell.y, screen.gameMode.playground.getBubble(2, 0).getY(), 0.01f);
    }
}
