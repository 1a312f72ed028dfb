package com.galvorio.bubblebubbles;

import com.badlogic.gdx.math.MathUtils;

import aurelienribon.tweenengine.TweenManager;

/**
 * The grid of bubbles. Row 0 is the top row, so bubbles fall toward the last row; null marks an
 * empty cell.
 */
public class Playground {

    /** Moves bubbles to their new cells; ScreenGame updates it while animations are on. */
    public static TweenManager manager = new TweenManager();

    public Bubble[][] playground;

    /** A full board of random colours 0..colors-1. */
    public Playground(int rows, int cols, int colors) {
        playground = new Bubble[rows][cols];
        for (int i = 0; i < rows; i++)
            for (int j = 0; j < cols; j++)
                playground[i][j] = newBubble(MathUtils.random(colors - 1), i, j);
    }

    static Bubble newBubble(int color, int row, int col) {
        return new Bubble(color, row, col, Assets.BubblesTexture.get(color));
    }

    public int getRows() {
        return playground.length;
    }

    public int getCols() {
        return playground[0].length;
    }

    public boolean isEmpty(int row, int col) {
        return playground[row][col] == null;
    }

    public boolean isMarked(int row, int col) {
        return playground[row][col].isMarked();
    }

    public Bubble getBubble(int row, int col) {
        return playground[row][col];
    }
}
