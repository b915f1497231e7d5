package com.mirevel;

import android.view.MotionEvent;
import android.view.View;

final class AdTouchListener implements View.OnTouchListener {
	AdTouchListener (AdController adController) {
		
	}
	
	// Cancels every touch gesture on the view and lets it propagate unconsumed
	@Override
	public final boolean onTouch  (View v, MotionEvent event) {
		// The view's own touch handling then sees ACTION_CANCEL instead of the real action, so no
		// press or click registers.
		event.setAction(MotionEvent.ACTION_CANCEL);
		return false ;
	}
}
