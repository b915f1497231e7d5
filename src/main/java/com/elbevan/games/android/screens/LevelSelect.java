/*
 * Shows a vertically scrollable grid of level buttons, each with a lock overlay, and opens an
 * unlocked level when it is tapped. touchDown records the start point and the actor under it.
 * touchDragged scrolls the stage camera once the finger has moved more than 10 units. touchUp
 * opens the touched level only if there was no drag and the level is within the maximum reached
 * for the current mode and difficulty. VerifyLocks adds or removes the lock overlays to match that
 * same maximum.
 */
package com.elbevan.games.android.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.elbevan.games.android.Assets;
import com.elbevan.games.android.Config;
import com.elbevan.games.android.MainClass;
import com.elbevan.games.android.engine.Button;
import com.elbevan.games.android.engine.CoordinadesConverter;

public class LevelSelect extends Screen implements InputProcessor {
	
	
	private Actor lastActorTouched;
	private boolean youHaveBeenDragged = false;
	private Vector2 pointDraggedFrom = new Vector2();
	private Vector2 pointDraggedTo = new Vector2();
	protected OrthographicCamera cam;
	private Button[] btnLevels;
	private Button[] btnLocks;
	private float screenSelectLevelHeight;

	public LevelSelect(int width, int height, MainClass app) {
		super(width, height, app);
		
		this.stage=new Stage(width,height,false);
		
		// Scrolling moves this camera rather than the actors. y = height/2 is the highest
		// position, and touchDragged never goes above it.
		this.cam=(OrthographicCamera) stage.getCamera();
		
		cam.position.y=height/2;
		
		Sprite imgHeader = Assets.imgLevelSelection.get(Assets.EnumImgLevelSelection.HEADER);
		
		Button header = new Button("header", imgHeader,1,1);
		stage.addActor(header);
		
		
		Gdx.app.log("position y",cam.position.y +"");
		Gdx.app.log("position x",cam.position.x +"");
		
		// index fills both arrays across CantidadRowNiveles times CantidadColsNiveles cells, so
		// that product must not exceed CantidadNiveles or the length of the image arrays.
		btnLevels=new Button[Config.CantidadNiveles];
		btnLocks=new Button[Config.CantidadNiveles];

		int y = 90;
		int StartX = 1;
		
		Sprite imgLock = Assets.imgLevelSelection.get(Assets.EnumImgLevelSelection.LOCK);
		
		int index = 0;
		for(int row = 1; row <= Config.CantidadRowNiveles; row++){
			int heightMayor = 0;
			for(int col = 1;col <=Config.CantidadColsNiveles; col++ ){
				// Columns start at x 1 and step by the preview width. Rows advance by the tallest
				// button in the row, divided by the scale to get back to design units.
				int x = StartX + (Config.ScreenSelectLevelPreviewWidth *(col-1));
				
				Sprite sprite;
				if(MainClass.instance.usePreviews){
					sprite = Assets.imgLevelPreviews[index];
				}else{
					sprite = Assets.imgLevels[index];
				}
				
				Button lvl=new Button("level"+(index+1),sprite,x,y,Config.ScreenSelectLevelPreviewWidth);
				// The tag holds the 1-based level number, which touchUp parses back.
				lvl.tag=(index+1);
				
				if(lvl.height > heightMayor){
					heightMayor=(int)lvl.height;
				}
				btnLevels[index]=lvl;
				stage.addActor(lvl);
				
				// The lock is one third of the preview width and shifted one third in, so it is
				// centred. A 150 preview gives a 50-wide lock at x+50, raised by half the button's
				// height.
				int lockWidth = Config.ScreenSelectLevelPreviewWidth / 3;
				int lockY = (int)(y + (lvl.height / 2 / CoordinadesConverter.getScaleY()));
				int lockX = x + lockWidth;
				
				Button btnLock = new Button("lock" + (index + 1), imgLock, lockX, lockY, lockWidth);
				btnLocks[index]=btnLock;
				stage.addActor(btnLock);
				
				index++;
			}
			y+=(heightMayor/CoordinadesConverter.getScaleY());
		}
		
		// How far below its start the camera may scroll: the scaled content height minus one
		// screen, plus 100.
		screenSelectLevelHeight=CoordinadesConverter.GetHeight(y)-height+100;
	}

	@Override
	public void render() {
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
		stage.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), pointDraggedFrom);
		// The actor is kept for touchUp. Locks are added after their level buttons, so a tap on a
		// lock hits a name without "level" and opens nothing.
		Actor actor=stage.hit(pointDraggedFrom.x,pointDraggedFrom.y);
		if(actor!=null){
			lastActorTouched=actor;
		}else{
			lastActorTouched=null;
		}
		youHaveBeenDragged=false;
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		stage.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), pointDraggedTo);
		float move=(pointDraggedFrom.y-pointDraggedTo.y);
		// Movement of 10 stage units or less still counts as a tap.
		if(Math.abs(move)>10){
			youHaveBeenDragged=true;
			
			Gdx.app.log("position y",cam.position.y +"");
			Gdx.app.log("position x",cam.position.x +"");
			

			if(move < 0){
				// Scrolling down stops once the camera's bottom edge reaches
				// -screenSelectLevelHeight. Scrolling up is clamped to half the screen height,
				// which is the starting position.
				if(cam.position.y - Gdx.graphics.getHeight() / 2 > screenSelectLevelHeight * -1){
					cam.translate(0,move,0);
				}
			} else {
				if(cam.position.y <= Gdx.graphics.getHeight() / 2){
					cam.translate(0,move,0);
					if(cam.position.y > Gdx.graphics.getHeight() / 2){
						cam.position.y = Gdx.graphics.getHeight() / 2;
					}
				}
			}
		}
		return false;
	}

	@Override
	public boolean touchMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// Only a tap on a level button with no drag counts, and levels above the maximum reached
		// are ignored.
		if(lastActorTouched != null && !youHaveBeenDragged && lastActorTouched instanceof Button){
			if(lastActorTouched.name.contains("level")){
				int level = Integer.parseInt(((Button)lastActorTouched).tag.toString());
				if(level <= Config.getMaxLevelReached(game.getMode(),game.getDificult())){
					this.game.setLevel(level);
					this.game.NextScreen();
					// The camera is reset to the top so the list starts there the next time it is
					// shown.
					cam.position.y=getHeight()/2;
				}
				lastActorTouched=null;
			}
			
		}
		youHaveBeenDragged=false;
		return false;
	}
	
	public void VerifyLocks(){
		for(int index = 0; index < Config.CantidadNiveles; index++)
		{
			// With a maximum of 3, locks 1 to 3 are removed and the rest are shown. The findActor
			// check by name stops a lock that is already on the stage from being added twice.
			if(index + 1 <= Config.getMaxLevelReached(game.getMode(),game.getDificult())){
				stage.removeActor(btnLocks[index]);
			}else{
				Actor actor = stage.findActor(btnLocks[index].name);
				if(actor == null){
					stage.addActor(btnLocks[index]);
				}
			}
		}
	}

}
