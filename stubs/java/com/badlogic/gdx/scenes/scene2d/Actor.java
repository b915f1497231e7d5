/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx.scenes.scene2d;

public class Actor {
	public final String name;
	public float x, y, width, height;
	public boolean touchable = true;

	public Actor(String name) {
		this.name = name;
	}

	/** A touch at x, y in the actor's own coordinates; true keeps the touch up for this actor. */
	public boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	public void touchUp(float x, float y, int pointer) {
	}

	public void act(float delta) {
	}
}
