/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** A rectangle of a texture, x and y from the texture's top left. */
public class TextureRegion {
	public final Texture texture;
	public final int regionX, regionY, regionWidth, regionHeight;

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.regionX = x;
		this.regionY = y;
		this.regionWidth = width;
		this.regionHeight = height;
	}

	/** Cuts the region into whole tiles of the given size, [row][col] from the top left. */
	public TextureRegion[][] split(int tileWidth, int tileHeight) {
		int rows = regionHeight / tileHeight;
		int cols = regionWidth / tileWidth;
		TextureRegion[][] tiles = new TextureRegion[rows][cols];
		for (int row = 0; row < rows; row++)
			for (int col = 0; col < cols; col++)
				tiles[row][col] = new TextureRegion(texture, regionX + col * tileWidth,
						regionY + row * tileHeight, tileWidth, tileHeight);
		return tiles;
	}
}
