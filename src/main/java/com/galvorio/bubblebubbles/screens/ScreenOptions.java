/*
 * Shows the settings page: three toggle images for double tap, sound and animations, a text button
 * for legacy scores and a main-menu button. Each toggle is an ImageButton whose checked drawable
 * acts as the tick. Its change listener passes the new checked state to a GdxGame save method.
 * Initial states are read once, in the constructor, from game.doubleTap, Assets.isSoundOn and
 * Assets.isAnimationOn.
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
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.galvorio.bubblebubbles.Assets;
import com.galvorio.bubblebubbles.Config;
import com.galvorio.bubblebubbles.GdxGame;

public class ScreenOptions implements Screen {
    Stage stage;
    GdxGame game;

    ImageButton chDoubleTap, chSound, chAnimations;

    public ScreenOptions(GdxGame g) {
        game = g;

        stage = new Stage(new FitViewport(Config.VIRTUAL_WIDTH, Config.VIRTUAL_HEIGHT));

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = Assets.fontb22;
        labelStyle.fontColor = Color.WHITE;
        Label lbDoubleTap = new Label("DOUBLE TAP", labelStyle);
        lbDoubleTap.setPosition(100,600);
        lbDoubleTap.setAlignment(Align.center);
        stage.addActor(lbDoubleTap);

        Label lbSound = new Label("SOUND", labelStyle);
        lbSound.setPosition(100,540);
        lbSound.setAlignment(Align.center);
        stage.addActor(lbSound);

        Label lbAnimations = new Label("ANIMATIONS", labelStyle);
        lbAnimations.setPosition(100,480);
        lbAnimations.setAlignment(Align.center);
        stage.addActor(lbAnimations);

        TextureRegion checkedRegion = new TextureRegion(Assets.atlas.findRegion("cb_yes"));
        TextureRegion unCheckedRegion = new TextureRegion(Assets.atlas.findRegion("cb_no"));
        // The arguments are the up, down and checked drawables. The unchecked region shows in the
        // up and pressed states, and the checked region replaces it while the button is checked. A
        // Button flips its checked state on each click, which fires the ChangeListener.
        chDoubleTap = new ImageButton(new TextureRegionDrawable(unCheckedRegion), new TextureRegionDrawable(unCheckedRegion),
                new TextureRegionDrawable(checkedRegion));
        chDoubleTap.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Logs the new state under the tag "----" before saving it.
                Gdx.app.log("----", String.valueOf(chDoubleTap.isChecked()));
                game.saveDoubleTap(chDoubleTap.isChecked());
            }
        });
        // The listener is already attached, so this call fires a ChangeEvent whenever it changes
        // the state. If game.doubleTap is true, the box flips from false to true and
        // saveDoubleTap(true) runs once during construction. If it is false, nothing changes and
        // no event fires. The same holds for the two boxes below.
        chDoubleTap.setChecked( game.doubleTap);
        chDoubleTap.setPosition(360,600);

        stage.addActor(chDoubleTap);

        chSound = new ImageButton(new TextureRegionDrawable(unCheckedRegion), new TextureRegionDrawable(unCheckedRegion),
                new TextureRegionDrawable(checkedRegion));
        chSound.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.saveSound(chSound.isChecked());
            }
        });
        // The state is copied only here. If Assets.isSoundOn changes elsewhere after construction,
        // this box keeps its old look until it is clicked.
        chSound.setChecked(Assets.isSoundOn);
        chSound.setPosition(360,540);
        stage.addActor(chSound);

        chAnimations = new ImageButton(new TextureRegionDrawable(unCheckedRegion), new TextureRegionDrawable(unCheckedRegion),
                new TextureRegionDrawable(checkedRegion));
        chAnimations.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.saveAnimation(chAnimations.isChecked());
            }
        });
        chAnimations.setChecked(Assets.isAnimationOn);
        chAnimations.setPosition(360,480);
        stage.addActor(chAnimations);


        // The style sets only a font and a color and no background drawables, so the button draws
        // as plain yellow text.
        TextButton.TextButtonStyle buttonStyleLT = new TextButton.TextButtonStyle();
        buttonStyleLT.font=Assets.fontb22;
        buttonStyleLT.fontColor = Color.YELLOW;
        TextButton btLegacyScores = new TextButton("SHOW LEGACY SCORES", buttonStyleLT);
        btLegacyScores.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Legacy scores are opened by passing the key "LEGACY" to showScreen.
                game.showScreen("LEGACY");
            }
        });
        btLegacyScores.setPosition(110,370);
        stage.addActor(btLegacyScores);

        TextureRegion btMainMenuUpRegion = new TextureRegion(Assets.atlas.findRegion("bt_main_menu"));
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
    public void show() {
        // Gives input to this stage each time the screen is shown. Without it the toggles and
        // buttons would not react.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.16f, 0.16f, 0.16f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recenters the camera on the virtual area after a resize.
        stage.getViewport().update( width,  height, true);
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
        // Disposes the stage and its batch. The atlas regions and fonts from Assets are still used
        // by other screens, so they are not disposed here.
        stage.dispose();
    }
}
