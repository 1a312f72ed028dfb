package com.galvorio.bubblebubbles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.galvorio.bubblebubbles.screens.ScreenChooseColors;
import com.galvorio.bubblebubbles.screens.ScreenGame;
import com.galvorio.bubblebubbles.screens.ScreenGameOver;
import com.galvorio.bubblebubbles.screens.ScreenHighScores;
import com.galvorio.bubblebubbles.screens.ScreenMenu;
import com.galvorio.bubblebubbles.screens.ScreenOptions;

import aurelienribon.tweenengine.Tween;

/**
 * The libGDX game: holds the screens and the choices that pass between them, keeps settings, best
 * scores and the saved board in Preferences, and hands ads and game services to the activity.
 */
public class GdxGame extends com.badlogic.gdx.Game {
    private final IActivityRequestHandler handler;
    private Preferences prefs;

    public ScreenMenu screenMenu;
    public ScreenChooseColors screenChooseColors;
    public ScreenGame screenGame;
    public ScreenGameOver screenGameOver;
    public ScreenOptions screenOptions;
    public ScreenHighScores screenHighScores;

    /** 1 classic, 2 shift, 3 push column, 4 level breaker. */
    public int GameMode;
    public int colors;
    public boolean doubleTap;

    public GdxGame(IActivityRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public void create() {
        Assets.load();
        prefs = Gdx.app.getPreferences("BubbleBubbles");
        // Read before the screens are built: ScreenOptions sets its boxes from these.
        doubleTap = prefs.getBoolean("doubleTap", false);
        Assets.isSoundOn = prefs.getBoolean("sound", true);
        Assets.isAnimationOn = prefs.getBoolean("animation", true);
        Tween.registerAccessor(Bubble.class, new BubbleAccessor());

        screenMenu = new ScreenMenu(this);
        screenChooseColors = new ScreenChooseColors(this);
        screenGame = new ScreenGame(this);
        screenGameOver = new ScreenGameOver(this);
        screenOptions = new ScreenOptions(this);
        screenHighScores = new ScreenHighScores(this);
        setScreen(screenMenu);
    }

    public void showAd(int what) {
        handler.showAd(what);
    }

    public void prepareAd(int what) {
        handler.prepareAd(what);
    }

    /** "LEGACY" opens the kept high scores; any other value goes to the games service. */
    public void showScreen(String mode) {
        if ("LEGACY".equals(mode)) {
            setScreen(screenHighScores);
        } else {
            handler.showScreen(mode);
        }
    }

    public void setArchivement(String id) {
        handler.setArchivement(id);
    }

    public int getBestScore(String key) {
        return prefs.getInteger(key, 0);
    }

    public void saveBestScore(String key, int score) {
        prefs.putInteger(key, score).flush();
        handler.saveScore(key, score);
    }

    public void saveGameState(String state) {
        prefs.putString("gameState", state).flush();
    }

    public void saveDoubleTap(boolean on) {
        doubleTap = on;
        prefs.putBoolean("doubleTap", on).flush();
    }

    public void saveSound(boolean on) {
        Assets.isSoundOn = on;
        prefs.putBoolean("sound", on).flush();
    }

    public void saveAnimation(boolean on) {
        Assets.isAnimationOn = on;
        prefs.putBoolean("animation", on).flush();
    }
}
