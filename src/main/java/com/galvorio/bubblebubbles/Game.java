package com.galvorio.bubblebubbles;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;

import aurelienribon.tweenengine.Tween;

/**
 * The rules all modes share: a group is two or more bubbles of one colour touching up, down, left
 * or right; marking it previews n*(n-1) points, removing it adds them. Each mode says how the
 * bubbles move after a removal and what happens when no group is left.
 */
public abstract class Game {
    private static final float MOVE_SECONDS = 0.3f;

    public Playground playground;
    public boolean gameOver;
    protected final int colors;
    protected int level;
    private int points;
    private int markedCount;
    /** The board before the last removal as colour indexes, -1 for empty; null when none. */
    private int[][] undoColors;
    private int undoPoints, undoLevel;

    public Game(int rows, int cols, int level, int colors, Stage stage) {
        this.level = level;
        this.colors = colors;
        playground = new Playground(rows, cols, colors);
    }

    /** The mode's name, as leaderboard keys and achievements use it. */
    public abstract String getMode();

    /** Moves the bubbles after a group was removed. */
    protected abstract void moveBubbles();

    /** Called after a removal that leaves no group. */
    protected void noGroupLeft() {
        gameOver = true;
    }

    public int getPoints() {
        return points;
    }

    public int GetNumberBubbles() {
        int n = 0;
        for (Bubble[] row : playground.playground)
            for (Bubble b : row)
                if (b != null) n++;
        return n;
    }

    /** What the marked group would give, 0 when none is marked. */
    public int getCalculatedPoints() {
        return markedCount * (markedCount - 1);
    }

    public void SingleTapDown(int row, int col) {
        mark(row, col);
    }

    public void SingleTapUp(int row, int col) {
        if (isMarked(row, col)) remove();
        else unmark();
    }

    public void DoubleTap(int row, int col) {
        if (isMarked(row, col)) remove();
        else mark(row, col);
    }

    /** Takes back the last removal, one step. */
    public void undo() {
        if (undoColors == null) return;
        for (int i = 0; i < undoColors.length; i++)
            for (int j = 0; j < undoColors[i].length; j++)
                playground.playground[i][j] = undoColors[i][j] < 0 ? null : Playground.newBubble(undoColors[i][j], i, j);
        points = undoPoints;
        level = undoLevel;
        markedCount = 0;
        gameOver = false;
        undoColors = null;
    }

    private boolean isInside(int row, int col) {
        return row >= 0 && col >= 0 && row < playground.getRows() && col < playground.getCols();
    }

    private boolean isMarked(int row, int col) {
        return isInside(row, col) && !playground.isEmpty(row, col) && playground.isMarked(row, col);
    }

    private void unmark() {
        for (Bubble[] row : playground.playground)
            for (Bubble b : row)
                if (b != null) b.setMark(false);
        markedCount = 0;
    }

    private void mark(int row, int col) {
        unmark();
        if (!isInside(row, col) || playground.isEmpty(row, col)) return;
        int n = collect(playground.getBubble(row, col).getColorIndex(), row, col);
        if (n < 2) playground.getBubble(row, col).setMark(false);
        else markedCount = n;
    }

    /** Marks the bubbles of one colour that touch (row, col) and returns how many. */
    private int collect(int color, int row, int col) {
        if (!isInside(row, col) || playground.isEmpty(row, col)) return 0;
        Bubble b = playground.getBubble(row, col);
        if (b.isMarked() || b.getColorIndex() != color) return 0;
        b.setMark(true);
        return 1 + collect(color, row - 1, col) + collect(color, row + 1, col)
                + collect(color, row, col - 1) + collect(color, row, col + 1);
    }

    private void remove() {
        Bubble[][] grid = playground.playground;
        undoColors = new int[grid.length][grid[0].length];
        for (int i = 0; i < grid.length; i++)
            for (int j = 0; j < grid[i].length; j++) {
                undoColors[i][j] = grid[i][j] == null ? -1 : grid[i][j].getColorIndex();
                if (grid[i][j] != null && grid[i][j].isMarked()) grid[i][j] = null;
            }
        undoPoints = points;
        undoLevel = level;
        points += getCalculatedPoints();
        markedCount = 0;
        Assets.playSoundBubble();
        moveBubbles();
        settle();
        if (!hasGroup()) noGroupLeft();
    }

    private boolean hasGroup() {
        Bubble[][] grid = playground.playground;
        for (int i = 0; i < grid.length; i++)
            for (int j = 0; j < grid[i].length; j++) {
                if (grid[i][j] == null) continue;
                int c = grid[i][j].getColorIndex();
                if (i + 1 < grid.length && grid[i + 1][j] != null && grid[i + 1][j].getColorIndex() == c) return true;
                if (j + 1 < grid[i].length && grid[i][j + 1] != null && grid[i][j + 1].getColorIndex() == c) return true;
            }
        return false;
    }

    /** Puts a bubble into an empty cell. */
    protected void place(Bubble b, int row, int col) {
        playground.playground[b.getRow()][b.getCol()] = null;
        playground.playground[row][col] = b;
        b.moveTo(row, col);
    }

    /** Bubbles fall into the empty cells below them; true when one moved. */
    protected boolean fall() {
        boolean moved = false;
        for (int j = 0; j < playground.getCols(); j++) {
            int to = playground.getRows() - 1;
            for (int i = playground.getRows() - 1; i >= 0; i--) {
                if (playground.isEmpty(i, j)) continue;
                if (i != to) {
                    place(playground.getBubble(i, j), to, j);
                    moved = true;
                }
                to--;
            }
        }
        return moved;
    }

    /** Every row slides right to close its gaps; true when one moved. */
    protected boolean slideRows() {
        boolean moved = false;
        for (int i = 0; i < playground.getRows(); i++) {
            int to = playground.getCols() - 1;
            for (int j = playground.getCols() - 1; j >= 0; j--) {
                if (playground.isEmpty(i, j)) continue;
                if (j != to) {
                    place(playground.getBubble(i, j), i, to);
                    moved = true;
                }
                to--;
            }
        }
        return moved;
    }

    /** Empty columns close up toward the right. */
    protected void closeColumns() {
        int to = playground.getCols() - 1;
        for (int j = playground.getCols() - 1; j >= 0; j--) {
            if (isColumnEmpty(j)) continue;
            if (j != to)
                for (int i = 0; i < playground.getRows(); i++)
                    if (!playground.isEmpty(i, j)) place(playground.getBubble(i, j), i, to);
            to--;
        }
    }

    protected boolean isColumnEmpty(int col) {
        for (int i = 0; i < playground.getRows(); i++)
            if (!playground.isEmpty(i, col)) return false;
        return true;
    }

    /** Sends every bubble that is not at its cell there: by tween, or at once without animations. */
    private void settle() {
        for (int i = 0; i < playground.getRows(); i++)
            for (int j = 0; j < playground.getCols(); j++) {
                Bubble b = playground.getBubble(i, j);
                if (b == null) continue;
                Vector2 to = Config.getCoordFromLineCol(i, j);
                if (b.getX() == to.x && b.getY() == to.y) continue;
                if (Assets.isAnimationOn) {
                    Playground.manager.killTarget(b);
                    Tween.to(b, BubbleAccessor.POSITION_XY, MOVE_SECONDS).target(to.x, to.y).start(Playground.manager);
                } else {
                    b.setX(to.x);
                    b.setY(to.y);
                }
            }
    }
}
