/*
 * Builds the game-mode menu: a background image, a header and three buttons stacked in one column
 * on a scene2d stage. Each button sets its mode on the game and moves to the next screen.
 * Rendering clears the frame and draws the stage. Only touch-down and touch-up events are passed
 * to the stage, so the buttons react to presses, while key, scroll, drag and move events are
 * ignored.
 */
package com.elbevan.games.android.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.elbevan.games.android.Assets;
import com.elbevan.games.android.Config;
import com.elbevan.games.android.MainClass;
import com.elbevan.games.android.engine.Button;
import com.elbevan.games.android.engine.CoordinadesConverter;

public class ModeSelect extends Screen implements InputProcessor {
	/**
	 * Kept as fields so each button's click listener stays reachable from this screen.
	 */
	private Button btnBack, btnNormal, btnTime, btnChallenge;

	public ModeSelect(int width, int height, MainClass app) {
		super(width, height, app);
		this.stage = new Stage(width, height, false);
		// back
		imgBack = new Image("back", Assets.imgModeSelection
				.get(Assets.EnumImgModeSelection.BACKGROUND));
		// A background that ignores touches cannot take presses meant for the buttons laid over
		// it.
		imgBack.touchable = false;
		imgBack.width = CoordinadesConverter.GetWidth(imgBack.width);
		imgBack.height = CoordinadesConverter
				.GetHeight(Config.GameBackGroundHeight);
		imgBack.y = CoordinadesConverter.GetY(1,
				imgBack.height, height);
		this.stage.addActor(imgBack);
		// Header
		Button header = new Button("header", Assets.imgModeSelection
				.get(Assets.EnumImgModeSelection.HEADER), 1,
				1);
		this.stage.addActor(header);

		Sprite imgBtnNormal = Assets.imgModeSelection
				.get(Assets.EnumImgModeSelection.NORMAL);

		// The 30-unit gap goes through the same width conversion as the images, so the spacing
		// scales with the screen.
		float espacioEntreBotones = CoordinadesConverter.GetWidth(30);
		// center horizontally
		int x = (int) (Config.ScreenWith / 2 - imgBtnNormal.getWidth() / 2);
		// All three buttons share the centered x and start at this y.
		int y = 200;

		this.btnNormal = new Button("btnNormal", imgBtnNormal, x, y);
		this.btnNormal.clickListener = new Button.ClickListener() {
			@Override
			public void onClick(Button button) {
				game.setMode(MainClass.Modes.NORMAL);
				game.NextScreen();
			}
		};
		// Moves y past this button by its height plus the gap so the next one does not overlap;
		// for example, a height of 80 and a gap of 30 put the time button at y = 310.
		y += imgBtnNormal.getHeight() + espacioEntreBotones;

		this.stage.addActor(btnNormal);

		Sprite imgBtnTime = Assets.imgModeSelection
				.get(Assets.EnumImgModeSelection.TIME);

		this.btnTime = new Button("btnTime", imgBtnTime, x, y);
		this.btnTime.clickListener = new Button.ClickListener() {
			@Override
			public void onClick(Button button) {
				game.setMode(MainClass.Modes.TIME);
				game.NextScreen();
			}
		};
		y += imgBtnTime.getHeight() + espacioEntreBotones;

		this.stage.addActor(btnTime);

		Sprite imgBtnChallenge = Assets.imgModeSelection
				.get(Assets.EnumImgModeSelection.CHALLENGE);

		this.btnChallenge = new Button("btnChallenge", imgBtnChallenge, x, y);
		this.btnChallenge.clickListener = new Button.ClickListener() {
			@Override
			public void onClick(Button button) {
				game.setMode(MainClass.Modes.CHALLENGE);
				game.NextScreen();
			}
		};

		y += imgBtnChallenge.getHeight() + espacioEntreBotones;

		this.stage.addActor(btnChallenge);
	}

	@Override
	public void render() {
		GL10 gl = Gdx.graphics.getGL10();
		// The viewport is reset every frame to cover the whole backbuffer before clearing.
		gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// Actors are updated by the frame's delta time before drawing, so they are painted in
		// their current state.
		this.stage.act(Gdx.graphics.getDeltaTime());
		this.stage.draw();
	}

	/**
	 * Returning false reports key events as unhandled.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Passing both press and release to the stage lets it deliver touches to the buttons.
		return this.stage.touchDown(x, y, pointer, button);
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return this.stage.touchUp(x, y, pointer, button);
	}
}
