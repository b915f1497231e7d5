/*
 * Runs one picture-puzzle level. Regenerate, reached through StartLevel, cuts the level image into
 * a grid of Item pieces, shuffles their screen positions and starts the Timer in TIME or CHALLENGE
 * mode. Dragging a piece across touchDown, touchDragged and touchUp and dropping it on another
 * piece swaps the two, and the grid is then checked for completion. A finished grid calls
 * NextLevelReached, which shows the retry and next buttons and unlocks the next level. Running out
 * of challenge moves, or any Timer notification, calls UserLost.
 */
package com.elbevan.games.android.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.elbevan.games.android.Assets;
import com.elbevan.games.android.Config;
import com.elbevan.games.android.Item;
import com.elbevan.games.android.MainClass;
import com.elbevan.games.android.engine.Button;
import com.elbevan.games.android.engine.CoordinadesConverter;
import com.elbevan.games.android.engine.Rnd;
import com.elbevan.games.android.engine.Timer;

import java.util.Observable;
import java.util.Observer;

public class Game extends Screen implements InputProcessor,
		Observer {

	/**
	 * This screen observes the timer, and update treats any notification from it as a loss.
	 */
	private Timer timer = new Timer();
	/**
	 * Stage position of the dragged piece when it was grabbed. It is used to keep the grab offset
	 * and to send the piece back, or to give that spot to the swapped piece.
	 */
	private Vector2 draggedFrom;
	private Vector2 draggedFromMousePoint;

	private Sprite imgHeader;
	private Button btnHeader;
	private Button btnFooter;
	private Button btnBack;
	private Button btnRery;
	private Button btnNext;

	private Item itemDragged;

	/**
	 * Indexed by each piece's original row and column. Swaps move pieces on screen but never
	 * reorder this array, so completion is read from each piece.
	 */
	private Item[][] items;
	private int cantidadOcurrencias;
	private int CantidadRows;
	private int CantidadCols;
	
	private Label lblContadorMovimientos;
	private int CantidadMovimientosTotales;
	private int ContadorMovimientosRestantes;

	private Label lblContadorSegundosRestantes;
	private int SegundosTotales;
	private int ContadorSegundosRestantes;

	public Game(int width, int height, MainClass app) {
		super(width, height, app);
		timer.addObserver(this);
		draggedFrom = new Vector2();
		imgHeader = Assets.imgGame.get(Assets.EnumImgGame.HEADER);
		btnHeader = new Button("header", imgHeader, 0, 0);

		Sprite imgFooter = Assets.imgGame.get(Assets.EnumImgGame.FOOTER);
		// The footer, back, retry and next buttons all use GameBackGroundHeight minus their own
		// height as y. Retry is centred on ScreenWith and next sits 5 units from the right edge.
		btnFooter = new Button("footer", imgFooter, 0,
				(int) (Config.GameBackGroundHeight - imgFooter.getHeight()));

		Sprite imgBack = Assets.imgGame.get(Assets.EnumImgGame.BACK);
		btnBack = new Button("btnBack", imgBack, 5, (int) (Config.GameBackGroundHeight - imgBack.getHeight()));

		Sprite imgRery = Assets.imgGame.get(Assets.EnumImgGame.RETRY);
		
		btnRery = new Button("btnRetry", imgRery, (int) (Config.ScreenWith /2 - imgRery.getWidth() / 2),
				(int) (Config.GameBackGroundHeight - imgRery.getHeight()));

		Sprite imgNext = Assets.imgGame.get(Assets.EnumImgGame.NEXT);
		btnNext = new Button("btnNext", imgNext, (int) (Config.ScreenWith
				- imgNext.getWidth() - 5),
				(int) (Config.GameBackGroundHeight - imgNext.getHeight()));
		
		lblContadorMovimientos = new Label("Moves left: 0",new Label.LabelStyle(Assets.fuente,Color.BLACK),"movimientos");
		lblContadorMovimientos.height=CoordinadesConverter.GetHeight(25);
		lblContadorMovimientos.width = CoordinadesConverter.GetWidth(200);
		lblContadorMovimientos.x=5;
		// Stage y grows upward, so the moves label sits 5 units below the top and the time label
		// 23 below it.
		lblContadorMovimientos.y=getHeight()-5-lblContadorMovimientos.height;

		lblContadorSegundosRestantes = new Label("Time left: 0",new Label.LabelStyle(Assets.fuente,Color.BLACK),"segundos");
		lblContadorSegundosRestantes.height=CoordinadesConverter.GetHeight(25);
		lblContadorSegundosRestantes.width = CoordinadesConverter.GetWidth(200);
		lblContadorSegundosRestantes.x=5;
		lblContadorSegundosRestantes.y=getHeight() -23 - lblContadorSegundosRestantes.height;
		
		
		// Only the stage is created here; Regenerate adds the actors and clears them again for
		// every level.
		stage = new Stage(width, height, false);
	}

	@Override
	public void render() {
		GL10 gl = Gdx.graphics.getGL10();
		gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.act(Gdx.graphics.getDeltaTime());
		
		// Both Update and getSecondsElapsed are subtracted from SegundosTotales as elapsed
		// seconds. With 60 total and 15 elapsed, the label reads "Time left: 45".
		if(game.getMode() == MainClass.Modes.CHALLENGE || game.getMode() == MainClass.Modes.TIME){
			long segundosActualesRestantes = 0;
			
			if (timer.isStarted()) {
				segundosActualesRestantes = SegundosTotales- timer.Update();
			} else {
				segundosActualesRestantes = SegundosTotales - timer.getSecondsElapsed();
			}
			lblContadorSegundosRestantes.setText("Time left: " + segundosActualesRestantes);
		}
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
		Vector2 point = new Vector2();
		// The touch is mapped into stage space so the hit test matches actor positions.
		stage.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), point);
		Actor actor = stage.hit(point.x, point.y);
		if (actor != null) {
			if (actor.name.equals("btnBack")) {
				timer.Stop();
				game.BackScreen();
			} else if (actor.name.equals("btnNext")) {
				timer.Stop();
				// After the last level the player goes to level selection, so no level number past
				// Config.CantidadNiveles is ever set.
				if(this.game.getLevel() + 1 > Config.CantidadNiveles){
					this.game.setActualScreen(MainClass.Screens.SELECCION_NIVEL);
				}else{
					this.game.setLevel(this.game.getLevel() + 1);
				
				}
			} else if (actor.name.equals("btnRetry")) {
				// Retry passes the current level back to setLevel.
				game.setLevel(this.game.getLevel());
			} else if (actor.name.contains("imgPuzzle")
					&& game.getState() != MainClass.States.LOSE) {
				// Pieces cannot be grabbed once the state is LOSE. Removing and re-adding the
				// piece puts it last on the stage, so it draws above the others while dragged.
				itemDragged = (Item) actor;

				draggedFrom.x = itemDragged.x;
				draggedFrom.y = itemDragged.y;
				draggedFromMousePoint = point;
				stage.removeActor(itemDragged);
				stage.addActor(itemDragged);
			}
		}
		return true;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if (itemDragged != null) {
			Vector2 point = new Vector2();
			stage.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), point);
			// The grab offset keeps the finger on the same spot of the piece. A piece at (100,200)
			// grabbed at (130,240) gives difX 30 and difY -40, so a finger at (150,260) puts the
			// piece at (120,220).
			float difX = draggedFromMousePoint.x - draggedFrom.x;
			float difY = draggedFrom.y - draggedFromMousePoint.y;
			itemDragged.x = point.x - difX;
			itemDragged.y = point.y + difY;
		}
		return false;
	}

	@Override
	public boolean touchMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (itemDragged != null) {
			// The dragged piece is taken off the stage for the hit test, so the hit finds the
			// piece underneath it. It is then added back on top.
			stage.removeActor(itemDragged);
			Vector2 point = new Vector2();
			stage.toStageCoordinates(Gdx.input.getX(), Gdx.input.getY(), point);
			Actor actor = stage.hit(point.x, point.y);
			stage.addActor(itemDragged);
			if (actor != null && (actor.name.contains("imgPuzzle"))) {
				Item itemDestino = (Item) actor;
				// The dragged piece takes the target's spot and the target moves to where the
				// dragged piece started. Item.IntercambiarPosiciones is then applied to the pair,
				// just as the shuffle does.
				itemDragged.x = itemDestino.x;
				itemDragged.y = itemDestino.y;

				itemDestino.x = draggedFrom.x;
				itemDestino.y = draggedFrom.y;
				Item.IntercambiarPosiciones(itemDragged, itemDestino);
				ValidarSiCompletoElPuzzle();
				if(game.getMode() == MainClass.Modes.CHALLENGE){
					ContadorMovimientosRestantes--;
					lblContadorMovimientos.setText("Moves left: " + ContadorMovimientosRestantes);
					// Checked after the win test; a win shows btnNext, so a win on the last allowed
					// move is not also lost.
					if(ContadorMovimientosRestantes == 0 && stage.findActor("btnNext") == null){
						UserLost();
					}
				}
			} else {
				// A drop on empty space or on a non-piece actor sends the piece back to where it
				// was grabbed.
				itemDragged.x = draggedFrom.x;
				itemDragged.y = draggedFrom.y;
			}
			itemDragged = null;
		}
		return false;
	}

	private void ValidarSiCompletoElPuzzle() {
		// Returns at the first piece that is not in its initial position, so NextLevelReached runs
		// only when every piece is in place.
		for (int row = 0; row < CantidadRows; row++) {
			for (int col = 0; col < CantidadCols; col++) {
				if (!items[row][col].estaEnLaPosicionInicial()) {
					return;
				}
			}
		}

		NextLevelReached();
	}

	private void Regenerate() {
		cantidadOcurrencias = 0;
		// The grid size, move limit and time limit all come from Config for the current
		// difficulty, and both counters restart from their totals.
		CantidadRows = Config.getCantidadRowsPuzzle(game.getDificult());
		CantidadCols = Config.getCantidadColsPuzzle(game.getDificult());
		
		CantidadMovimientosTotales = Config.getCantidadMovimientosTotales(game.getDificult());
		SegundosTotales = Config.getSegundosTotales(game.getDificult());
		ContadorMovimientosRestantes = CantidadMovimientosTotales;
		ContadorSegundosRestantes = SegundosTotales;

		items = new Item[CantidadRows][CantidadCols];

		// Clearing removes the previous level's pieces along with retry and next. The lose check
		// in touchUp depends on this, because it tests whether btnNext is on the stage.
		stage.clear();
		stage.addActor(btnHeader);
		stage.addActor(btnFooter);

		stage.addActor(btnBack);
		
		if(game.getMode() == MainClass.Modes.CHALLENGE){
			lblContadorMovimientos.setText("Moves left: " + ContadorMovimientosRestantes);
			stage.addActor(lblContadorMovimientos);
		}
		
		if(game.getMode() == MainClass.Modes.TIME || game.getMode() == MainClass.Modes.CHALLENGE){
			timer.setTotalTime(SegundosTotales);
			lblContadorSegundosRestantes.setText("Time left: " + ContadorSegundosRestantes);
			stage.addActor(lblContadorSegundosRestantes);
		}

		// Piece size in source pixels. A 480-wide image split into 4 columns gives 120; integer
		// division drops any remainder.
		int widthPieza = Config.ImgPuzzleWidth / CantidadCols;
		int heightPieza = Config.ImgPuzzleHeigth / CantidadRows;

		int x = 0;
		int y = (int) (imgHeader.getHeight() + 1);

		TextureRegion[][] piezas = Assets
				.getImgLevel(this.game.getLevel()).split(widthPieza,
						heightPieza);

		int index = 0;
		// ASIGNO LAS IMAGENES AL RE-ARMADO
		for (int row = 0; row < CantidadRows; row++) {

			for (int col = 0; col < CantidadCols; col++) {
				String strName = "imgPuzzle" + (index + 1);
				Item img = new Item(strName, piezas[row][col], col, row);

				img.width = CoordinadesConverter.GetWidth(img.width);
				img.height = CoordinadesConverter.GetHeight(img.height);

				img.x = CoordinadesConverter.GetX(widthPieza * col + x);
				
				// Row 0 sits just below the scaled header, and each following row is one piece
				// height lower.
				img.y = (this.getHeight()) - y * CoordinadesConverter.getScaleY() - img.height * (row+1);


				stage.addActor(img);
				items[row][col] = img;
				index++;
			}
		}

		// Desordeno los objetos
		for (int row = 0; row < CantidadRows; row++) {
			for (int col = 0; col < CantidadCols; col++) {
				// Each cell is swapped with a randomly chosen cell, which can be itself, so some
				// pieces may stay where they started.
				int AzarRow = Rnd.GetInt(0, CantidadRows - 1);
				int AzarCol = Rnd.GetInt(0, CantidadCols - 1);
				InvercambiarPocisionesImage(items[row][col],
						items[AzarRow][AzarCol]);
			}
		}
		
		if(game.getMode() == MainClass.Modes.TIME || game.getMode() == MainClass.Modes.CHALLENGE){
			// The timer starts only after the grid is built and shuffled.
			this.timer.Start();
		}
	}

	
	private void InvercambiarPocisionesImage(Item original, Item nueva) {
		Item.IntercambiarPosiciones(original, nueva);

		Vector2 origen = new Vector2(original.x, original.y);

		original.x = nueva.x;
		original.y = nueva.y;

		nueva.x = origen.x;
		nueva.y = origen.y;
	}

	public void StartLevel() {
		Regenerate();
	}

	public void NextLevelReached(){
		timer.Stop();
		stage.addActor(btnRery);
		stage.addActor(btnNext);
		
		// Stores level+1 only if it is above the saved maximum for this mode and difficulty and
		// still exists. Finishing level 3 with a maximum of 3 out of 20 stores 4; finishing the
		// last level stores nothing.
		if(game.getLevel() + 1 > Config.getMaxLevelReached(game.getMode(),game.getDificult()) && game.getLevel() +1 <= Config.CantidadNiveles){
			Config.setMaxLevelReached(game.getMode(),game.getDificult(),this.game.getLevel()+1);
		}
		
	}
	public void UserLost() {
		// Only retry is offered after a loss, and the LOSE state blocks further grabs in
		// touchDown.
		stage.addActor(btnRery);
		this.timer.Stop();
		game.setState(MainClass.States.LOSE);
		Gdx.app.log("user lost", "yes");
	}

	@Override
	public void update(Observable observable, Object data) {
		UserLost();
	}

}
