package com.galvorio.bubblebubbles;

import com.badlogic.gdx.scenes.scene2d.Stage;

/** CLASSIC: bubbles fall, empty columns close up toward the right. */
public class GameDefault extends Game {

    public GameDefault(int rows, int cols, int level, int colors, Stage stage) {
        super(rows, cols, level, colors, stage);
    }

    @Override
    public String getMode() {
        return "CLASSIC";
    }

    @Override
    protected void moveBubbles() {
        fall();
        closeColumns();
    }
}
