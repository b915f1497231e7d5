/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

public interface Graphics {
	public GL10 getGL10();

	public int getWidth();

	public int getHeight();

	public float getDeltaTime();
}
