package com.dalroza.marketing;

import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Client of the marketing server, whose address is the string resource "marketing_server". Each
 * document is JSON whose keys are the names of the fields it sets; a failed read leaves the
 * fields as they are.
 */
public class WebService {
	/**
	 * These statics are set by reflection from settings.json, and each field's name is its JSON
	 * key, so renaming a field changes which key it reads.
	 */
	public static String iconUrl = "";
	public static String iconText = "";
	public static boolean createIcon;
	public static boolean newVersion;
	public static String urlNewVersion = "";
	public static boolean showNotificationOnClose;
	public static boolean redirectOnClose;
	public static String redirectTo = "";

	/** Reads this app's settings from the server, synchronously. */
	public static void init(Context ctx) {
		// UserData must be filled first, since read sends its deviceId and countryId.
		UserData.initData(ctx);
		try {
			// A null target sets the static fields. A value whose JSON type doesn't fit its field
			// throws, which stops the fill and leaves the fields already set as they are.
			fill(null, WebService.class, read(ctx, "settings.json"));
		} catch (Exception e) {
			System.out.println("WebService settings not read: " + e);
		}
	}

	/** The server's notification, or null when it can't be had. */
	public static NotificationData getNotificationData(Context ctx) {
		try {
			NotificationData data = new NotificationData();
			// A fresh object each call, so keys absent from the JSON leave that field at
			// NotificationData's own initial value.
			fill(data, NotificationData.class, read(ctx, "notification.json"));
			return data;
		} catch (Exception e) {
			System.out.println("WebService notification not read: " + e);
			return null;
		}
	}

	private static JSONObject read(Context ctx, String document) throws Exception {
		Uri uri = Uri.parse(Utils.getString(ctx, "marketing_server")).buildUpon().appendPath(document)
				.appendQueryParameter("appSource", ctx.getApplicationContext().getPackageName())
				.appendQueryParameter("deviceId", UserData.deviceId)
				.appendQueryParameter("countryId", UserData.countryId).build();
		HttpURLConnection con = (HttpURLConnection) new URL(uri.toString()).openConnection();
		// Up to 5 seconds to connect and 5 seconds for each read; this runs on the caller's
		// thread.
		con.setConnectTimeout(5000);
		con.setReadTimeout(5000);
		try {
			InputStream in = con.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;)
				out.write(buffer, 0, n);
			in.close();
			// The body must be a single JSON object; anything else throws and the read counts as
			// failed.
			return new JSONObject(out.toString("UTF-8"));
		} finally {
			con.disconnect();
		}
	}

	private static void fill(Object target, Class<?> type, JSONObject json) throws Exception {
		// Only public fields, inherited ones included, are set. Keys with no matching field are
		// ignored.
		for (Field field : type.getFields())
			if (json.has(field.getName()))
				field.set(target, json.get(field.getName()));
	}
}
