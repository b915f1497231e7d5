/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a pack file: each page starts after a blank line with its image's file name and its
 * settings; then each region's name, followed by its indented "xy" and "size".
 */
public class TextureAtlas {
	private final Map<String, TextureRegion> regions = new HashMap<String, TextureRegion>();

	public TextureAtlas(FileHandle packFile) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.read(), "UTF-8"));
			Texture page = null;
			String name = null;
			int[] xy = null;
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().isEmpty()) {
					page = null;
				} else if (page == null) {
					page = new Texture(packFile.sibling(line.trim()));
				} else if (!Character.isWhitespace(line.charAt(0))) {
					name = line.contains(":") ? null : line.trim();
				} else if (name != null && line.trim().startsWith("xy:")) {
					// Only xy and size are read; rotate, orig, offset and index are ignored,
					// unlike libGDX.
					xy = values(line);
				} else if (name != null && line.trim().startsWith("size:")) {
					int[] size = values(line);
					regions.put(name, new TextureRegion(page, xy[0], xy[1], size[0], size[1]));
				}
			}
			reader.close();
		} catch (IOException e) {
			throw new RuntimeException("Error reading pack file: " + packFile.path(), e);
		}
	}

	private static int[] values(String line) {
		String[] parts = line.substring(line.indexOf(':') + 1).split(",");
		return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
	}

	/** A new sprite of the named region, or null when the atlas has none. */
	public Sprite createSprite(String name) {
		TextureRegion region = regions.get(name);
		return region == null ? null : new Sprite(region);
	}
}
