/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx;

public interface ApplicationListener {
	public void create();

	public void resize(int width, int height);

	public void render();

	public void pause();

	public void resume();

	public void dispose();
}
