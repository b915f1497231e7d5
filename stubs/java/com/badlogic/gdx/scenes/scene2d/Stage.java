/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

/** Actors in the order added, seen through a camera centred on the stage. */
public class Stage {
	private final float width, height;
	private final List<Actor> actors = new ArrayList<Actor>();
	private final OrthographicCamera camera = new OrthographicCamera();
	private Actor touchFocus;

	/**
	 * stretch is ignored here; libGDX uses it when fitting the viewport to the screen.
	 */
	public Stage(float width, float height, boolean stretch) {
		this.width = width;
		this.height = height;
		camera.position.x = width / 2;
		camera.position.y = height / 2;
	}

	public void addActor(Actor actor) {
		actors.add(actor);
	}

	public void removeActor(Actor actor) {
		actors.remove(actor);
	}

	public Actor findActor(String name) {
		for (Actor actor : actors)
			if (actor.name.equals(name))
				return actor;
		return null;
	}

	public void clear() {
		actors.clear();
	}

	public OrthographicCamera getCamera() {
		return camera;
	}

	/** The last added touchable actor whose box holds the point, or null. */
	public Actor hit(float x, float y) {
		for (int i = actors.size() - 1; i >= 0; i--) {
			Actor actor = actors.get(i);
			if (actor.touchable && x >= actor.x && x < actor.x + actor.width && y >= actor.y
					&& y < actor.y + actor.height)
				return actor;
		}
		return null;
	}

	/** A screen point (y down from the top left) in stage coordinates (y up). */
	public void toStageCoordinates(int screenX, int screenY, Vector2 out) {
		out.x = camera.position.x - width / 2 + screenX;
		out.y = camera.position.y + height / 2 - screenY;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		Vector2 point = new Vector2();
		toStageCoordinates(x, y, point);
		Actor actor = hit(point.x, point.y);
		touchFocus = actor != null && actor.touchDown(point.x - actor.x, point.y - actor.y, pointer) ? actor : null;
		return touchFocus != null;
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		Actor actor = touchFocus;
		touchFocus = null;
		if (actor == null)
			return false;
		Vector2 point = new Vector2();
		toStageCoordinates(x, y, point);
		actor.touchUp(point.x - actor.x, point.y - actor.y, pointer);
		return true;
	}

	public void act(float delta) {
		for (Actor actor : new ArrayList<Actor>(actors))
			actor.act(delta);
	}

	public void draw() {
	}
}
