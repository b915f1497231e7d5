/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx.graphics;

public class Color {
	public static final Color BLACK = new Color(0, 0, 0, 1);

	public Color(float r, float g, float b, float a) {
	}
}
