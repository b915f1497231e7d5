/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx;

public interface Application {
	public void log(String tag, String message);

	public Preferences getPreferences(String name);
}
