/*
 * Shows a title and four image buttons that set how many bubble colors the next game uses, from
 * three to six, and then switch to the game screen. The constructor builds everything once on a
 * stage with a fixed virtual-size fit viewport. render only clears the screen and draws the stage,
 * show sends input to it, and dispose frees it. Each button writes game.colors before calling
 * setScreen, because the game screen's show reads that value when it builds its game mode.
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

public class ScreenChooseColors implements Screen {

    GdxGame game;
    Stage stage;
    Label lbTitle;

    public ScreenChooseColors(final GdxGame game) {
        this.game = game;
        // The FitViewport keeps the Config virtual width and height and letterboxes other aspect
        // ratios, so every setPosition below is in virtual units, not pixels.
        stage = new Stage(new FitViewport(Config.VIRTUAL_WIDTH, Config.VIRTUAL_HEIGHT));

        Label.LabelStyle label1Style = new Label.LabelStyle();
        label1Style.font = Assets.fontb18;
        label1Style.fontColor = Color.WHITE;

        // The width is the full virtual width and wrap is on, so the long title breaks into
        // centered lines instead of running off the screen; y 600 is its bottom edge.
        lbTitle = new Label("CHOOSE THE NUMBER OF COLORS", label1Style);
        lbTitle.setWidth(Config.VIRTUAL_WIDTH);
        lbTitle.setAlignment(Align.center);
        lbTitle.setPosition(0, 600);
        lbTitle.setWrap(true);

        stage.addActor(lbTitle);

        TextureRegion btThreeColors = new TextureRegion(Assets.atlas.findRegion("bt_3colors"));
        // The same region is used as both the up and the down drawable, so pressing shows no
        // visual change; the ChangeListener fires when the button is clicked.
        ImageButton btImageThreeColors = new ImageButton(new TextureRegionDrawable(btThreeColors), new TextureRegionDrawable(btThreeColors));
        // The four buttons form a diamond: three at the top (175,400), four on the right
        // (300,300), five at the bottom (175,200) and six on the left (65,300).
        btImageThreeColors.setPosition(175, 400);
        btImageThreeColors.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                // Order matters: colors must be stored before setScreen, since ScreenGame.show
                // passes game.colors to the new game mode it creates.
                game.colors = 3;
                game.setScreen(game.screenGame);
            }
        });
        stage.addActor(btImageThreeColors);

        TextureRegion btFourColors = new TextureRegion(Assets.atlas.findRegion("bt_4colors"));
        ImageButton btImageFourColors = new ImageButton(new TextureRegionDrawable(btFourColors), new TextureRegionDrawable(btFourColors));
        btImageFourColors.setPosition(300, 300);
        btImageFourColors.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                game.colors = 4;
                game.setScreen(game.screenGame);
            }
        });
        stage.addActor(btImageFourColors);

        TextureRegion btFiveColors = new TextureRegion(Assets.atlas.findRegion("bt_5colors"));
        ImageButton btImageFiveColors = new ImageButton(new TextureRegionDrawable(btFiveColors), new TextureRegionDrawable(btFiveColors));
        btImageFiveColors.setPosition(175, 200);
        btImageFiveColors.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                game.colors = 5;
                game.setScreen(game.screenGame);
            }
        });
        stage.addActor(btImageFiveColors);

        TextureRegion btSixColors = new TextureRegion(Assets.atlas.findRegion("bt_6colors"));
        ImageButton btImageSixColors = new ImageButton(new TextureRegionDrawable(btSixColors), new TextureRegionDrawable(btSixColors));
        btImageSixColors.setPosition(65, 300);
        btImageSixColors.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                game.colors = 6;
                game.setScreen(game.screenGame);
            }
        });
        stage.addActor(btImageSixColors);
    }

    @Override
    public void render(float delta) {
        // Clears to the same dark grey the other screens use, then draws the stage over it.
        Gdx.gl.glClearColor(0.16f, 0.16f, 0.16f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recenters the stage camera on the virtual area, so the layout stays
        // centered after the window changes size.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        // Without this the stage gets no touches and the buttons cannot be pressed; the game and
        // game-over screens do the same in their own show.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Frees the stage; the atlas regions and fonts come from Assets and are not released here.
        stage.dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
