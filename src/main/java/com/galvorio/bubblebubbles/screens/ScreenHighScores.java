/*
 * Builds a static high-score page on a scene2d stage and fills it with the best scores held by
 * GdxGame each time the screen is shown. The constructor lays out a title, two yellow group
 * headings and prefixed value labels at fixed virtual coordinates, and every value starts as empty
 * text. show() gives input to the stage and writes one stored score into each value label. The
 * main-menu button hands control back to game.screenMenu.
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

public class ScreenHighScores implements Screen {
    GdxGame game;
    Stage stage;
    Label lbTitle, lbGameClassic, lbGameShift;
    /**
     * Each LabelWithPrefix keeps a fixed caption such as "3 COLORS: ", and show() replaces its
     * value part through UpdateText. The push-column and level entries put caption and value on
     * one line instead of sitting under a heading.
     */
    LabelWithPrefix lbGameClassic3, lbGameClassic4, lbGameClassic5, lbGameClassic6, lbGameShift3, lbGameShift4, lbGameShift5, lbGameShift6, lbGamePushColumn,
            lbGameLevel;

    public ScreenHighScores(GdxGame g) {
        game = g;
        // The FitViewport keeps the Config virtual size and aspect ratio. Every position below is
        // therefore in virtual units measured from the bottom-left corner, and on other window
        // shapes the layout scales with letterboxing.
        stage = new Stage(new FitViewport(Config.VIRTUAL_WIDTH, Config.VIRTUAL_HEIGHT));

        Label.LabelStyle labelStyleT = new Label.LabelStyle();
        labelStyleT.font = Assets.fontb42;
        labelStyleT.fontColor = Color.WHITE;
        lbTitle = new Label("HIGH SCORES", labelStyleT);
        lbTitle.setPosition(0, 700);
        // The width is set to the full virtual width and the alignment is centered, so the text
        // sits in the middle of the screen rather than starting at x = 0.
        lbTitle.setAlignment(Align.center);
        lbTitle.setWidth(Config.VIRTUAL_WIDTH);
        stage.addActor(lbTitle);

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = Assets.fontb18;
        labelStyle.fontColor = Color.WHITE;


        lbGameClassic = new Label("CLASSIC", labelStyle);
        lbGameClassic.setPosition(100,640);
        // setColor tints the whole label, and libGDX multiplies that tint with the white font
        // color. The heading therefore draws yellow, while the shared labelStyle stays white for
        // the rows.
        lbGameClassic.setColor(Color.YELLOW);
        stage.addActor(lbGameClassic);

        lbGameClassic3 = new LabelWithPrefix("3 COLORS: ", "", labelStyle);
        // Rows step down 20 units (620, 600, 580, 560). They sit 60 units right of the heading at
        // x = 100, so they read as its sub-entries.
        lbGameClassic3.setPosition(160, 620);
        stage.addActor(lbGameClassic3);

        lbGameClassic4 = new LabelWithPrefix("4 COLORS: ", "", labelStyle);
        lbGameClassic4.setPosition(160, 600);
        stage.addActor(lbGameClassic4);

        lbGameClassic5 = new LabelWithPrefix("5 COLORS: ", "", labelStyle);
        lbGameClassic5.setPosition(160, 580);
        stage.addActor(lbGameClassic5);

        lbGameClassic6 = new LabelWithPrefix("6 COLORS: ", "", labelStyle);
        lbGameClassic6.setPosition(160, 560);
        stage.addActor(lbGameClassic6);

        lbGameShift = new Label("SHIFT", labelStyle);
        lbGameShift.setPosition(100,520);
        lbGameShift.setColor(Color.YELLOW);
        stage.addActor(lbGameShift);

        lbGameShift3 = new LabelWithPrefix("3 COLORS: ", "", labelStyle);
        lbGameShift3.setPosition(160, 500);
        stage.addActor(lbGameShift3);

        lbGameShift4 = new LabelWithPrefix("4 COLORS: ", "", labelStyle);
        lbGameShift4.setPosition(160, 480);
        stage.addActor(lbGameShift4);

        lbGameShift5 = new LabelWithPrefix("5 COLORS: ", "", labelStyle);
        lbGameShift5.setPosition(160, 460);
        stage.addActor(lbGameShift5);

        lbGameShift6 = new LabelWithPrefix("6 COLORS: ", "", labelStyle);
        lbGameShift6.setPosition(160, 440);
        stage.addActor(lbGameShift6);

        lbGamePushColumn = new LabelWithPrefix("PUSH COLUMN MODE: ", "", labelStyle);
        lbGamePushColumn.setPosition(100,400);
        lbGamePushColumn.setColor(Color.YELLOW);
        stage.addActor(lbGamePushColumn);

        lbGameLevel = new LabelWithPrefix("LEVEL MODE: ", "", labelStyle);
        lbGameLevel.setPosition(100,360);
        lbGameLevel.setColor(Color.YELLOW);
        stage.addActor(lbGameLevel);

        TextureRegion btMainMenuUpRegion = new TextureRegion(Assets.atlas.findRegion("bt_main_menu"));
        // The same region is used for the up and down drawables, so the button does not change its
        // look while pressed.
        ImageButton btMainMenu = new ImageButton(new TextureRegionDrawable(btMainMenuUpRegion),
                new TextureRegionDrawable(btMainMenuUpRegion));
        btMainMenu.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.setScreen(game.screenMenu);
            }
        });
        btMainMenu.setPosition(110,90);
        stage.addActor(btMainMenu);

    }

    @Override
    public void render(float delta) {
        // Clears to dark grey before drawing, since this stage adds no full-screen background
        // actor.
        Gdx.gl.glClearColor(0.16f, 0.16f, 0.16f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recenters the camera on the virtual area, so the layout stays centered
        // after a window resize.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        // The stage must become the input processor on every show, because other screens take
        // input in their own show(). Without this call the main-menu button would not react.
        Gdx.input.setInputProcessor(stage);

        // Scores are re-read on every show rather than once in the constructor, so a score set
        // during a game appears the next time this screen opens. String.valueOf turns each
        // returned number into the label text.
        lbGameClassic3.UpdateText(String.valueOf(game.getBestScore("CLASSIC3")));
        lbGameClassic4.UpdateText(String.valueOf(game.getBestScore("CLASSIC4")));
        lbGameClassic5.UpdateText(String.valueOf(game.getBestScore("CLASSIC5")));
        lbGameClassic6.UpdateText(String.valueOf(game.getBestScore("CLASSIC6")));

        lbGameShift3.UpdateText(String.valueOf(game.getBestScore("SHIFT3")));
        lbGameShift4.UpdateText(String.valueOf(game.getBestScore("SHIFT4")));
        lbGameShift5.UpdateText(String.valueOf(game.getBestScore("SHIFT5")));
        lbGameShift6.UpdateText(String.valueOf(game.getBestScore("SHIFT6")));

        // The trailing digits of these two keys equal the colors value ScreenMenu sets before
        // starting push column (5) and level mode (2).
        lbGamePushColumn.UpdateText(String.valueOf(game.getBestScore("PUSH COLUMN5")));
        lbGameLevel.UpdateText(String.valueOf(game.getBestScore("LEVEL BREAKER2")));
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Disposes the stage and the batch it created. Fonts and the atlas come from Assets and
        // are left alone.
        stage.dispose();
    }
}
