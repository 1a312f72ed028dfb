/*
 * Builds the main menu: a background and a title image, plus image buttons that pick a game mode
 * or open other screens. Each mode button writes the chosen mode into game.GameMode and then
 * switches screens. Modes with a fixed palette also write the color count into game.colors.
 * Classic and Shift go through screenChooseColors, while Push Column and Level Breaker start
 * screenGame directly. Settings switches by direct screen reference, and scores and achievements
 * go through game.showScreen with a string key. show() must run for the buttons to get input.
 */
package com.galvorio.bubblebubbles.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.galvorio.bubblebubbles.Assets;
import com.galvorio.bubblebubbles.Config;
import com.galvorio.bubblebubbles.GdxGame;
import com.galvorio.bubblebubbles.IActivityRequestHandler;

public class ScreenMenu implements Screen {
    GdxGame game;
    Stage stage;

    TextButton btPlay3Colors, btPlay4Colors, btPlay5Colors, btPlay6Colors, btMoreGames, btHighScores;

    public IActivityRequestHandler handler;

    public ScreenMenu(GdxGame g) {
        game = g;
        stage = new Stage(new FitViewport(Config.VIRTUAL_WIDTH, Config.VIRTUAL_HEIGHT));
        // Actors draw in the order they are added, so the background goes first and lies behind
        // everything else. It is a static actor from Assets, and an actor has only one parent, so
        // adding it to another stage would take it off this one.
        stage.addActor(Assets.background);


        Image img = new Image(new TextureRegion(Assets.atlas.findRegion("title")));
        img.setY(580);
        img.setX(79);
        stage.addActor(img);

        //Classic button

        TextureRegion btClassicUpRegion = new TextureRegion(Assets.atlas.findRegion("bt_Classic"));
        // The up and down drawables share one region, so pressing the button gives no visual
        // change.
        ImageButton btClassic = new ImageButton(new TextureRegionDrawable(btClassicUpRegion),
                new TextureRegionDrawable(btClassicUpRegion));
        btClassic.setPosition(160,440);

        btClassic.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Each mode button calls showAd(0) before it changes any game state or screen.
                game.showAd(0);
                // GameMode is set before setScreen so the next screen can read it when it is
                // shown. The values are 1 here, 2 for Shift, 3 for Push Column and 4 for Level
                // Breaker.
                game.GameMode  = 1;
                game.setScreen(game.screenChooseColors);
            }
        });
        stage.addActor(btClassic);

        //Shifter button

        TextureRegion btShiferUpRegion = new TextureRegion(Assets.atlas.findRegion("bt_Shifer"));
        ImageButton btShifer = new ImageButton(new TextureRegionDrawable(btShiferUpRegion),
                new TextureRegionDrawable(btShiferUpRegion));
        btShifer.setPosition(290,340);

        btShifer.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.showAd(0);
                game.GameMode  = 2;
                game.setScreen(game.screenChooseColors);
            }
        });
        stage.addActor(btShifer);

        //Push column button

        TextureRegion btPushColumnUpRegion = new TextureRegion(Assets.atlas.findRegion("bt_PushColumn"));
        ImageButton btPushColumn = new ImageButton(new TextureRegionDrawable(btPushColumnUpRegion),
                new TextureRegionDrawable(btPushColumnUpRegion));
        btPushColumn.setPosition(160,240);
        btPushColumn.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.showAd(0);
                game.GameMode  = 3;
                // Push Column skips the color chooser, so its color count is fixed here at 5
                // before the game screen starts.
                game.colors = 5;
                game.setScreen(game.screenGame);
            }
        });
        stage.addActor(btPushColumn);

        //Level breaker

        TextureRegion btLevelUpRegion = new TextureRegion(Assets.atlas.findRegion("bt_Level"));
        ImageButton btLevelBreaker = new ImageButton(new TextureRegionDrawable(btLevelUpRegion),
                new TextureRegionDrawable(btLevelUpRegion));
        btLevelBreaker.setPosition(30,340);
        btLevelBreaker.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.showAd(0);
                // Level Breaker likewise fixes colors at 2. The order against the GameMode
                // assignment does not matter, as long as both come before setScreen.
                game.colors = 2;
                game.GameMode  = 4;
                game.setScreen(game.screenGame);
            }
        });
        stage.addActor(btLevelBreaker);

        //Settings button

        TextureRegion btSettingsUpRegion = new TextureRegion(Assets.atlas.findRegion("bt_Settings"));
        ImageButton btSettings = new ImageButton(new TextureRegionDrawable(btSettingsUpRegion),
                new TextureRegionDrawable(btSettingsUpRegion));
        btSettings.setPosition(40,100);
        btSettings.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Settings uses setScreen with a stored screen. The scores and achievements
                // buttons below instead pass the keys "SCORES" and "ARCH" to showScreen.
                game.setScreen(game.screenOptions);
            }
        });
        stage.addActor(btSettings);

        //High scores button

        TextureRegion btScoresUpRegion = new TextureRegion(Assets.atlas.findRegion("bt_Scores"));
        ImageButton btScores = new ImageButton(new TextureRegionDrawable(btScoresUpRegion),
                new TextureRegionDrawable(btScoresUpRegion));
        btScores.setPosition(130,100);
        btScores.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.showScreen("SCORES");
            }
        });
        stage.addActor(btScores);

        //Achievements

        TextureRegion btArchiUpRegion = new TextureRegion(Assets.atlas.findRegion("bt_small_archi"));
        ImageButton btArchievements = new ImageButton(new TextureRegionDrawable(btArchiUpRegion),
                new TextureRegionDrawable(btArchiUpRegion));
        btArchievements.setPosition(220,100);
        btArchievements.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.showScreen("ARCH");
            }
        });
        stage.addActor(btArchievements);

        //Continue button (created but not added to the stage)

        TextureRegion btContinueUpRegion = new TextureRegion(Assets.atlas.findRegion("bt_Continue"));
        ImageButton btContinue = new ImageButton(new TextureRegionDrawable(btContinueUpRegion),
                new TextureRegionDrawable(btContinueUpRegion));
        btContinue.setPosition(160,340);
        btContinue.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

            }
        });
    }

    @Override
    public void render(float delta) {
        // Clears to dark grey each frame, and the background actor then covers whatever area it
        // spans.
        Gdx.gl.glClearColor(0.16f, 0.16f, 0.16f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recenters the camera, so the fixed layout stays centered after the window
        // changes size.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        // Makes this stage the input processor in place of whichever screen had it, so only the
        // menu buttons receive touches while it is shown.
        Gdx.input.setInputProcessor(stage);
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
        // Disposes the stage and its batch. Stage.dispose also clears the actors, which detaches
        // the shared background, but textures and fonts from Assets stay loaded.
        stage.dispose();
    }
}
