/*
 * Checks that each of the three ad click listeners passes one click to its controller, counted
 * through an overriding handleClick, and that the touch listener declines a touch.
 */
package com.mirevel;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdListenersTest {
	private int clicks;

	@Test
	public void clickListenersHandClicksToTheControllerAndTouchesAreCancelled() {
		AdController controller = new AdController() {
			@Override
			void handleClick() {
				clicks++;
			}
		};
		View view = new View(RuntimeEnvironment.getApplication());
		new AdButtonClickListener(controller).onClick(view);
		new AdClickListener(controller).onClick(view);
		new AdOverlayClickListener(controller).onClick(view);
		assertEquals(3, clicks);

		MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
		assertFalse(new AdTouchListener(controller).onTouch(view, event));
		// The listener rewrites the event it was given in place, so the action read after onTouch
		// is ACTION_CANCEL rather than ACTION_DOWN.
		assertEquals(MotionEvent.ACTION_CANCEL, event.getAction());
	}
}
