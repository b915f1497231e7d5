/*
 * Launcher activity that starts the engine with MainClass, then registers itself with Utils as
 * both the context and the Utils.IUtils callback; back presses go to Utils.CloseApp, onClose
 * finishes the activity, and the two pref methods keep boolean flags in the activity's own private
 * preferences.
 */
package com.elbevan.games.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.dalroza.marketing.Utils;

/**
 * The launcher activity: starts the game on the engine and joins the marketing library.
 */
public class MainActivity extends AndroidApplication implements Utils.IUtils {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize(new MainClass(), false);
		Utils.init(this, this, "market://details?id=" + getPackageName(), MainActivity.class, -1, this);
	}

	@Override
	public void onBackPressed() {
		Utils.CloseApp(this);
	}

	public void onClose() {
		finish();
	}

	/**
	 * A key counts as present only after setPref has stored true under it; a key never set reads
	 * false.
	 */
	public boolean existsPref(String key) {
		return getPreferences(MODE_PRIVATE).getBoolean(key, false);
	}

	public void setPref(String key) {
		getPreferences(MODE_PRIVATE).edit().putBoolean(key, true).commit();
	}
}
