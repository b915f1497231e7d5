package com.elbevan.games.android.screens;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.elbevan.games.android.MainClass;

/**
 * Base of the game's screens: each lays out its actors on its own stage.
 */
public abstract class Screen {
	protected MainClass game;
	protected Stage stage;
	protected Image imgBack;
	/**
	 * This is the height passed in, not read from Gdx. stage and imgBack are left for subclasses
	 * to set.
	 */
	private int height;

	/**
	 * width is not kept here.
	 */
	public Screen(int width, int height, MainClass game) {
		this.height = height;
		this.game = game;
	}

	public int getHeight() {
		return height;
	}

	public abstract void render();
}
