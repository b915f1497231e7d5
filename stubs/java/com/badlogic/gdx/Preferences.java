/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx;

import android.content.SharedPreferences;

/** The engine's preferences, kept in the SharedPreferences of the same name. */
public class Preferences {
	private final SharedPreferences preferences;
	private final SharedPreferences.Editor editor;

	public Preferences(SharedPreferences preferences) {
		this.preferences = preferences;
		this.editor = preferences.edit();
	}

	public boolean contains(String key) {
		return preferences.contains(key);
	}

	public int getInteger(String key) {
		return preferences.getInt(key, 0);
	}

	public void putInteger(String key, int value) {
		editor.putInt(key, value);
	}

	public void flush() {
		editor.commit();
	}
}
