/*
 * The libGDX application: create loads the "puzzle" settings and the art, then builds one Screen
 * per Screens value, stored at that value's ordinal, and render draws only the current one. Screen
 * changes step forward or back by ordinal, and each change also routes input to the screen shown.
 * The chosen mode, difficulty, level and play state live here, and the screens read and set them
 * through the getters and setters.
 */
package com.elbevan.games.android;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.elbevan.games.android.screens.DifficultSelect;
import com.elbevan.games.android.screens.Game;
import com.elbevan.games.android.screens.LevelSelect;
import com.elbevan.games.android.screens.ModeSelect;
import com.elbevan.games.android.screens.Screen;

/**
 * The game: settings, art and the four screens, shown in the order of Screens; the chosen mode,
 * difficulty and level live here.
 */
public class MainClass implements ApplicationListener {

	public enum Modes { NORMAL, TIME, CHALLENGE }
	public enum Dificults { EASY, NORMAL, HARD, GOD }
	public enum States { JUGANDO, LOSE }
	public enum Screens { SELECCION_MODO, SELECCION_DIFICULTAD, SELECCION_NIVEL, JUEGO }

	/**
	 * Set in create and null before it runs; the tests reach the running game through it.
	 */
	public static MainClass instance;

	/** The level grid shows the preview images; a level's full image loads when it opens. */
	public boolean usePreviews = true;

	private Modes mode = Modes.NORMAL;
	private Dificults dificult = Dificults.EASY;
	private int level = 1;
	private States state = States.JUGANDO;
	private Screen[] screens;
	private Screens actualScreen;

	@Override
	public void create() {
		instance = this;
		Config.LoadConfig("puzzle");
		Config.CantidadNiveles = 6;
		// Must come after the level count is set, since it divides that value; with 6 levels and,
		// say, 2 columns this gives 3 rows, and integer division drops any partial last row.
		Config.CantidadRowNiveles = Config.CantidadNiveles / Config.CantidadColsNiveles;
		Assets.Load();

		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();
		// The order must match the Screens enum, because screens are looked up by ordinal:
		// SELECCION_MODO is ModeSelect, and so on up to JUEGO as Game.
		screens = new Screen[] { new ModeSelect(width, height, this), new DifficultSelect(width, height, this),
				new LevelSelect(width, height, this), new Game(width, height, this) };
		setActualScreen(Screens.SELECCION_MODO);
	}

	@Override
	public void render() {
		screens[actualScreen.ordinal()].render();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	public void setActualScreen(Screens screen) {
		actualScreen = screen;
		// Each screen in the array is cast to InputProcessor here, so a screen that does not
		// implement it throws ClassCastException when shown.
		Gdx.input.setInputProcessor((InputProcessor) screens[screen.ordinal()]);
		// Entering the level grid refreshes its locks, so a level unlocked by a win shows as open
		// when the player comes back.
		if (screen == Screens.SELECCION_NIVEL)
			((LevelSelect) screens[screen.ordinal()]).VerifyLocks();
	}

	public void NextScreen() {
		// The ordinal is not bounds-checked, so this must not be called from JUEGO, the last
		// value, nor BackScreen from SELECCION_MODO, the first; either would index past the enum.
		setActualScreen(Screens.values()[actualScreen.ordinal() + 1]);
	}

	public void BackScreen() {
		setActualScreen(Screens.values()[actualScreen.ordinal() - 1]);
	}

	public Modes getMode() {
		return mode;
	}

	public void setMode(Modes mode) {
		this.mode = mode;
	}

	public Dificults getDificult() {
		return dificult;
	}

	public void setDificult(Dificults dificult) {
		this.dificult = dificult;
	}

	public int getLevel() {
		return level;
	}

	/** Sets the level and starts it, in play, on the game screen; the same level again restarts it. */
	public void setLevel(int level) {
		this.level = level;
		this.state = States.JUGANDO;
		((Game) screens[Screens.JUEGO.ordinal()]).StartLevel();
	}

	public States getState() {
		return state;
	}

	public void setState(States state) {
		this.state = state;
	}
}
