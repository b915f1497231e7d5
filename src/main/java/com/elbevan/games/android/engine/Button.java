package com.elbevan.games.android.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.actors.Image;

/**
 * An image placed in reference units; a touch down and up on it calls its click listener.
 */
public class Button extends Image {

	public interface ClickListener {
		void onClick(Button button);
	}

	public Object tag;
	public ClickListener clickListener;

	/** The sprite's size, scaled. */
	public Button(String name, Sprite sprite, int x, int y) {
		this(name, sprite, x, y, sprite.getWidth());
	}

	/** width reference units wide, keeping the sprite's proportions. */
	public Button(String name, Sprite sprite, int x, int y, float width) {
		super(name, sprite);
		this.width = CoordinadesConverter.GetWidth(width);
		// Height keeps the sprite's aspect. A 200 x 100 sprite at width 300 is 150 reference units
		// high, then scaled.
		this.height = CoordinadesConverter.GetHeight(sprite.getHeight() * width / sprite.getWidth());
		this.x = CoordinadesConverter.GetX(x);
		// GetY takes the already scaled height, which is why it comes after the height line.
		this.y = CoordinadesConverter.GetY(y, this.height, Gdx.graphics.getHeight());
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		// Claims every touch down so that this button gets the matching touchUp.
		return true;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		// A click needs the lift inside the bounds, in local coordinates. Lifting elsewhere
		// cancels it.
		if (clickListener != null && x >= 0 && x < width && y >= 0 && y < height)
			clickListener.onClick(this);
	}
}
