package com.elbevan.games.android.engine;

import android.os.SystemClock;

import java.util.Observable;

/**
 * Counts the seconds since Start; when they reach the total time, Update stops it and notifies
 * the observers.
 */
public class Timer extends Observable {
	private long totalTime;
	private long startTime;
	private long secondsElapsed;
	private boolean started;

	public void setTotalTime(long seconds) {
		totalTime = seconds;
	}

	public void Start() {
		startTime = SystemClock.uptimeMillis();
		secondsElapsed = 0;
		started = true;
	}

	public void Stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** The seconds elapsed. */
	public long Update() {
		if (started) {
			// Whole seconds, truncated, so 1.5 s reads as 1. uptimeMillis doesn't count deep
			// sleep.
			secondsElapsed = (SystemClock.uptimeMillis() - startTime) / 1000;
			if (secondsElapsed >= totalTime) {
				// It stops before notifying, so later Updates return the last count and never
				// notify again.
				Stop();
				setChanged();
				notifyObservers();
			}
		}
		// When not started, this returns the last count, or 0 before any Start.
		return secondsElapsed;
	}

	public long getSecondsElapsed() {
		return secondsElapsed;
	}
}
