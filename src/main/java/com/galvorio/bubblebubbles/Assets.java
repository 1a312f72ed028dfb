/*
 * Static holder for the game's shared fonts, sound, bubble images and background, all created by
 * load, which must run before any field is read. The five fonts come from separate .fnt files that
 * share one page image, and each glyph texture gets linear filtering. Bubble images are cut from
 * one texture atlas, and playSoundBubble plays the bubble sound only while isSoundOn is set.
 */
package com.galvorio.bubblebubbles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Obsahuje assety
 */
public class Assets {


    /**
     * Static booleans start false, so sound stays muted until something sets isSoundOn.
     */
    public static boolean isAnimationOn;
    public static boolean isSoundOn;

    /**
     * Remains null until load runs.
     */
    public static Sound soundBubble;

    /**
     * Index i holds the atlas region named "b" plus i, for indexes 0 to 5.
     */
    public static List<TextureRegion> BubblesTexture;
    public static TextureRegion bs;

    public static TextureAtlas atlas;

    public static Image background;

    public static BitmapFont fontb22;
    public static BitmapFont fontb32;
    public static BitmapFont fontb42;
    public static BitmapFont fontb18;
    public static BitmapFont fontb12;


    public static void load() {

        // Linear filtering smooths glyphs that are drawn scaled instead of at their native size.
        fontb22=new BitmapFont(Gdx.files.internal("font/Roboto-Black-22.fnt"),Gdx.files.internal("font/roboto_black.png"),false);
        fontb22.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontb32=new BitmapFont(Gdx.files.internal("font/Roboto-Black-32.fnt"),Gdx.files.internal("font/roboto_black.png"),false);
        fontb32.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontb42=new BitmapFont(Gdx.files.internal("font/Roboto-Black-42.fnt"),Gdx.files.internal("font/roboto_black.png"),false);
        fontb42.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontb18=new BitmapFont(Gdx.files.internal("font/Roboto-Black-18.fnt"),Gdx.files.internal("font/roboto_black.png"),false);
        fontb18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontb12=new BitmapFont(Gdx.files.internal("font/Roboto-Black-12.fnt"),Gdx.files.internal("font/roboto_black.png"),false);
        fontb12.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        soundBubble = Gdx.audio.newSound(Gdx.files.internal("sound/bubble.wav"));

        atlas = new TextureAtlas(Gdx.files.internal("images/graphics.atlas"));

        BubblesTexture=new ArrayList<TextureRegion>();
        // Adds exactly six regions, "b0" to "b5", each at its own index.
        for (int i=0;i<6;i++) {
            BubblesTexture.add(i, new TextureRegion(atlas.findRegion("b"+i)));
        }

        // The separate "bs1" region is stored on its own, apart from the list.
        bs = new TextureRegion(atlas.findRegion("bs1"));

        // Loaded straight from its own file rather than the atlas, with linear filtering because
        // it is scaled as an Image.
        Texture texture = new Texture(Gdx.files.internal("img/main_bw.png"));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        background = new Image(texture);


    }



    /**
     * Needs load to have run first; when sound is off, nothing is played.
     */
    public static void playSoundBubble() {
        if (isSoundOn) { soundBubble.play(); }
    }


}
