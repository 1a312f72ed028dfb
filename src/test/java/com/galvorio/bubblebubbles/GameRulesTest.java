/*
 * Unit tests of the shared Game rules and of CLASSIC and LEVEL BREAKER, on small boards from
 * App.board that replace the random one. Each test plays only through the tap methods and undo,
 * then checks the board through App.cells, the points, the preview and gameOver.
 */
package com.galvorio.bubblebubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;

/** The shared rules and the modes' own, on boards the tests set. */
public class GameRulesTest {

    @Before
    public void noScreen() {
        // Six texture slots let Playground.newBubble build any colour from 0 to 5 without loading
        // assets. With animations off, settle puts moved bubbles at their cells at once.
        Assets.BubblesTexture = Collections.nCopies(6, (TextureRegion) null);
        Assets.isAnimationOn = false;
        Assets.isSoundOn = false;
    }

    private static Game classic(String... board) {
        // Game's constructor does not use the stage, so null is accepted. getRows and getCols read
        // the replacement array, so the board's size comes from the strings.
        Game game = new GameDefault(2, 2, 1, 3, null);
        game.playground.playground = App.board(board);
        return game;
    }

    @Test
    public void onlyAGroupIsMarkedAndTapsOffItOrOffTheGridOnlyUnmark() {
        // Colour 0 touches at (0,0), (0,1) and (1,0), so 3 bubbles preview 3*2 = 6. The lone 3 at
        // (2,0) marks nothing and clears the earlier mark.
        Game game = classic("0012", "0112", "3.45");
        game.SingleTapDown(0, 0);
        assertTrue(game.playground.isMarked(1, 0));
        assertFalse(game.playground.isMarked(1, 1));
        assertEquals(6, game.getCalculatedPoints());
        game.SingleTapDown(2, 0);
        assertFalse(game.playground.isMarked(2, 0));
        assertFalse(game.playground.isMarked(0, 0));
        assertEquals(0, game.getCalculatedPoints());

        // (2,1) is the empty cell and the other four lie outside the grid, so no tap there may
        // change the board or the points.
        int[][] offBoard = {{2, 1}, {-2, 0}, {-1, 3}, {3, 0}, {0, 4}};
        for (int[] cell : offBoard) {
            game.SingleTapDown(0, 0);
            game.SingleTapUp(cell[0], cell[1]);
            assertEquals(0, game.getCalculatedPoints());
            game.DoubleTap(cell[0], cell[1]);
            game.SingleTapDown(cell[0], cell[1]);
        }
        assertEquals("0012/0112/3.45", App.cells(game.playground));
        assertEquals(0, game.getPoints());
    }

    @Test
    public void classicRemovalAddsPointsBubblesFallAndEmptyColumnsCloseRight() {
        // The four 0s give 4*3 = 12 points. The 1 and the 3 then fall a row, and column 0 moves
        // into the empty column 1.
        Game game = classic("102", "302", "004");
        game.DoubleTap(0, 1);
        game.DoubleTap(0, 1);
        assertEquals("..2/.12/.34", App.cells(game.playground));
        assertEquals(12, game.getPoints());
        assertEquals(5, game.GetNumberBubbles());
        assertEquals(0, game.getCalculatedPoints());
        assertFalse(game.gameOver);
        Vector2 cell = Config.getCoordFromLineCol(1, 1);
        assertEquals(cell.x, game.playground.getBubble(1, 1).getX(), 0);
        assertEquals(cell.y, game.playground.getBubble(1, 1).getY(), 0);
    }

    @Test
    public void theGameIsOverWhenNoGroupIsLeft() {
        Game game = classic("00", "12");
        game.SingleTapDown(0, 1);
        game.SingleTapUp(0, 1);
        assertTrue(game.gameOver);
        assertEquals(2, game.GetNumberBubbles());
    }

    @Test
    public void levelBreakerStartsTheNextLevelOnAClearedBoard() {
        // Two removals of 2 points each clear the board, so noGroupLeft raises the level from 1 to
        // 2 and deals a full board of colours 0 and 1.
        Game game = new GameLevelBreaker(2, 2, 1, 2, null);
        game.playground.playground = App.board("00", "11");
        game.DoubleTap(0, 0);
        game.DoubleTap(0, 0);
        game.DoubleTap(1, 1);
        game.DoubleTap(1, 1);
        assertFalse(game.gameOver);
        assertEquals(2, game.level);
        assertEquals(4, game.getPoints());
        assertTrue(App.cells(game.playground).matches("[01]{2}/[01]{2}"));
    }

    @Test
    public void undoTakesBackOneRemovalWithItsPoints() {
        // The first undo has nothing to take back. After two removals, one undo restores the first
        // one's board and points, and a second undo does nothing.
        Game game = classic("0011", "2233");
        game.undo();
        assertEquals("0011/2233", App.cells(game.playground));
        game.DoubleTap(0, 0);
        game.DoubleTap(0, 0);
        game.DoubleTap(1, 3);
        game.DoubleTap(1, 3);
        game.undo();
        assertEquals("..11/2233", App.cells(game.playground));
        assertEquals(2, game.getPoints());
        Vector2 cell = Config.getCoordFromLineCol(1, 3);
        assertEquals(cell.y, game.playground.getBubble(1, 3).getY(), 0);
        game.undo();
        assertEquals("..11/2233", App.cells(game.playground));
        assertEquals(2, game.getPoints());
    }
}
