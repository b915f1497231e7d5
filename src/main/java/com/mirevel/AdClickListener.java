/*
 * Passes each click on its view to the AdController it was built with.
 */
package com.mirevel;

import android.view.View;

final class AdClickListener implements View.OnClickListener {
	private AdController adController;
	
	AdClickListener (AdController adController) {
		this.adController = adController;
	}
	
	@Override
	public final void onClick (View v) {
		adController.handleClick();
	}
}
