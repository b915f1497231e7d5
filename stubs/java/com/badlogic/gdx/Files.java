/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
	public FileHandle internal(String path);
}
