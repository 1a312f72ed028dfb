/*
 * Shows the result of a finished round and offers four ways to continue: a per-mode score screen,
 * the achievements button, a new round and the main menu. ScreenGame.SetGameOver writes
 * currentScore, bestScore and GameMode before switching here, and show copies the two scores into
 * their labels, so the labels show the values written before the latest show. The constructor
 * builds the layout once on a fixed virtual-size stage. The play-again button asks for the ad that
 * ScreenGame.show prepares.
 */
package com.galvorio.bubblebubbles.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.galvorio.bubblebubbles.Assets;
import com.galvorio.bubblebubbles.Config;
import com.galvorio.bubblebubbles.GdxGame;
import com.galvorio.bubblebubbles.LabelWithPrefix;

public class ScreenGameOver implements Screen {

    GdxGame game;
    Stage stage;
    Label lbGameOver;
    LabelWithPrefix lbCurrentScore;
    LabelWithPrefix lbBestScore;

    /**
     * Filled by ScreenGame.SetGameOver; both scores stay 0 until a round first ends.
     */
    int currentScore = 0;
    int bestScore = 0;
    String GameMode = "";

    public ScreenGameOver(final GdxGame game) {
        this.game = game;
        stage = new Stage(new FitViewport(Config.VIRTUAL_WIDTH, Config.VIRTUAL_HEIGHT));

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = Assets.fontb42;
        style.fontColor = Color.WHITE;

        lbGameOver = new Label("GAME OVER", style);
        lbGameOver.setPosition(0, 600);
        lbGameOver.setAlignment(Align.center);
        lbGameOver.setWidth(Config.VIRTUAL_WIDTH);

        stage.addActor(lbGameOver);

        Label.LabelStyle label1Style = new Label.LabelStyle();
        label1Style.font = Assets.fontb22;
        label1Style.fontColor = Color.WHITE;

        // Both score labels share one style and sit 40 units apart vertically at x 100.
        lbCurrentScore = new LabelWithPrefix("CURRENT SCORE: ", String.valueOf(0), label1Style);
        lbCurrentScore.setPosition(100, 500);
        stage.addActor(lbCurrentScore);

        lbBestScore = new LabelWithPrefix("BEST SCORE: ", String.valueOf(0), label1Style);
        lbBestScore.setPosition(100, 460);
        stage.addActor(lbBestScore);

        TextureRegion btScoresTexture = new TextureRegion(Assets.atlas.findRegion("bt_Scores"));
        ImageButton btScores = new ImageButton(new TextureRegionDrawable(btScoresTexture), new TextureRegionDrawable(btScoresTexture));
        // The offsets are written as sums: this button lands at (110, 300) and the achievements
        // button at (180, 300).
        btScores.setPosition(100+10, 430-130);
        btScores.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                // Builds the score key from the game screen's current mode string plus the color
                // count, the same key SetGameOver used to save the best score; for example, mode
                // string M with 4 colors gives M4.
                game.showScreen(game.screenGame.gameMode.getMode() + game.colors);
            }
        });
        stage.addActor(btScores);

        TextureRegion btArchiTexture = new TextureRegion(Assets.atlas.findRegion("bt_small_archi"));
        ImageButton btArchi = new ImageButton(new TextureRegionDrawable(btArchiTexture), new TextureRegionDrawable(btArchiTexture));
        btArchi.setPosition(170+10, 430-130);
        btArchi.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                // Passes the fixed string ARCH to game.showScreen instead of a mode-and-colors
                // key.
                game.showScreen("ARCH");
            }
        });
        stage.addActor(btArchi);

        TextureRegion playAgainTexture = new TextureRegion(Assets.atlas.findRegion("bt_play_again"));
        ImageButton btPlayAgainImage = new ImageButton(new TextureRegionDrawable(playAgainTexture), new TextureRegionDrawable(playAgainTexture));
        btPlayAgainImage.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                // The game screen is set before showAd(0); ScreenGame.show is where prepareAd(0)
                // is called for this ad slot, and it also builds a new round.
                game.setScreen(game.screenGame);
                game.showAd(0);
            }
        });
        btPlayAgainImage.setPosition(110, 180);
        stage.addActor(btPlayAgainImage);

        TextureRegion mainMenuTexture = new TextureRegion(Assets.atlas.findRegion("bt_main_menu"));
        ImageButton btMainMenuImage = new ImageButton(new TextureRegionDrawable(mainMenuTexture), new TextureRegionDrawable(mainMenuTexture));
        btMainMenuImage.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                game.setScreen(game.screenMenu);
            }
        });
        btMainMenuImage.setPosition(110, 90);
        stage.addActor(btMainMenuImage);
    }

    @Override
    public void render(float delta) {
        // Clears to the shared dark grey and draws only the stage.
        Gdx.gl.glClearColor(0.16f, 0.16f, 0.16f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);

        // The labels are refreshed here rather than in the constructor because the scores change
        // after every round while this screen object is reused.
        lbBestScore.UpdateText(String.valueOf(bestScore));
        lbCurrentScore.UpdateText(String.valueOf(currentScore));
    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Frees the stage; the fonts and atlas regions belong to Assets.
        stage.dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
