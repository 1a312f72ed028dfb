/*
 * Shared layout constants for a 480 by 800 virtual screen, plus conversions between grid cells and
 * pixel positions.
 */
package com.galvorio.bubblebubbles;

import com.badlogic.gdx.math.Vector2;

public class Config {


	public static int BUBBLE_SIZE=46;

	public static int rows = 12;
	public static int cols = 10;

	public static int VIRTUAL_WIDTH = 480;
	public static int VIRTUAL_HEIGHT = 800;
	public static int StartX=10;
	public static int StartY=160;



	/**
	 * Rows count downward from the top: row 0, col 2 gives y=160+46*12=712 and x=10+46*2=102.
	 */
	public static Vector2 getCoordFromLineCol(int row, int col) {
		int newrow=Config.rows- row;
		int y_position = StartY + BUBBLE_SIZE*(newrow);
		int x_position = StartX + BUBBLE_SIZE*col;
		return new Vector2(x_position, y_position);
	}
	/**
	 * Inverts the mapping: y=712 rounds to row 0, and x=102 truncates to col 2.
	 */
	public static Vector2 getLineColFromCoord(float x_pos, float y_pos) {
		float row=rows-(y_pos -StartY)/BUBBLE_SIZE;
		float col=(x_pos -StartX)/BUBBLE_SIZE;
		return new Vector2(Math.round(row), (int)Math.abs(col));
	}
}
