package com.elbevan.games.android.engine;

import com.badlogic.gdx.Gdx;
import com.elbevan.games.android.Config;

/**
 * Turns the 480 x 800 reference layout of Config.ScreenWith and ScreenHeight, y counted down from
 * the top, into screen units: widths and x by the screen's width / 480, heights by its height /
 * 800.
 */
public class CoordinadesConverter {

	public static float getScaleY() {
		// The float cast avoids integer division: 470 / 800 gives 0.5875 instead of 0.
		return (float) Gdx.graphics.getHeight() / Config.ScreenHeight;
	}

	public static float GetWidth(float width) {
		return width * Gdx.graphics.getWidth() / Config.ScreenWith;
	}

	public static float GetHeight(float height) {
		return height * getScaleY();
	}

	public static float GetX(float x) {
		return GetWidth(x);
	}

	/**
	 * Stage y (counted up) of an actor of the given, already scaled, height whose top lies y
	 * reference units below the top of the screen.
	 */
	public static float GetY(float y, float height, float screenHeight) {
		// Flips to y counted up. On a 470 high screen, y 80 and height 58.75 give 470 - 47 - 58.75
		// = 364.25.
		return screenHeight - GetHeight(y) - height;
	}
}
