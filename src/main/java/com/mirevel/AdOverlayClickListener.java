/*
 * Hands each click on its view to the stored AdController; the listener keeps no other state.
 */
package com.mirevel;

import android.view.View;

final class AdOverlayClickListener implements View.OnClickListener {
	private AdController adController;
	
	AdOverlayClickListener (AdController adController) {
		this.adController = adController;
	}
	
	@Override
	public final void onClick (View v) {
		adController.handleClick();
	}
}
