/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class Sprite extends TextureRegion {
	public Sprite(Texture texture) {
		super(texture, 0, 0, texture.getWidth(), texture.getHeight());
	}

	public Sprite(TextureRegion region) {
		super(region.texture, region.regionX, region.regionY, region.regionWidth, region.regionHeight);
	}

	public float getWidth() {
		return regionWidth;
	}

	public float getHeight() {
		return regionHeight;
	}
}
