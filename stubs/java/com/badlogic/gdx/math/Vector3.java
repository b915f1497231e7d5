/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx.math;

public class Vector3 {
	public float x, y, z;
}
