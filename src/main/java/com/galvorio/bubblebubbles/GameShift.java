package com.galvorio.bubblebubbles;

import com.badlogic.gdx.scenes.scene2d.Stage;

/** SHIFT: bubbles fall, then every row slides right; both repeat until nothing moves. */
public class GameShift extends Game {

    public GameShift(int rows, int cols, int level, int colors, Stage stage) {
        super(rows, cols, level, colors, stage);
    }

    @Override
    public String getMode() {
        return "SHIFT";
    }

    @Override
    protected void moveBubbles() {
        boolean moved;
        do {
            moved = fall();
            moved |= slideRows();
        } while (moved);
    }
}
