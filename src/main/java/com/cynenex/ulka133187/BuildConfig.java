package com.cynenex.ulka133187;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
