/*
 * Loads and holds the game's shared graphics in static fields: a bitmap font, a standalone gift
 * image, per-level images from separate JPEG files, and screen sprites cut from one texture atlas
 * into hashtables keyed by per-screen enums. Load must run before any field is read, since every
 * field starts null. When the main instance's usePreviews flag is set, Load reads only the preview
 * files, and getImgLevel loads each full level image the first time it is asked for, then keeps it
 * in the array. Sound playback is a one-line wrapper.
 */
package com.elbevan.games.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.Hashtable;

public class Assets {
	
	// Fonts
	public static BitmapFont fuente;
	// TextureAtlas
	static TextureAtlas atlas;
	// Imagenes que No se guardan en el Atlas
	public static Sprite[] imgLevels, imgLevelPreviews;
	public static Sprite imgPubliNavidad;
	// Imagenes que se guardan en el Atlas
	public static Hashtable<Object, Sprite> imgMenu, imgModeSelection, imgDificult, imgLevelSelection, imgGame;
	// Enum para las claves de las hashtables
	public enum EnumImgMenu { BACKGROUND, PLAY, SETTINGS, EXIT }
	/**
	 * Tables hold Sprite values, keyed by any object. A key from the wrong enum just returns
	 * null.
	 */
	public enum EnumImgModeSelection { BACKGROUND, HEADER, NORMAL, TIME, CHALLENGE, BACK }
	public enum EnumImgDificult { BACKGROUND, HEADER, EASY, NORMAL, HARD, GOD, BACK }
	public enum EnumImgLevelSelection { BACKGROUND, HEADER, LOCK }
	public enum EnumImgGame { BACKGROUND, HEADER, FOOTER, BACK, NEXT, RETRY }
	
	// Funciones útiles
	public static Sprite getImgLevel(int nivel){
		// The level number is 1-based: level 3 uses index 2 and file data/Levels/3.jpg. Without
		// previews, Load has already filled the slot, so it is returned as is. A level of 0 or
		// above the level count throws ArrayIndexOutOfBoundsException.
		if (MainClass.instance.usePreviews && imgLevels[nivel - 1] == null)
			imgLevels[nivel - 1] = new Sprite(new Texture(Gdx.files.internal("data/Levels/" + Integer.toString(nivel) + ".jpg")));			
		return imgLevels[nivel - 1]; 
	}	
	
	public static void Load(){
		
		// The false argument loads the font unflipped, for a y-up camera.
		fuente = new BitmapFont(Gdx.files.internal("data/480/ocr_a.fnt"), false);
		
		imgPubliNavidad 	= new Sprite(new Texture(Gdx.files.internal("data/480/GiftChristmas.png")));
		
		// Levels
		imgLevels = new Sprite[Config.CantidadNiveles];
		// Both arrays get one slot per level, but the loop fills only one of them, chosen by the
		// flag. The other stays all null until getImgLevel fills full images on demand.
		imgLevelPreviews = new Sprite[Config.CantidadNiveles];
		for (int i = 0; i < Config.CantidadNiveles; i++){
			// Files are numbered from 1, so index 0 loads 1.jpg, or 1preview.jpg when previews are
			// used.
			if (!MainClass.instance.usePreviews)
				imgLevels[i] = new Sprite(new Texture(Gdx.files.internal("data/Levels/" + Integer.toString(i + 1) + ".jpg")));
			else
				imgLevelPreviews[i] = new Sprite(new Texture(Gdx.files.internal("data/Levels/" + Integer.toString(i + 1) + "preview.jpg")));		
		}
		
		// Atlas
		atlas 				= new TextureAtlas(Gdx.files.internal("data/480/pack"));
		
		//Menu
		imgMenu = new Hashtable<Object, Sprite>();
		// Each createSprite call makes a separate Sprite, so the BACKGROUND entries of the five
		// tables share one atlas region but not one object. If a region name is absent,
		// createSprite returns null and Hashtable.put throws NullPointerException, which aborts
		// the rest of Load.
		imgMenu.put(EnumImgMenu.BACKGROUND,		atlas.createSprite("LevelSelectionBackground"));
		imgMenu.put(EnumImgMenu.PLAY, 			atlas.createSprite("btnPlay"));
		imgMenu.put(EnumImgMenu.SETTINGS, 		atlas.createSprite("btnSettings"));
		imgMenu.put(EnumImgMenu.EXIT, 			atlas.createSprite("btnExit"));		
		
		//ModeSelection
		imgModeSelection = new Hashtable<Object, Sprite>();
		imgModeSelection.put(EnumImgModeSelection.BACKGROUND,	atlas.createSprite("LevelSelectionBackground"));
		imgModeSelection.put(EnumImgModeSelection.HEADER, 		atlas.createSprite("ModeSelectionHeader"));
		imgModeSelection.put(EnumImgModeSelection.NORMAL, 		atlas.createSprite("btnModeNormal"));
		imgModeSelection.put(EnumImgModeSelection.TIME, 		atlas.createSprite("btnModeTime"));
		imgModeSelection.put(EnumImgModeSelection.CHALLENGE, 	atlas.createSprite("btnModeChalenge"));
		imgModeSelection.put(EnumImgModeSelection.BACK, 		atlas.createSprite("btnModeBack"));
		
		//DificultSelection
		imgDificult = new Hashtable<Object, Sprite>();
		imgDificult.put(EnumImgDificult.BACKGROUND, atlas.createSprite("LevelSelectionBackground"));
		imgDificult.put(EnumImgDificult.HEADER, 	atlas.createSprite("dificultSelectionHeader"));
		imgDificult.put(EnumImgDificult.EASY, 		atlas.createSprite("btnEasy"));
		imgDificult.put(EnumImgDificult.NORMAL, 	atlas.createSprite("btnNormal"));
		imgDificult.put(EnumImgDificult.HARD, 		atlas.createSprite("btnHard"));
		imgDificult.put(EnumImgDificult.GOD, 		atlas.createSprite("btnGod"));
		imgDificult.put(EnumImgDificult.BACK, 		atlas.createSprite("btnDificultSelectionBack"));
		
		//LevelSelection
		imgLevelSelection = new Hashtable<Object, Sprite>();
		imgLevelSelection.put(EnumImgLevelSelection.BACKGROUND, atlas.createSprite("LevelSelectionBackground"));
		imgLevelSelection.put(EnumImgLevelSelection.HEADER, 	atlas.createSprite("levelSelection"));
		imgLevelSelection.put(EnumImgLevelSelection.LOCK, 		atlas.createSprite("lock"));
		
		//Game
		imgGame = new Hashtable<Object, Sprite>();
		imgGame.put(EnumImgGame.BACKGROUND, atlas.createSprite("LevelSelectionBackground"));
		imgGame.put(EnumImgGame.HEADER, 	atlas.createSprite("GameHeader"));
		imgGame.put(EnumImgGame.FOOTER, 	atlas.createSprite("GameFooter"));
		imgGame.put(EnumImgGame.BACK, 		atlas.createSprite("btnGameBack"));
		imgGame.put(EnumImgGame.NEXT, 		atlas.createSprite("btnGameNext"));
		imgGame.put(EnumImgGame.RETRY, 		atlas.createSprite("btnGameRetry"));
	}
	
	// Funciones para sonido
	public static void playSound(Sound sonido) {
	    // Volume 1 is full volume. The sound must be non-null.
	    sonido.play(1);
	}
	
}
