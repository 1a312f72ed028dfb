/*
 * Runs a round of the bubble game. A Game mode object owns the playground and the rules, while
 * this screen draws the bubbles with its own SpriteBatch and camera and draws a stage on top. The
 * stage holds the score labels, a home button, an undo button and an invisible tap area. Each show
 * builds a fresh mode from game.GameMode and game.colors, so other screens must store those
 * settings before switching here. Taps become grid indices handed to the mode; the labels are then
 * refreshed from its points and bubble count, and SetGameOver runs once the mode reports game
 * over. When the screen is hidden, an unfinished playground is saved as JSON, and an empty string
 * is saved if the round ended.
 */
package com.galvorio.bubblebubbles.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.galvorio.bubblebubbles.Archivements;
import com.galvorio.bubblebubbles.Assets;
import com.galvorio.bubblebubbles.Config;
import com.galvorio.bubblebubbles.Game;
import com.galvorio.bubblebubbles.GameDefault;
import com.galvorio.bubblebubbles.GameLevelBreaker;
import com.galvorio.bubblebubbles.GamePushColumn;
import com.galvorio.bubblebubbles.GameShift;
import com.galvorio.bubblebubbles.GdxGame;
import com.galvorio.bubblebubbles.LabelWithPrefix;
import com.galvorio.bubblebubbles.Playground;

import java.util.List;

public class ScreenGame implements Screen {

    /**
     * The camera and viewport serve only the SpriteBatch bubble drawing; the stage keeps its own
     * separate FitViewport of the same virtual size.
     */
    private OrthographicCamera camera;
    private Viewport viewport;
    private SpriteBatch batch;
    private Texture texture;
    Stage stage;

    List<TextureRegion> BubblesTexture;
    GdxGame game;

    /**
     * Nothing is assigned in the constructor, so this stays null until the first show; render and
     * the listeners rely on show having run first.
     */
    Game gameMode;
    LabelWithPrefix lbScore;
    LabelWithPrefix lbBubbles;
    Label lbGameName;
    Label lbPrevScore;
    ImageButton btBack;
    ImageButton btUndo;

    Vector3 touchPoint = new Vector3();

    public ScreenGame(final GdxGame game) {
        this.game = game;

        stage = new Stage(new FitViewport(Config.VIRTUAL_WIDTH, Config.VIRTUAL_HEIGHT));

        camera = new OrthographicCamera();
        // The camera is centered on the virtual area by hand because resize calls viewport.update
        // without the centering flag.
        camera.position.set(Config.VIRTUAL_WIDTH / 2, Config.VIRTUAL_HEIGHT / 2, 0);
        viewport = new FitViewport(Config.VIRTUAL_WIDTH, Config.VIRTUAL_HEIGHT, camera);

        batch = new SpriteBatch();

        Label.LabelStyle score_style = new Label.LabelStyle();
        score_style.font = Assets.fontb22;
        lbScore = new LabelWithPrefix("SCORE: ", "0", score_style);
        // Score and bubble count share one style and sit on the same row at y 160.
        lbScore.setPosition(10, 160);
        stage.addActor(lbScore);

        lbBubbles = new LabelWithPrefix("BUBBLES LEFT: ", String.valueOf(0), score_style);
        lbBubbles.setPosition(260, 160);
        stage.addActor(lbBubbles);

        Label.LabelStyle game_style = new Label.LabelStyle();
        game_style.font = Assets.fontb12;
        lbGameName = new Label("", game_style);
        lbGameName.setPosition(20, 786);
        stage.addActor(lbGameName);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = Assets.fontb42;
        lbPrevScore = new Label("", style);
        lbPrevScore.setPosition(0, 480);
        lbPrevScore.setAlignment(Align.center);
        lbPrevScore.setWidth(Config.VIRTUAL_WIDTH);
        // A large centered label that previews the points of the current selection while a finger
        // is down; touch up and the start of each round clear it.
        stage.addActor(lbPrevScore);

        TextureRegion btBackText = new TextureRegion(Assets.atlas.findRegion("bt_home"));

        btBack = new ImageButton(new TextureRegionDrawable(btBackText), new TextureRegionDrawable(btBackText));
        btBack.setPosition(20, 90);
        btBack.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                game.setScreen(game.screenMenu);
            }
        });
        stage.addActor(btBack);

        TextureRegion btUndoText = new TextureRegion(Assets.atlas.findRegion("bt_undo"));
        btUndo = new ImageButton(new TextureRegionDrawable(btUndoText), new TextureRegionDrawable(btUndoText));
        btUndo.setPosition(400, 90);
        btUndo.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                // Undo changes the points and the bubble count, so both labels are read back from
                // the mode afterwards; lbPrevScore is left as it was.
                gameMode.undo();
                lbScore.UpdateText(String.valueOf(gameMode.getPoints()));
                lbBubbles.UpdateText(String.valueOf(gameMode.GetNumberBubbles()));
            }
        });
        stage.addActor(btUndo);

        // Invisible area over the playground that receives the taps
        TextureRegion dummyTexture = new TextureRegion(Assets.atlas.findRegion("dummy"));
        Button tapArea = new Button(new TextureRegionDrawable(dummyTexture));
        tapArea.addListener(new InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                // x and y are local to the tap area. Config turns them into a grid position; its
                // first component, reduced by 3, becomes i and its second becomes j.
                Vector2 line_col = Config.getLineColFromCoord(x,y);
                int i = (int)line_col.x - 3;
                int j = (int)line_col.y;

                // In double-tap mode a whole move happens on touch down; otherwise touch down only
                // starts a selection, and touchUp completes it through SingleTapUp.
                if (game.doubleTap) {
                    gameMode.DoubleTap(i,j);
                    lbScore.UpdateText(String.valueOf(gameMode.getPoints()));
                    lbBubbles.UpdateText(String.valueOf(gameMode.GetNumberBubbles()));
                    if (gameMode.gameOver)
                        SetGameOver();
                } else {
                    gameMode.SingleTapDown(i,j);
                }

                // A positive getCalculatedPoints is shown as a preview; zero or less clears the
                // label.
                if (gameMode.getCalculatedPoints() > 0) {
                    lbPrevScore.setText(String.valueOf(gameMode.getCalculatedPoints()));
                } else {
                    lbPrevScore.setText("");
                }

                // Returning true claims the touch, which scene2d requires for this listener to
                // receive the matching touchUp.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Skipped in double-tap mode, because the move already finished in touchDown.
                if (!game.doubleTap) {
                    // The release point is converted again, so releasing over a different cell
                    // from the one pressed passes that other cell to SingleTapUp.
                    Vector2 line_col = Config.getLineColFromCoord(x,y);
                    int i = (int)line_col.x - 3;
                    int j = (int)line_col.y;

                    Gdx.app.log("BB", i + " " + j);
                    gameMode.SingleTapUp(i,j);
                    lbScore.UpdateText(String.valueOf(gameMode.getPoints()));
                    lbBubbles.UpdateText(String.valueOf(gameMode.GetNumberBubbles()));
                    lbPrevScore.setText("");

                    if (gameMode.gameOver)
                        SetGameOver();
                }
            }
        });

        tapArea.setWidth(Config.VIRTUAL_WIDTH);
        // The area spans the full width and rows+2 bubble heights from StartY; for example, 10
        // rows with a bubble size of 48 would make it 576 units tall.
        tapArea.setHeight(Config.BUBBLE_SIZE * (Config.rows+2));
        tapArea.setX(0);
        tapArea.setY(Config.StartY);
        tapArea.setTouchable(Touchable.enabled);
        stage.addActor(tapArea);
    }

    public void SetGameOver() {
        int currentPoints = gameMode.getPoints();
        // Best scores are stored under a key made by joining the mode string and the color count,
        // so a mode string M played with 5 colors uses the key M5; ScreenGameOver's scores button
        // builds the same key.
        int bestPoints = game.getBestScore(gameMode.getMode() + game.colors);
        // Only a strictly higher score is saved; on a tie the stored value stays, and bestPoints
        // already equals the current score.
        if (currentPoints > bestPoints) {
            game.saveBestScore(gameMode.getMode() + game.colors, currentPoints);
            bestPoints = currentPoints;
        }
        // These fields are filled before setScreen because ScreenGameOver.show copies them into
        // its labels when it is shown.
        game.screenGameOver.currentScore = currentPoints;
        game.screenGameOver.bestScore = bestPoints;
        game.screenGameOver.GameMode = gameMode.getMode();

        Archivements archivements = new Archivements(game);
        // Achievements are checked with the mode, the color count, the bubbles left on the board
        // and the final score.
        archivements.checkArchivementAfterGameOver(gameMode.getMode(), game.colors, gameMode.GetNumberBubbles(), currentPoints);
        game.setScreen(game.screenGameOver);
    }

    @Override
    public void dispose() {
        batch.dispose();
        stage.dispose();
    }

    @Override
    public void render(float delta) {
        if (Assets.isAnimationOn) {
            // The shared Playground.manager advances only when animation is on; the bubbles are
            // drawn every frame either way.
            Playground.manager.update(delta);
        }

        camera.update();
        Gdx.gl.glClearColor(0.16f, 0.16f, 0.16f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);

        batch.begin();
        // Every non-empty cell is drawn: unmarked bubbles at their own x and y, and marked ones as
        // the Assets.bs image at the grid coordinates from Config, so a marked bubble sits on its
        // cell whatever its own position is.
        for (int i=0;i<gameMode.playground.getRows();i++)
            for (int j=0;j<gameMode.playground.getCols();j++) {
                if (!gameMode.playground.isEmpty(i,j)) {
                    if (!gameMode.playground.isMarked(i,j))
                        batch.draw(Assets.BubblesTexture.get(gameMode.playground.getBubble(i,j).getColorIndex()), gameMode.playground.getBubble(i,j).getX(), gameMode.playground.getBubble(i,j).getY());
                    else {
                        Vector2 vect = Config.getCoordFromLineCol(i,j);
                        batch.draw(Assets.bs, vect.x, vect.y);
                    }
                }
            }
        batch.end();

        // The stage is drawn after batch.end, so the labels and buttons appear over the bubbles.
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Both viewports must follow the window: the bubble viewport without recentering, since
        // the constructor centered its camera, and the stage viewport with recentering.
        viewport.update(width, height);
        stage.getViewport().update(width,height,true);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
        // Requests ad 0 on each show; ScreenGameOver's play-again button calls showAd(0) right
        // after switching back here.
        game.prepareAd(0);

        lbScore.UpdateText(String.valueOf(0));
        // The bubble label starts at rows times cols, the count of a full grid, and the mode is
        // created after it.
        lbBubbles.UpdateText(String.valueOf(Config.rows*Config.cols));
        lbPrevScore.setText("");
        // Values 1 to 4 pick the mode class, and each mode gets the Config grid size, the constant
        // 1, the chosen color count and this stage. A new mode is built on every show, so coming
        // back from the menu or from game over starts a new round.
        switch (game.GameMode) {
            case 1 :
                gameMode = new GameDefault(Config.rows, Config.cols, 1, game.colors, stage);
                break;
            case 2 :
                gameMode = new GameShift(Config.rows, Config.cols, 1, game.colors, stage);
                break;
            case 3 :
                gameMode = new GamePushColumn(Config.rows, Config.cols, 1, game.colors, stage);
                break;
            case 4 :
                gameMode = new GameLevelBreaker(Config.rows, Config.cols, 1, game.colors, stage);
                break;
        }
        lbGameName.setText(gameMode.getMode());
    }

    @Override
    public void hide() {
        // Serializes the mode's playground data with libGDX Json and passes the string to
        // game.saveGameState; after game over, an empty string is stored instead of the finished
        // board.
        if (!gameMode.gameOver) {
            Json json = new Json();
            String result = json.toJson(gameMode.playground.playground);
            game.saveGameState(result);
        } else {
            game.saveGameState("");
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
