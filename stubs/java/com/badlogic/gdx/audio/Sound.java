/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx.audio;

public interface Sound {
	public void play(float volume);
}
