/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx;

public interface Input {
	public int getX();

	public int getY();

	public void setInputProcessor(InputProcessor processor);
}
