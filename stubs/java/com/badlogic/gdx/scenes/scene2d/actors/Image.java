/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx.scenes.scene2d.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** As wide and high as its region. */
public class Image extends Actor {
	public Image(String name, TextureRegion region) {
		super(name);
		width = region.regionWidth;
		height = region.regionHeight;
	}
}
