package com.cynenex.ulka133187;

/**
 * This interface has various callback listener mentioned below
 *
 */
public interface AdCallbackListener {

	/**
	 * Callback for Mraid ads, which calls back the application, on different
	 * state of the ad.
	 * 
	 */
	public interface MraidCallbackListener {

		/**
		 * Callback could be called when any error occur
		 * 
		 * @param error
		 *            error during ad loading process
		 */
		public void onErrorListener(String error);

		/**
		 * Callback could be called when ad is loaded in webview
		 */
		public void onAdLoadedListener();

		/**
		 * Callback could be called when ad is started loading in webview
		 */
		public void onAdLoadingListener();

		/**
		 * Callback could be called when ad is resized/expanding
		 */
		public void onAdExpandedListner();

		/**
		 * Callback could be called to close the expanded ad view
		 */
		public void onCloseListener();

		/**
		 * Callback could be called when ad is clicked
		 */
		public void onAdClickListener();
	}

	/**
	 * to get the ad call status
	 * 
	 * @param error
	 *            reason of failing of ad call
	 */
	public void onAdError(String error);

	/**
	 * On closed of smart wall dialog
	 */

	public void onSmartWallAdClosed();

	/**
	 * on showing of the smart wall dialog
	 */
	public void onSmartWallAdShowing();

	/**
	 * Callback is called when there is any SDK integration problem
	 * 
	 * @param error
	 *            , description of exception occurred
	 */
	public void onSDKIntegrationError(String error);

	/**
	 * user opt-in result
	 * 
	 */

	interface OptinListener {
		/**
		 * Showing opt-in dialog
		 */
		public void showingDialog();

		/**
		 * user opt-in:- true, opt-out:- false
		 */
		public void optinResult(boolean optinResult);
	}

}
