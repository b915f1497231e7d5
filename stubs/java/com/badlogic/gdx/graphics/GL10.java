/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx.graphics;

public interface GL10 {
	public static final int GL_COLOR_BUFFER_BIT = 0x00004000;

	public void glViewport(int x, int y, int width, int height);

	public void glClearColor(float red, float green, float blue, float alpha);

	public void glClear(int mask);
}
