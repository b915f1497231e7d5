/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx;

public class Gdx {
	public static Application app;
	public static Graphics graphics;
	public static Input input;
	public static Files files;
}
