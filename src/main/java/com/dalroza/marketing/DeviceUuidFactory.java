package com.dalroza.marketing;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * One UUID for the install, kept in the app's preferences on first use: from ANDROID_ID when the
 * device has one, else random.
 */
public class DeviceUuidFactory {
	private static final String PREFS_FILE = "device_uuid";
	private static final String PREFS_KEY = "uuid";

	private final UUID uuid;

	public DeviceUuidFactory(Context ctx) {
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
		// A stored UUID always wins, so the value stays the same for the install even if
		// ANDROID_ID later changes.
		String stored = prefs.getString(PREFS_KEY, null);
		if (stored != null) {
			uuid = UUID.fromString(stored);
		} else {
			String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
			// nameUUIDFromBytes gives the same UUID for the same ANDROID_ID. A missing or empty
			// ANDROID_ID gets a random UUID instead.
			uuid = androidId == null || androidId.isEmpty() ? UUID.randomUUID()
					: UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
			// commit writes synchronously, so the UUID is stored before the constructor returns.
			prefs.edit().putString(PREFS_KEY, uuid.toString()).commit();
		}
	}

	public UUID getDeviceUuid() {
		return uuid;
	}
}
