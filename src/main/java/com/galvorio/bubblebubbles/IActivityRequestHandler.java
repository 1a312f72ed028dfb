package com.galvorio.bubblebubbles;

/**
 * What the game asks of the Android activity that hosts it: ads, leaderboards and achievements.
 */
public interface IActivityRequestHandler {
    void showAd(int what);

    void prepareAd(int what);

    void saveScore(String mode, int score);

    void showScreen(String mode);

    void setArchivement(String ARCH);
}
