/*
 * Lets the tween engine animate a Bubble's screen position by reading x and y into its buffer and
 * writing interpolated values back through the setters. getValues returns how many floats it
 * filled; setValues writes the same slots.
 */
package com.galvorio.bubblebubbles;

import aurelienribon.tweenengine.TweenAccessor;

public class BubbleAccessor implements TweenAccessor<Bubble> {

    public static final int POSITION_X = 1;
    public static final int POSITION_Y = 2;
    public static final int POSITION_XY = 3;
    public static final int SCALE = 4;

    @Override
    public int getValues(Bubble target, int tweenType, float[] returnValues) {
        // Any tween type without a case leaves -1, the count returned for an unsupported type.
        int count = -1;
        switch (tweenType) {
            case POSITION_X:
                returnValues[0] = target.getX();
                count = 1;
                break;
            case POSITION_Y:
                returnValues[0] = target.getY();
                count = 1;
                break;

            // Fills two slots, x then y, so the engine's array must hold at least two.
            case POSITION_XY:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                count = 2;
        }
        return count;
    }

    @Override
    public void setValues(Bubble target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case POSITION_X:
                target.setX(newValues[0]);
                break;

            case POSITION_Y:
                target.setY(newValues[0]);
                break;

            // Reads slots in the order getValues wrote them: index 0 is x, index 1 is y.
            case POSITION_XY:
                target.setX(newValues[0]);
                target.setY(newValues[1]);
                break;
        }
    }
}
