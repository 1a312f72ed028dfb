package com.galvorio.bubblebubbles;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * A grid cell with color, row and col, plus a pixel position. x and y are public and tweened by
 * BubbleAccessor, so while a bubble animates its position can differ from its cell.
 */
public class Bubble {

    protected boolean marked = false; /* Marked as connected colorId */
    private int color;
    private int row;
    private int col;
    public float x;
    public float y;


    /**
     * Leaves color, row and col at 0 and the position at 0,0.
     */
    public Bubble() {    } /* Invalid bubble */


    /**
     * Create bubble
     */
    public Bubble(int color, int row, int col, TextureRegion bubblesTexture) {
        // The position is computed only here. moveTo changes row and col but not x and y, which
        // must be moved separately, for example by a tween.
        Vector2 vec = Config.getCoordFromLineCol(row, col);
        this.x=vec.x;
        this.y=vec.y;
        this.color = color;
        this.row = row;
        this.col = col;
    }

    /**
     * Vrati barvu bubliny
     * 
     * @return int Barva
     */
    public final int getColorIndex() {
    /* Return bubble color */
    return color;
  }

    public final int getRow() {
        return row;
    }
    public final int getCol() {
        return col;
    }

    /**
     * Sets the mark
     * 
     * @param del Mark
     */
    public final void setMark(boolean del) {
        if (marked != del) {
            marked = del;
        }
  }
    /**
     * Je smazana?
     * 
     * @return boolean Je smazana?
     */
    public final boolean isMarked() {
        return marked;
    }

    public final void moveTo(int line, int col) {
        row = line;
        this.col = col;
    }

    public float getX() {
        return x;
    }
    public float getY() {
        return y;
    }
    public void setX( float a) {
         x=a;
    }
    public void setY( float a) {
        y=a;
    }


}
