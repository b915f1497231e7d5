package com.elbevan.games.android.engine;

import java.util.Random;

public class Rnd {
	private static final Random random = new Random();

	/** A random int from min to max, both included. */
	public static int GetInt(int min, int max) {
		// The + 1 makes max reachable. When max is below min, nextInt throws
		// IllegalArgumentException.
		return min + random.nextInt(max - min + 1);
	}
}
