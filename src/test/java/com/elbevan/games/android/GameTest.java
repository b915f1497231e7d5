/*
 * Robolectric tests that play the game through MainActivity by dispatching MotionEvents as a
 * player would. Taps are given in the 480 x 800 reference layout and converted to screen pixels,
 * while drags work in screen pixels, and dragTo flips stage y, counted up, to screen y, counted
 * down. Private state such as the current screen, each screen's stage and the tile grid is read by
 * reflection. Settings can be preset in the "puzzle" preferences before the activity starts, and
 * solve finds each tile's home cell from the tiles' own positions.
 */
package com.elbevan.games.android;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.elbevan.games.android.MainClass.Dificults;
import com.elbevan.games.android.MainClass.Modes;
import com.elbevan.games.android.MainClass.Screens;
import com.elbevan.games.android.engine.CoordinadesConverter;
import com.elbevan.games.android.engine.Rnd;
import com.elbevan.games.android.engine.Timer;
import com.elbevan.games.android.screens.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

/** The game, played from MainActivity with touches as a player gives them (screen 320 x 470, the grid's 720 x 1280). */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private MainActivity activity;

	private void start(Object... preferences) {
		// Written before the activity starts so the game's settings load picks them up as stored
		// values; arguments come in pairs of a key and an Integer.
		SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences("puzzle", 0).edit();
		for (int i = 0; i < preferences.length; i += 2)
			editor.putInt(preferences[i].toString(), (Integer) preferences[i + 1]);
		editor.commit();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void touch(int action, float screenX, float screenY) {
		// One event at a screen pixel, y counted down from the top, with both down time and event
		// time 0.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, screenX, screenY, 0));
	}

	/** A tap at a point of the 480 x 800 reference layout, y down from the top. */
	private void tap(float x, float y) {
		// GetHeight scales from the top, which already matches screen y counted down, so no flip
		// is needed; on the 320 x 470 screen tap(240, 400) lands at (160, 235).
		float screenX = CoordinadesConverter.GetWidth(x), screenY = CoordinadesConverter.GetHeight(y);
		touch(MotionEvent.ACTION_DOWN, screenX, screenY);
		touch(MotionEvent.ACTION_UP, screenX, screenY);
	}

	private void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		// The drag moves in two steps, halfway and then to the end, before lifting.
		touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	/** Drags an actor by its centre so that its centre lands on the given stage point. */
	private void dragTo(Actor actor, float stageX, float stageY) {
		// Stage y counts up from the bottom, so both ends are subtracted from the activity's
		// height to get screen y.
		drag(actor.x + actor.width / 2, activity.getHeight() - actor.y - actor.height / 2, stageX,
				activity.getHeight() - stageY);
	}

	private static Object field(Object object, Class<?> type, String name) {
		try {
			// getDeclaredField sees only fields declared on that exact class, hence the type
			// argument: Screen for stage, the game screen's own class for items.
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(object);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static Screens shown() {
		return (Screens) field(MainClass.instance, MainClass.class, "actualScreen");
	}

	private static Stage stage(Screens screen) {
		Screen[] screens = (Screen[]) field(MainClass.instance, MainClass.class, "screens");
		return (Stage) field(screens[screen.ordinal()], Screen.class, "stage");
	}

	private static Item[][] tiles() {
		Screen[] screens = (Screen[]) field(MainClass.instance, MainClass.class, "screens");
		// screens[3] is the game screen, JUEGO's ordinal, and its own class declares items.
		return (Item[][]) field(screens[Screens.JUEGO.ordinal()], screens[3].getClass(), "items");
	}

	/** Mode and difficulty by their buttons (centres at 240; 340, 440 below), then level 1. */
	private void openLevelOne(float modeY, float dificultY) {
		tap(240, modeY);
		tap(240, dificultY);
		// (41, 130) is level 1's cell on the level grid.
		tap(41, 130);
	}

	/** Drags each tile onto its home cell, found from the grid of the tiles' places. */
	private void solve() {
		Item[][] tiles = tiles();
		// A shuffle that is already solved gets one swap first, so the win comes from a drag.
		if (solved(tiles))
			dragTo(tiles[0][0], tiles[0][1].x + 1, tiles[0][1].y + 1);
		TreeSet<Float> xs = new TreeSet<Float>(), ys = new TreeSet<Float>();
		for (Item[] row : tiles)
			for (Item tile : row) {
				xs.add(tile.x);
				ys.add(tile.y);
			}
		// Distinct x values, ascending, give the column positions; y values in descending order
		// give the rows from the top, since stage y counts up. A 3 x 2 grid yields 2 xs and 3 ys.
		Float[] cols = xs.toArray(new Float[0]), rows = ys.descendingSet().toArray(new Float[0]);
		for (int row = 0; row < tiles.length; row++)
			for (int col = 0; col < tiles[row].length; col++)
				if (!tiles[row][col].estaEnLaPosicionInicial())
					dragTo(tiles[row][col], cols[col] + tiles[row][col].width / 2, rows[row] + tiles[row][col].height / 2);
		assertTrue(solved(tiles));
	}

	private static boolean solved(Item[][] tiles) {
		for (Item[] row : tiles)
			for (Item tile : row)
				if (!tile.estaEnLaPosicionInicial())
					return false;
		return true;
	}

	@Test
	public void startShowsModeScreenWithArtAndSettings() {
		start();
		assertEquals(Screens.SELECCION_MODO, shown());
		assertNotNull(Config.preferences);
		for (Assets.EnumImgGame key : Assets.EnumImgGame.values())
			assertNotNull(key.toString(), Assets.imgGame.get(key));
		assertEquals(6, Assets.imgLevelPreviews.length);
		// One preview per level, six in all, each 240 reference units wide.
		assertEquals(240, Assets.imgLevelPreviews[5].getWidth(), 0);
		// A tap near the top hits no button, so the mode screen stays.
		tap(240, 40);
		assertEquals(Screens.SELECCION_MODO, shown());
		assertNotNull(stage(Screens.SELECCION_MODO).findActor("btnChallenge"));
	}

	@Test
	public void modeTapStoresModeAndShowsDifficulty() {
		start();
		// The mode buttons at y 240, 340 and 440 are NORMAL, TIME and CHALLENGE; 340 picks TIME.
		tap(240, 340);
		assertEquals(Modes.TIME, MainClass.instance.getMode());
		assertEquals(Screens.SELECCION_DIFICULTAD, shown());
	}

	@Test
	public void difficultyTapStoresDifficultyAndShowsLevels() {
		start();
		tap(240, 240);
		// The difficulty at y 540, below the three at 240, 340 and 440, is GOD.
		tap(240, 540);
		assertEquals(Dificults.GOD, MainClass.instance.getDificult());
		assertEquals(Screens.SELECCION_NIVEL, shown());
	}

	@Test
	@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void levelGridLocksScrollsAndOpensReachedLevels() {
		start();
		tap(240, 240);
		tap(240, 240);
		Stage grid = stage(Screens.SELECCION_NIVEL);
		// A fresh install has reached only level 1, so levels 2 to 6 carry actors named lock
		// followed by the level number.
		assertNull(grid.findActor("lock1"));
		for (int level = 2; level <= 6; level++)
			assertNotNull(grid.findActor("lock" + level));
		Actor lock = grid.findActor("lock2"), preview = grid.findActor("level2");
		// The lock's top sits at the middle of its preview, within 2 units.
		assertEquals(preview.y + preview.height / 2, lock.y + lock.height, 2);

		float top = grid.getCamera().position.y;
		// Dragging upward scrolls the grid down by moving the camera down, and the drag does not
		// open a level.
		drag(100, 400, 100, 100);
		assertEquals(Screens.SELECCION_NIVEL, shown());
		assertTrue(grid.getCamera().position.y < top);
		float bottom = grid.getCamera().position.y;
		// At the lowest camera position, the bottom of the view is at or below level 6, so the
		// last row is visible.
		assertTrue(bottom - activity.getHeight() / 2 <= grid.findActor("level6").y);
		tap(41, 795); // below the grid: the drag began on level 1, which must not open now
		assertEquals(Screens.SELECCION_NIVEL, shown());
		// A further upward drag at the bottom leaves the camera exactly where it was: scrolling is
		// clamped.
		drag(100, 400, 100, 100);
		assertEquals(bottom, grid.getCamera().position.y, 0);
		// Two downward drags bring the camera back to exactly its starting position, clamped at
		// the top.
		drag(100, 100, 100, 400);
		drag(100, 100, 100, 400);
		assertEquals(top, grid.getCamera().position.y, 0);

		// Taps on two locked levels and on empty space; none of them leaves the grid.
		tap(41, 385);
		tap(361, 130);
		tap(120, 450);
		assertEquals(Screens.SELECCION_NIVEL, shown());
		tap(41, 130);
		assertEquals(Screens.JUEGO, shown());
		assertEquals(1, MainClass.instance.getLevel());
		// EASY's default puzzle is 3 rows by 2 columns, so 6 tiles.
		assertEquals(6, tiles().length * tiles()[0].length);
	}

	@Test
	public void tileDragSwapsDropOutsideReturnsAndBackGoesToGrid() {
		start();
		openLevelOne(240, 240);
		Item[][] tiles = tiles();
		Item dragged = tiles[0][0], target = tiles[2][1];
		float fromX = dragged.x, fromY = dragged.y, toX = target.x, toY = target.y;
		// Dropping a tile onto another swaps their positions.
		dragTo(dragged, toX + 5, toY + 5);
		assertEquals(toX, dragged.x, 0);
		assertEquals(toY, dragged.y, 0);
		assertEquals(fromX, target.x, 0);
		assertEquals(fromY, target.y, 0);

		// Dropped near the bottom, off the grid, the tile goes back to the cell it held before
		// this drag.
		dragTo(dragged, 100, activity.getHeight() - 10);
		assertEquals(toX, dragged.x, 0);
		assertEquals(toY, dragged.y, 0);

		// The back button at (75, 667) returns to the level grid.
		tap(75, 667);
		assertEquals(Screens.SELECCION_NIVEL, shown());
	}

	@Test
	public void winSavesNextLevelAndOffersRetryAndNext() {
		start();
		openLevelOne(240, 240);
		// Winning level 1 raises the stored max level for NORMAL and EASY to 2, under a key built
		// from difficulty then mode.
		solve();
		Stage game = stage(Screens.JUEGO);
		assertNotNull(game.findActor("btnRetry"));
		assertNotNull(game.findActor("btnNext"));
		assertEquals(2, Config.getMaxLevelReached(Modes.NORMAL, Dificults.EASY));
		assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("puzzle", 0)
				.getInt("MAX_LEVEL_REACHED_EASY_NORMAL", 0));

		// Retry at (240, 667) restarts level 1 and removes the win buttons.
		tap(240, 667);
		assertNull(game.findActor("btnRetry"));
		assertEquals(1, MainClass.instance.getLevel());
		solve();
		// Next at (405, 667) starts level 2, and its fresh round has no win buttons.
		tap(405, 667);
		assertEquals(2, MainClass.instance.getLevel());
		assertNull(game.findActor("btnNext"));

		// Back on the grid, the locks are checked again: level 2 is open and level 3 still locked.
		tap(75, 667);
		assertNull(stage(Screens.SELECCION_NIVEL).findActor("lock2"));
		assertNotNull(stage(Screens.SELECCION_NIVEL).findActor("lock3"));
	}

	@Test
	public void nextAfterTheLastLevelShowsTheGrid() {
		// Level 6 is stored as reached, so every level is open.
		start("MAX_LEVEL_REACHED_EASY_NORMAL", 6);
		tap(240, 240);
		tap(240, 240);
		drag(100, 400, 100, 100);
		// Level 6's cell is scrolled up by the drag; its y takes 150 screen pixels, in reference
		// units, off the unscrolled y. On the 470-pixel screen scaleY is 0.5875, so 140 + 510 -
		// 255.3 gives about 394.7.
		tap(281, 140 + 255 * 2 - 150 / CoordinadesConverter.getScaleY());
		assertEquals(6, MainClass.instance.getLevel());
		solve();
		tap(405, 667);
		// Next after the last level shows the grid, and the stored max stays 6.
		assertEquals(Screens.SELECCION_NIVEL, shown());
		assertEquals(6, Config.getMaxLevelReached(Modes.NORMAL, Dificults.EASY));
	}

	@Test
	public void timeModeIsLostWhenTimeRunsOut() {
		// TIME mode with a 2-second limit: after 1 second play goes on, and after 3 seconds in
		// total the level is lost.
		start("SEGUNDOS_TOTALES_EASY", 2);
		openLevelOne(340, 240);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(MainClass.States.JUGANDO, MainClass.instance.getState());
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(MainClass.States.LOSE, MainClass.instance.getState());
		assertNotNull(stage(Screens.JUEGO).findActor("btnRetry"));

		Item tile = tiles()[0][0];
		float x = tile.x, y = tile.y;
		// After a loss, drags no longer move the tiles.
		dragTo(tiles()[0][0], tiles()[1][1].x + 5, tiles()[1][1].y + 5);
		assertEquals(x, tile.x, 0);
		assertEquals(y, tile.y, 0);
	}

	@Test
	public void challengeModeIsLostWhenMovesRunOut() {
		// CHALLENGE with 2 moves: the first drag leaves 1 and play goes on, and the second uses
		// the last one without a win, which loses.
		start("MOVIMIENTOS_TOTALES_EASY", 2);
		openLevelOne(440, 240);
		dragTo(tiles()[0][0], tiles()[1][1].x + 5, tiles()[1][1].y + 5);
		assertEquals(MainClass.States.JUGANDO, MainClass.instance.getState());
		dragTo(tiles()[0][0], tiles()[2][0].x + 5, tiles()[2][0].y + 5);
		assertEquals(MainClass.States.LOSE, MainClass.instance.getState());
		assertNotNull(stage(Screens.JUEGO).findActor("btnRetry"));

		// A win on the last move: the same shuffle again, with just the moves its solve took.
		Random random = (Random) field(null, Rnd.class, "random");
		Config.setCantidadMovimientosTotalesEasy(99);
		random.setSeed(1);
		tap(240, 667);
		solve();
		Label moves = (Label) stage(Screens.JUEGO).findActor("movimientos");
		// The label reads "Moves left: N", and substring(12) takes N; 99 minus the moves left is
		// the number of moves the solve used, which becomes the new total.
		Config.setCantidadMovimientosTotalesEasy(99 - Integer.parseInt(moves.text.toString().substring(12)));
		random.setSeed(1);
		tap(240, 667);
		solve();
		// Solving on the very last move leaves 0 moves and counts as a win, not a loss.
		assertEquals("Moves left: 0", moves.text.toString());
		assertEquals(MainClass.States.JUGANDO, MainClass.instance.getState());
	}

	@Test
	public void settingsStoreTheirDefaultOnFirstReadAndStoredValuesWin() {
		// Stored rows and columns replace EASY's defaults, and settings not yet stored have their
		// defaults written on first read: 40 seconds, 15 moves, max level 1.
		start("CANTIDAD_ROWS_PUZZLE_EASY", 2, "CANTIDAD_COLS_PUZZLE_EASY", 4);
		SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("puzzle", 0);
		assertFalse(preferences.contains("SEGUNDOS_TOTALES_EASY"));
		openLevelOne(240, 240);
		assertEquals(2, tiles().length);
		assertEquals(4, tiles()[0].length);
		assertEquals(40, preferences.getInt("SEGUNDOS_TOTALES_EASY", 0));
		assertEquals(15, preferences.getInt("MOVIMIENTOS_TOTALES_EASY", 0));
		assertEquals(1, preferences.getInt("MAX_LEVEL_REACHED_EASY_NORMAL", 0));
	}

	@Test
	public void configKeysFollowModeAndDifficulty() {
		start();
		int value = 2;
		for (Modes mode : Modes.values())
			for (Dificults dificult : Dificults.values())
				Config.setMaxLevelReached(mode, dificult, value++);
		SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("puzzle", 0);
		value = 2;
		// The TIME mode's keys use "TIMER", not the enum name.
		for (String mode : new String[] { "NORMAL", "TIMER", "CHALLENGE" })
			for (Dificults dificult : Dificults.values())
				assertEquals(value++, preferences.getInt("MAX_LEVEL_REACHED_" + dificult + "_" + mode, 0));

		// Defaults per difficulty in ordinal order, each as rows, columns, seconds and moves.
		int[][] defaults = { { 3, 2, 40, 15 }, { 3, 3, 80, 25 }, { 4, 5, 180, 45 }, { 6, 6, 300, 80 } };
		for (Dificults dificult : Dificults.values()) {
			int[] expected = defaults[dificult.ordinal()];
			assertEquals(expected[0], Config.getCantidadRowsPuzzle(dificult));
			assertEquals(expected[1], Config.getCantidadColsPuzzle(dificult));
			assertEquals(expected[2], Config.getSegundosTotales(dificult));
			assertEquals(expected[3], Config.getCantidadMovimientosTotales(dificult));
		}
	}

	@Test
	public void converterScalesTheReferenceLayout() {
		start();
		// On the 320 x 470 test screen 480 reference units become 320 and 800 become 470, and
		// GetY(80, 58.75, 470) = 470 - 80 x 0.5875 - 58.75 = 364.25.
		assertEquals(320, CoordinadesConverter.GetWidth(480), 0.01);
		assertEquals(160, CoordinadesConverter.GetX(240), 0.01);
		assertEquals(470, CoordinadesConverter.GetHeight(800), 0.01);
		assertEquals(470 - 47 - 58.75, CoordinadesConverter.GetY(80, 58.75f, 470), 0.01);
	}

	@Test
	public void timerNotifiesOnceWhenTheTotalIsReached() {
		Timer timer = new Timer();
		final int[] notified = { 0 };
		timer.addObserver(new Observer() {
			public void update(Observable observable, Object data) {
				notified[0]++;
			}
		});
		timer.setTotalTime(2);
		timer.Start();
		// After 1.5 seconds, integer division gives 1, below the total of 2, so it keeps running;
		// at 2.1 seconds it reaches 2, stops and notifies, and later Updates keep returning 2
		// without notifying again.
		ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
		assertEquals(1, timer.Update());
		assertTrue(timer.isStarted());
		ShadowSystemClock.advanceBy(Duration.ofMillis(600));
		assertEquals(2, timer.Update());
		assertFalse(timer.isStarted());
		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
		assertEquals(2, timer.Update());
		assertEquals(1, notified[0]);
	}
}
