/*
 * Routes clicks from an attached view to the AdController given at construction.
 */
package com.mirevel;

import android.view.View;

final class AdButtonClickListener implements View.OnClickListener {
	private AdController adController;
	
	AdButtonClickListener (AdController adController) {
		this.adController = adController;
	}
	
	@Override
	public final void onClick (View v) {
		// The clicked view is not used.
		adController.handleClick();
	}
}
