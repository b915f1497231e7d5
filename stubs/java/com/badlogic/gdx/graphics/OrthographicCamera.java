/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	public final Vector3 position = new Vector3();

	public void translate(float x, float y, float z) {
		position.x += x;
		position.y += y;
		position.z += z;
	}
}
