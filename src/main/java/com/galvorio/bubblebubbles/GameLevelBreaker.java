package com.galvorio.bubblebubbles;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * LEVEL BREAKER: as CLASSIC, in levels. A cleared board starts the next level on a new full board
 * with the points kept; bubbles left with no group end the game.
 */
public class GameLevelBreaker extends GameDefault {

    public GameLevelBreaker(int rows, int cols, int level, int colors, Stage stage) {
        super(rows, cols, level, colors, stage);
    }

    @Override
    public String getMode() {
        return "LEVEL BREAKER";
    }

    @Override
    protected void noGroupLeft() {
        if (GetNumberBubbles() > 0) {
            gameOver = true;
        } else {
            level++;
            playground = new Playground(playground.getRows(), playground.getCols(), colors);
        }
    }
}
