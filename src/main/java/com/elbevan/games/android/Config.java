/*
 * Holds the game's shared layout values and persists per-difficulty puzzle settings and
 * per-mode/difficulty level progress in a libGDX Preferences store. LoadConfig must run before any
 * getter or setter, because every accessor dereferences the static preferences field, which stays
 * null until then. Each getter reads its key if present; otherwise it calls the matching setter
 * with a built-in default, so the first read also writes and flushes that default. The setters
 * update a private static copy, write the store and flush at once. The dispatch methods at the end
 * turn MainClass mode and difficulty values into those keys or getters.
 */
package com.elbevan.games.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Config 
{

	/**
	 * Each constant's toString(), which is its declared name because no override exists, is used
	 * as the stored key, so renaming a constant makes earlier saved values unreachable and the
	 * getters fall back to their defaults.
	 */
	public static enum EnumPreferences
	{
		MAX_LEVEL_REACHED_EASY_NORMAL,
		MAX_LEVEL_REACHED_EASY_TIMER,
		MAX_LEVEL_REACHED_EASY_CHALLENGE,
		MAX_LEVEL_REACHED_NORMAL_NORMAL,
		MAX_LEVEL_REACHED_NORMAL_TIMER,
		MAX_LEVEL_REACHED_NORMAL_CHALLENGE,
		MAX_LEVEL_REACHED_HARD_NORMAL,
		MAX_LEVEL_REACHED_HARD_TIMER,
		MAX_LEVEL_REACHED_HARD_CHALLENGE,
		MAX_LEVEL_REACHED_GOD_NORMAL,
		MAX_LEVEL_REACHED_GOD_TIMER,
		MAX_LEVEL_REACHED_GOD_CHALLENGE,
		CANTIDAD_ROWS_PUZZLE_EASY,
		CANTIDAD_COLS_PUZZLE_EASY,
		CANTIDAD_ROWS_PUZZLE_NORMAL,
		CANTIDAD_COLS_PUZZLE_NORMAL,
		CANTIDAD_ROWS_PUZZLE_HARD,
		CANTIDAD_COLS_PUZZLE_HARD,
		CANTIDAD_ROWS_PUZZLE_GOD,
		CANTIDAD_COLS_PUZZLE_GOD,
		SEGUNDOS_TOTALES_EASY,
		SEGUNDOS_TOTALES_NORMAL,
		SEGUNDOS_TOTALES_HARD,
		SEGUNDOS_TOTALES_GOD,
		MOVIMIENTOS_TOTALES_EASY,
		MOVIMIENTOS_TOTALES_NORMAL,
		MOVIMIENTOS_TOTALES_HARD,
		MOVIMIENTOS_TOTALES_GOD,
				
	}
	
	/**
	 * These sizes are public and non-final, so any code can reassign them at run time; the numbers
	 * here are only their starting values.
	 */
	public static int ScreenWith = 480;
	
	public static int ScreenHeight = 800;
	
	/**
	 * Cantidad de niveles en total
	 */
	public static  int CantidadNiveles;
	
	/**
	 * Cantidad de columnas que tiene una vista previa sobre la imagen en la pantalla de selección de niveles
	 */
	public static  int CantidadColsNiveles = 2;
	
	/**
	 * Cantidad de filas que tiene una vista previa sobre la imagen en la pantalla de selección de niveles
	 */
	public static int CantidadRowNiveles;
			
	/**
	 * Width de la preview de cada nivel sobre la img
	 */
	public static int ScreenSelectLevelPreviewWidth = 240;							
	
	public static int ImgPuzzleWidth = 480;
	
	public static int ImgPuzzleHeigth = 512;
		
	/**
	 * Area en alto que mide el background para el juego
	 */
	public static float  GameBackGroundHeight = 712;
			
	/**
	 * Stays null until LoadConfig assigns it; every getter and setter below calls methods on it.
	 */
	public static Preferences preferences;

	/**
	 * Only written by LoadConfig, which passes it to Gdx.app.getPreferences to name the store.
	 */
	private static String preferencesName;
	
	/**
	 * Returns the stored level for the key, or on first use stores and returns 1, so a
	 * mode/difficulty pair never played starts at level 1 and the key exists afterwards. The key
	 * must not be null, since pref.toString() is called on it.
	 */
	public static int getLevelReached(EnumPreferences pref)
	{
		if(preferences.contains(pref.toString()))
			return preferences.getInteger(pref.toString());
		
		setLevelReached(pref,1);
		return 1;
	}
	
	/**
	 * Overwrites whatever was stored, even a higher value, and flushes right away, so each call
	 * persists on its own.
	 */
	public static void setLevelReached(EnumPreferences pref, int maxLevelReached)
	{
		preferences.putInteger(pref.toString(), maxLevelReached); 
		preferences.flush();
	}
	
	/**
	 * Private copy of the Easy row count, only current after the getter or setter below has run;
	 * all later pairs follow the same pattern.
	 */
	private static int cantidadRowsPuzzleEasy;
	
	/**
	 * With no stored value the default 3 is saved through the setter, which also fills the private
	 * copy that is then returned.
	 */
	public static int getCantidadRowsPuzzleEasy()
	{
		if(preferences.contains(EnumPreferences.CANTIDAD_ROWS_PUZZLE_EASY.toString()))
			cantidadRowsPuzzleEasy = preferences.getInteger(EnumPreferences.CANTIDAD_ROWS_PUZZLE_EASY.toString());
		else
			setCantidadRowsPuzzleEasy(3);
		
		return cantidadRowsPuzzleEasy;		
	}
	
	/**
	 * The private copy is set first so the getter's fallback branch can return it; the store is
	 * then written and flushed.
	 */
	public static void setCantidadRowsPuzzleEasy(int cantidadRowsPuzzleEasy)
	{
		Config.cantidadRowsPuzzleEasy = cantidadRowsPuzzleEasy;			
		preferences.putInteger(EnumPreferences.CANTIDAD_ROWS_PUZZLE_EASY.toString(), cantidadRowsPuzzleEasy);
		preferences.flush();		
	}	
	
	private static int cantidadColsPuzzleEasy;
	
	/**
	 * Default 2 columns, so a fresh Easy board is 3 rows by 2 columns, 6 pieces.
	 */
	public static int getCantidadColsPuzzleEasy()
	{
		if(preferences.contains(EnumPreferences.CANTIDAD_COLS_PUZZLE_EASY.toString()))
			cantidadColsPuzzleEasy = preferences.getInteger(EnumPreferences.CANTIDAD_COLS_PUZZLE_EASY.toString());
		else
			setCantidadColsPuzzleEasy(2);
		
		return cantidadColsPuzzleEasy;		
	}
	
	public static void setCantidadColsPuzzleEasy(int cantidadColsPuzzleEasy)
	{
		Config.cantidadColsPuzzleEasy = cantidadColsPuzzleEasy;			
		preferences.putInteger(EnumPreferences.CANTIDAD_COLS_PUZZLE_EASY.toString(), cantidadColsPuzzleEasy);
		preferences.flush();		
	}	
	
	private static int cantidadRowsPuzzleNormal;
	
	/**
	 * Default 3 rows when nothing is stored yet.
	 */
	public static int getCantidadRowsPuzzleNormal()
	{
		if(preferences.contains(EnumPreferences.CANTIDAD_ROWS_PUZZLE_NORMAL.toString()))
			cantidadRowsPuzzleNormal = preferences.getInteger(EnumPreferences.CANTIDAD_ROWS_PUZZLE_NORMAL.toString());
		else
			setCantidadRowsPuzzleNormal(3);
		
		return cantidadRowsPuzzleNormal;		
	}
	
	public static void setCantidadRowsPuzzleNormal(int cantidadRowsPuzzleNormal)
	{
		Config.cantidadRowsPuzzleNormal = cantidadRowsPuzzleNormal;			
		preferences.putInteger(EnumPreferences.CANTIDAD_ROWS_PUZZLE_NORMAL.toString(), cantidadRowsPuzzleNormal);
		preferences.flush();		
	}	
	
	
	private static int cantidadColsPuzzleNormal;

	/**
	 * Default 3 columns, so a fresh Normal board is 3 by 3, 9 pieces.
	 */
	public static int getCantidadColsPuzzleNormal()
	{
		if(preferences.contains(EnumPreferences.CANTIDAD_COLS_PUZZLE_NORMAL.toString()))
			cantidadColsPuzzleNormal = preferences.getInteger(EnumPreferences.CANTIDAD_COLS_PUZZLE_NORMAL.toString());
		else
			setCantidadColsPuzzleNormal(3);
		
		return cantidadColsPuzzleNormal;		
	}
	
	public static void setCantidadColsPuzzleNormal(int cantidadColsPuzzleNormal)
	{
		Config.cantidadColsPuzzleNormal = cantidadColsPuzzleNormal;			
		preferences.putInteger(EnumPreferences.CANTIDAD_COLS_PUZZLE_NORMAL.toString(), cantidadColsPuzzleNormal);
		preferences.flush();		
	}	

	private static int cantidadRowsPuzzleHard;
	
	/**
	 * Default 4 rows when nothing is stored yet.
	 */
	public static int getCantidadRowsPuzzleHard()
	{
		if(preferences.contains(EnumPreferences.CANTIDAD_ROWS_PUZZLE_HARD.toString()))
			cantidadRowsPuzzleHard = preferences.getInteger(EnumPreferences.CANTIDAD_ROWS_PUZZLE_HARD.toString());
		else
			setCantidadRowsPuzzleHard(4);
		
		return cantidadRowsPuzzleHard;		
	}
	
	public static void setCantidadRowsPuzzleHard(int cantidadRowsPuzzleHard)
	{
		Config.cantidadRowsPuzzleHard = cantidadRowsPuzzleHard;			
		preferences.putInteger(EnumPreferences.CANTIDAD_ROWS_PUZZLE_HARD.toString(), cantidadRowsPuzzleHard);
		preferences.flush();		
	}	
	
	private static int cantidadColsPuzzleHard;
	
	/**
	 * Default 5 columns, so a fresh Hard board is 4 by 5, 20 pieces.
	 */
	public static int getCantidadColsPuzzleHard()
	{
		if(preferences.contains(EnumPreferences.CANTIDAD_COLS_PUZZLE_HARD.toString()))
			cantidadColsPuzzleHard = preferences.getInteger(EnumPreferences.CANTIDAD_COLS_PUZZLE_HARD.toString());
		else
			setCantidadColsPuzzleHard(5);
		
		return cantidadColsPuzzleHard;		
	}
	
	public static void setCantidadColsPuzzleHard(int cantidadColsPuzzleHard)
	{
		Config.cantidadColsPuzzleHard = cantidadColsPuzzleHard;			
		preferences.putInteger(EnumPreferences.CANTIDAD_COLS_PUZZLE_HARD.toString(), cantidadColsPuzzleHard);
		preferences.flush();		
	}	
	
	private static int cantidadRowsPuzzleGod;
	
	/**
	 * Default 6 rows when nothing is stored yet.
	 */
	public static int getCantidadRowsPuzzleGod()
	{
		if(preferences.contains(EnumPreferences.CANTIDAD_ROWS_PUZZLE_GOD.toString()))
			cantidadRowsPuzzleGod = preferences.getInteger(EnumPreferences.CANTIDAD_ROWS_PUZZLE_GOD.toString());
		else
			setCantidadRowsPuzzleGod(6);
		
		return cantidadRowsPuzzleGod;		
	}
	
	public static void setCantidadRowsPuzzleGod(int cantidadRowsPuzzleGod)
	{
		Config.cantidadRowsPuzzleGod = cantidadRowsPuzzleGod;			
		preferences.putInteger(EnumPreferences.CANTIDAD_ROWS_PUZZLE_GOD.toString(), cantidadRowsPuzzleGod);
		preferences.flush();		
	}	
	
	private static int cantidadColsPuzzleGod;
	
	/**
	 * Default 6 columns, so a fresh God board is 6 by 6, 36 pieces.
	 */
	public static int getCantidadColsPuzzleGod()
	{
		if(preferences.contains(EnumPreferences.CANTIDAD_COLS_PUZZLE_GOD.toString()))
			cantidadColsPuzzleGod = preferences.getInteger(EnumPreferences.CANTIDAD_COLS_PUZZLE_GOD.toString());
		else
			setCantidadColsPuzzleGod(6);
		
		return cantidadColsPuzzleGod;		
	}
	
	public static void setCantidadColsPuzzleGod(int cantidadColsPuzzleGod)
	{
		Config.cantidadColsPuzzleGod = cantidadColsPuzzleGod;			
		preferences.putInteger(EnumPreferences.CANTIDAD_COLS_PUZZLE_GOD.toString(), cantidadColsPuzzleGod);
		preferences.flush();		
	}	
	
	private static int segundosTotalesEasy;
	
	/**
	 * Default 40 for Easy; the defaults rise with difficulty as 40, 80, 180 and 300.
	 */
	public static int getSegundosTotalesEasy()
	{
		if(preferences.contains(EnumPreferences.SEGUNDOS_TOTALES_EASY.toString()))
			segundosTotalesEasy = preferences.getInteger(EnumPreferences.SEGUNDOS_TOTALES_EASY.toString());
		else
			setSegundosTotalesEasy(40);
		
		return segundosTotalesEasy;		
	}
	
	public static void setSegundosTotalesEasy(int segundosTotalesEasy)
	{
		Config.segundosTotalesEasy = segundosTotalesEasy;			
		preferences.putInteger(EnumPreferences.SEGUNDOS_TOTALES_EASY.toString(), segundosTotalesEasy);
		preferences.flush();		
	}	
	
	private static int segundosTotalesNormal;
		
	/**
	 * Default 80 when nothing is stored yet.
	 */
	public static int getSegundosTotalesNormal()
	{
		if(preferences.contains(EnumPreferences.SEGUNDOS_TOTALES_NORMAL.toString()))
			segundosTotalesNormal = preferences.getInteger(EnumPreferences.SEGUNDOS_TOTALES_NORMAL.toString());
		else
			setSegundosTotalesNormal(80);
		
		return segundosTotalesNormal;		
	}
	
	public static void setSegundosTotalesNormal(int segundosTotalesNormal)
	{
		Config.segundosTotalesNormal = segundosTotalesNormal;			
		preferences.putInteger(EnumPreferences.SEGUNDOS_TOTALES_NORMAL.toString(), segundosTotalesNormal);
		preferences.flush();		
	}	

	private static int segundosTotalesHard;
	
	/**
	 * Default 180 when nothing is stored yet.
	 */
	public static int getSegundosTotalesHard()
	{
		if(preferences.contains(EnumPreferences.SEGUNDOS_TOTALES_HARD.toString()))
			segundosTotalesHard = preferences.getInteger(EnumPreferences.SEGUNDOS_TOTALES_HARD.toString());
		else
			setSegundosTotalesHard(180);
		
		return segundosTotalesHard;		
	}
	
	public static void setSegundosTotalesHard(int segundosTotalesHard)
	{
		Config.segundosTotalesHard = segundosTotalesHard;			
		preferences.putInteger(EnumPreferences.SEGUNDOS_TOTALES_HARD.toString(), segundosTotalesHard);
		preferences.flush();		
	}	

	private static int segundosTotalesGod;
	
	/**
	 * Default 300 when nothing is stored yet.
	 */
	public static int getSegundosTotalesGod()
	{
		if(preferences.contains(EnumPreferences.SEGUNDOS_TOTALES_GOD.toString()))
			segundosTotalesGod = preferences.getInteger(EnumPreferences.SEGUNDOS_TOTALES_GOD.toString());
		else
			setSegundosTotalesGod(300);
		
		return segundosTotalesGod;		
	}
	
	public static void setSegundosTotalesGod(int segundosTotalesGod)
	{
		Config.segundosTotalesGod = segundosTotalesGod;			
		preferences.putInteger(EnumPreferences.SEGUNDOS_TOTALES_GOD.toString(), segundosTotalesGod);
		preferences.flush();		
	}	

	
	private static int cantidadMovimientosTotalesEasy;
	
	/**
	 * Default 15 for Easy; the defaults rise with difficulty as 15, 25, 45 and 80.
	 */
	public static int getCantidadMovimientosTotalesEasy()
	{
		if(preferences.contains(EnumPreferences.MOVIMIENTOS_TOTALES_EASY.toString()))
			cantidadMovimientosTotalesEasy = preferences.getInteger(EnumPreferences.MOVIMIENTOS_TOTALES_EASY.toString());
		else
			setCantidadMovimientosTotalesEasy(15);
		
		return cantidadMovimientosTotalesEasy;		
	}
	
	public static void setCantidadMovimientosTotalesEasy(int cantidadMovimientosTotalesEasy)
	{
		Config.cantidadMovimientosTotalesEasy = cantidadMovimientosTotalesEasy;			
		preferences.putInteger(EnumPreferences.MOVIMIENTOS_TOTALES_EASY.toString(), cantidadMovimientosTotalesEasy);
		preferences.flush();		
	}	

	
	private static int cantidadMovimientosTotalesNormal;
		
	/**
	 * Default 25 when nothing is stored yet.
	 */
	public static int getCantidadMovimientosTotalesNormal()
	{
		if(preferences.contains(EnumPreferences.MOVIMIENTOS_TOTALES_NORMAL.toString()))
			cantidadMovimientosTotalesNormal = preferences.getInteger(EnumPreferences.MOVIMIENTOS_TOTALES_NORMAL.toString());
		else
			setCantidadMovimientosTotalesNormal(25);
		
		return cantidadMovimientosTotalesNormal;		
	}
	
	public static void setCantidadMovimientosTotalesNormal(int cantidadMovimientosTotalesNormal)
	{
		Config.cantidadMovimientosTotalesNormal = cantidadMovimientosTotalesNormal;			
		preferences.putInteger(EnumPreferences.MOVIMIENTOS_TOTALES_NORMAL.toString(), cantidadMovimientosTotalesNormal);
		preferences.flush();		
	}	

	private static int cantidadMovimientosTotalesHard;
	
	/**
	 * Default 45 when nothing is stored yet.
	 */
	public static int getCantidadMovimientosTotalesHard()
	{
		if(preferences.contains(EnumPreferences.MOVIMIENTOS_TOTALES_HARD.toString()))
			cantidadMovimientosTotalesHard = preferences.getInteger(EnumPreferences.MOVIMIENTOS_TOTALES_HARD.toString());
		else
			setCantidadMovimientosTotalesHard(45);
				
		return cantidadMovimientosTotalesHard;		
	}
	
	public static void setCantidadMovimientosTotalesHard(int cantidadMovimientosTotalesHard)
	{
		Config.cantidadMovimientosTotalesHard = cantidadMovimientosTotalesHard;			
		preferences.putInteger(EnumPreferences.MOVIMIENTOS_TOTALES_HARD.toString(), cantidadMovimientosTotalesHard);
		preferences.flush();		
	}	
	
	
	private static int cantidadMovimientosTotalesGod;
	
	/**
	 * Default 80 when nothing is stored yet.
	 */
	public static int getCantidadMovimientosTotalesGod()
	{
		if(preferences.contains(EnumPreferences.MOVIMIENTOS_TOTALES_GOD.toString()))
			cantidadMovimientosTotalesGod = preferences.getInteger(EnumPreferences.MOVIMIENTOS_TOTALES_GOD.toString());
		else
			setCantidadMovimientosTotalesGod(80);
		return cantidadMovimientosTotalesGod;		
	}
	
	public static void setCantidadMovimientosTotalesGod(int cantidadMovimientosTotalesGod)
	{
		Config.cantidadMovimientosTotalesGod = cantidadMovimientosTotalesGod;			
		preferences.putInteger(EnumPreferences.MOVIMIENTOS_TOTALES_GOD.toString(), cantidadMovimientosTotalesGod);
		preferences.flush();		
	}	
				
	/**
	 * Maps the pair to its key, then reads it through getLevelReached, so an unplayed pair yields
	 * 1 and creates its key.
	 */
	public static int getMaxLevelReached(MainClass.Modes mode, MainClass.Dificults dificult)
	{
		return getLevelReached(getPreferenceMaxLevelReached(mode, dificult));
	}

	/**
	 * Stores the given level unconditionally; it does not compare with the saved value, so the
	 * caller decides whether it is a new maximum.
	 */
	public static void setMaxLevelReached(MainClass.Modes mode, MainClass.Dificults dificult, int maxLevelReached)
	{
		setLevelReached(getPreferenceMaxLevelReached(mode, dificult),maxLevelReached);
	}	
	
	/**
	 * Key names put difficulty before mode, and mode TIME maps to the TIMER suffix: for example
	 * mode TIME with difficulty HARD gives MAX_LEVEL_REACHED_HARD_TIMER. The value stays null for
	 * any mode or difficulty not matched by the cases, and the callers above then fail on that
	 * null.
	 */
	private static EnumPreferences getPreferenceMaxLevelReached(MainClass.Modes mode, MainClass.Dificults dificult)
	{
		EnumPreferences pref = null;

		// The outer switch picks the mode and each inner switch the difficulty, giving twelve keys
		// for three modes times four difficulties.
		switch(mode)
		{
			case NORMAL:	
				switch(dificult)
				{
					case EASY:
						pref = EnumPreferences.MAX_LEVEL_REACHED_EASY_NORMAL;
					break;
					case NORMAL:
						pref = EnumPreferences.MAX_LEVEL_REACHED_NORMAL_NORMAL;
					break;
					case HARD:
						pref = EnumPreferences.MAX_LEVEL_REACHED_HARD_NORMAL;
					break;
					case GOD:
						pref = EnumPreferences.MAX_LEVEL_REACHED_GOD_NORMAL;
					break;
				}
			break;
			case TIME:
				switch(dificult)
				{
					case EASY:
						pref = EnumPreferences.MAX_LEVEL_REACHED_EASY_TIMER;
					break;
					case NORMAL:
						pref = EnumPreferences.MAX_LEVEL_REACHED_NORMAL_TIMER;
					break;
					case HARD:
						pref = EnumPreferences.MAX_LEVEL_REACHED_HARD_TIMER;
					break;
					case GOD:
						pref = EnumPreferences.MAX_LEVEL_REACHED_GOD_TIMER;
					break;
				}
			break;
			case CHALLENGE:
				switch(dificult)
				{
					case EASY:
						pref = EnumPreferences.MAX_LEVEL_REACHED_EASY_CHALLENGE;
					break;
					case NORMAL:
						pref = EnumPreferences.MAX_LEVEL_REACHED_NORMAL_CHALLENGE;
					break;
					case HARD:
						pref = EnumPreferences.MAX_LEVEL_REACHED_HARD_CHALLENGE;
					break;
					case GOD:
						pref = EnumPreferences.MAX_LEVEL_REACHED_GOD_CHALLENGE;
					break;
				}
			break;
		}		
		return pref;
	}
	
	/**
	 * Returns 0 for a difficulty none of the cases match; like every switch on an enum, it throws
	 * NullPointerException if dif is null.
	 */
	public static int getCantidadRowsPuzzle(MainClass.Dificults dif)
	{
		int rta = 0;
		switch(dif)
		{
			case EASY:
				rta = Config.getCantidadRowsPuzzleEasy(); 
			break;
			case NORMAL:
				rta = Config.getCantidadRowsPuzzleNormal();
			break;
			case HARD:
				rta = Config.getCantidadRowsPuzzleHard();
			break;
			case GOD:
				rta = Config.getCantidadRowsPuzzleGod(); 
			break;
		}
		return rta;
	}

	/**
	 * Same dispatch as the row count, with the column getters; 0 if no case matches.
	 */
	public static int getCantidadColsPuzzle(MainClass.Dificults dif)
	{
		int rta = 0;
		switch(dif)
		{
			case EASY:
				rta = Config.getCantidadColsPuzzleEasy(); 
			break;
			case NORMAL:
				rta = Config.getCantidadColsPuzzleNormal();
			break;
			case HARD:
				rta = Config.getCantidadColsPuzzleHard();
			break;
			case GOD:
				rta = Config.getCantidadColsPuzzleGod(); 
			break;
		}
		return rta;
	}

	/**
	 * Dispatches to the per-difficulty seconds getters, each of which may first store its default;
	 * 0 if no case matches.
	 */
	public static int getSegundosTotales(MainClass.Dificults dif)
	{
		int rta = 0;
		switch(dif)
		{
			case EASY:
				rta =  Config.getSegundosTotalesEasy();
			break;
			case NORMAL:
				rta = Config.getSegundosTotalesNormal();
			break;
			case HARD:
				rta = Config.getSegundosTotalesHard();
			break;
			case GOD:
				rta =  Config.getSegundosTotalesGod();
			break;
		}
		return rta;
	}

	/**
	 * Dispatches to the per-difficulty move-count getters in the same way; 0 if no case matches.
	 */
	public static int getCantidadMovimientosTotales(MainClass.Dificults dif)
	{
		int rta = 0;
		switch(dif)
		{
			case EASY:
				rta =  Config.getCantidadMovimientosTotalesEasy();
			break;
			case NORMAL:
				rta = Config.getCantidadMovimientosTotalesNormal();
			break;
			case HARD:
				rta = Config.getCantidadMovimientosTotalesHard();
			break;
			case GOD:
				rta =  Config.getCantidadMovimientosTotalesGod();
			break;
		}
		return rta;
	}
	
	/**
	 * Must be called before anything else in this class; calling it again with another name
	 * switches every later read and write to that store.
	 */
	public static void LoadConfig(String preferencesName)
	{
		Config.preferencesName = preferencesName;
		preferences = Gdx.app.getPreferences(Config.preferencesName);
	}
	
}
