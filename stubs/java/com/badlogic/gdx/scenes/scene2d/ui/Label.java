/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
	public CharSequence text;

	public Label(CharSequence text, LabelStyle style, String name) {
		super(name);
		this.text = text;
	}

	public void setText(CharSequence text) {
		this.text = text;
	}

	public static class LabelStyle {
		public LabelStyle(BitmapFont font, Color fontColor) {
		}
	}
}
