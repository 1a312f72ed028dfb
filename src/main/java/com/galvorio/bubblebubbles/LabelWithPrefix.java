package com.galvorio.bubblebubbles;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A label that always shows a fixed prefix before its text, such as "SCORE: " before the points.
 */
public class LabelWithPrefix extends Label {
    private final String prefix;

    public LabelWithPrefix(String prefix, String text, LabelStyle style) {
        super(prefix + text, style);
        this.prefix = prefix;
    }

    public void UpdateText(String text) {
        setText(prefix + text);
    }
}
