package com.cynenex.ulka133187;

/**
 * to notify the listener on background task completion and its return type.
 *
 * @param <T>
 *            return type of respective AsyncTask
 */

interface AsyncTaskCompleteListener<T> {

	/**
	 * Receives the background task's result of type T once it finishes.
	 */
	public void onTaskComplete(T result);

	/**
	 * Asks the listener to start another HTTP task.
	 */
	public void launchNewHttpTask();
}
