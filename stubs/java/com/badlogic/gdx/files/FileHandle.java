/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/** A file among the app's assets. */
public class FileHandle {
	private final String path;
	private final AssetManager assets;

	public FileHandle(String path, AssetManager assets) {
		this.path = path;
		this.assets = assets;
	}

	public String path() {
		return path;
	}

	/** The file beside this one with the given name. */
	public FileHandle sibling(String name) {
		return new FileHandle(path.substring(0, path.lastIndexOf('/') + 1) + name, assets);
	}

	/** Opens the file; a missing asset throws. */
	public InputStream read() {
		try {
			// Throws RuntimeException, not libGDX's GdxRuntimeException.
			return assets.open(path);
		} catch (IOException e) {
			throw new RuntimeException("File not found: " + path, e);
		}
	}
}
