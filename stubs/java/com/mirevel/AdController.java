/* Stand-in for the ad SDK's controller: no ad service is rebuilt; a click is only logged. */
package com.mirevel;

import android.util.Log;

class AdController {
	void handleClick() {
		Log.i("AdController", "click");
	}
}
