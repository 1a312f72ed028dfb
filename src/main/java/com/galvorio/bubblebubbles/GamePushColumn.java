package com.galvorio.bubblebubbles;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * PUSH COLUMN: as CLASSIC, then every column left empty at the left side gets a new full column
 * of random bubbles, so the game goes on until no group is left.
 */
public class GamePushColumn extends GameDefault {

    public GamePushColumn(int rows, int cols, int level, int colors, Stage stage) {
        super(rows, cols, level, colors, stage);
    }

    @Override
    public String getMode() {
        return "PUSH COLUMN";
    }

    @Override
    protected void moveBubbles() {
        super.moveBubbles();
        for (int j = 0; j < playground.getCols() && isColumnEmpty(j); j++)
            for (int i = 0; i < playground.getRows(); i++)
                playground.playground[i][j] = Playground.newBubble(MathUtils.random(colors - 1), i, j);
    }
}
