/*
 * Shows the difficulty menu: a background, a header and four difficulty buttons stacked in one
 * column. Each button stores its difficulty on the shared MainClass and asks it for the next
 * screen. The constructor builds the whole stage once, and render then acts and draws it every
 * frame. Only touchDown and touchUp reach the stage, so button clicks rely on both being
 * forwarded. Keys, drags and scrolls are reported as unhandled.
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

public class DifficultSelect extends Screen implements InputProcessor {
	private Button btnBack;
	private Button btnEasy;
	private Button btnNormal;
	private Button btnHard;
	private Button btnGod;
	
	public DifficultSelect(int width, int height, MainClass app) {
		super(width, height ,app);
		this.stage=new Stage(width,height,false);
		
	    // The background is not touchable, so stage hits skip it and reach the buttons. Its width
	    // is scaled from its own sprite width, its height comes from Config.GameBackGroundHeight,
	    // and GetY places it against the screen height.
	    imgBack=new Image("back",Assets.imgDificult.get(Assets.EnumImgDificult.BACKGROUND));
	    imgBack.touchable=false;
	    imgBack.width=CoordinadesConverter.GetWidth(imgBack.width);
	    imgBack.height=CoordinadesConverter.GetHeight(Config.GameBackGroundHeight);
	    imgBack.y=CoordinadesConverter.GetY(1, imgBack.height, height);
	    
	    stage.addActor(imgBack);
	    
		Button header = new Button("header", Assets.imgDificult.get(Assets.EnumImgDificult.HEADER),1,1);
		stage.addActor(header);
		
		Sprite imgBtnEasy = Assets.imgDificult.get(Assets.EnumImgDificult.EASY);
		
		// The vertical gap between buttons is 30 design units, converted with GetWidth.
		float espacioEntreBotones = CoordinadesConverter.GetWidth(30);
		
		// All four buttons share this x, which centres them on Config.ScreenWith using the easy
		// sprite's width.
		int x = (int) (Config.ScreenWith / 2 - imgBtnEasy.getWidth()/2);
		
		// The first button starts at y 200. Each later button adds the previous sprite's height
		// plus the gap, so an 80-high easy sprite with a 30 gap puts normal at 310.
		int y = 200;
		
		btnEasy=new Button("btnEasy",imgBtnEasy,x,y);
		btnEasy.clickListener=new Button.ClickListener() {
			
			@Override
			public void onClick(Button button) {
				// The difficulty is set before NextScreen, so whichever screen comes next already
				// sees it through getDificult.
				game.setDificult(MainClass.Dificults.EASY);
				game.NextScreen();
			}
		};
		
		y+=imgBtnEasy.getHeight() + espacioEntreBotones;
		
		stage.addActor(btnEasy);
		
		Sprite imgBtnNormal = Assets.imgDificult.get(Assets.EnumImgDificult.NORMAL);
		btnNormal=new Button("btnNormal", imgBtnNormal,x,y);
		btnNormal.clickListener=new Button.ClickListener() {
			
			@Override
			public void onClick(Button button) {
				game.setDificult(MainClass.Dificults.NORMAL);
				game.NextScreen();
			}
		};
		y+=imgBtnNormal.getHeight() + espacioEntreBotones;
		stage.addActor(btnNormal);
		
		
		Sprite imgBtnHard = Assets.imgDificult.get(Assets.EnumImgDificult.HARD);
		btnHard=new Button("btnHard", imgBtnHard,x,y);
		btnHard.clickListener=new Button.ClickListener() {
			
			@Override
			public void onClick(Button button) {
				game.setDificult(MainClass.Dificults.HARD);
				game.NextScreen();
			}
		};
		y+=imgBtnHard.getHeight() + espacioEntreBotones;
		stage.addActor(btnHard);
		
		Sprite imgBtnGod= Assets.imgDificult.get(Assets.EnumImgDificult.GOD);
		btnGod=new Button("btnGod",imgBtnGod,x,y);
		btnGod.clickListener=new Button.ClickListener() {
			
			@Override
			public void onClick(Button button) {
				game.setDificult(MainClass.Dificults.GOD);
				game.NextScreen();
			}
		};
		y+=imgBtnGod.getHeight() + espacioEntreBotones;
		stage.addActor(btnGod);
	}

	@Override
	public void render() {
		// Clears the screen to dark grey, advances actor actions by the frame delta, then draws,
		// so each frame shows the state after this frame's actions.
		GL10 gl = Gdx.graphics.getGL10();
		gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();	
	}

	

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
		// The click listeners live on Buttons inside the stage, so both the press here and the
		// release in touchUp must be passed on.
		return stage.touchDown(x, y, pointer, button);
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
		return stage.touchUp(x, y, pointer, button);
	}

}
