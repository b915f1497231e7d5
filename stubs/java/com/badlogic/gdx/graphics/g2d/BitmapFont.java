/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;

/** Only opens its font file, so a missing font fails as in the engine; no glyph is drawn. */
public class BitmapFont {
	public BitmapFont(FileHandle fontFile, boolean flip) {
		try {
			fontFile.read().close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
