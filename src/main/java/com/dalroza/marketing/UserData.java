package com.dalroza.marketing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UserData {

	public static String countryId;
	public static String packageId;
	public static String email;
	public static String deviceId;

	public static void initData(Context ctx) {
		try {
			TelephonyManager tel = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			countryId = tel.getSimCountryIso();

			packageId = ctx.getApplicationContext().getPackageName();
			deviceId = Utils.MD5_Hash(tel.getDeviceId());
			System.out.println("deviceId: " + deviceId);
			email = "noEmail";
		} catch (Exception e) {
		}
	}

	public static String getImeiNoMd5(Context ctx) {
		String deviceId = "";
		try {
			deviceId = ((TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			if (deviceId == null || deviceId.equals("")) {
				Class<?> c = Class.forName("android.os.SystemProperties");
				Method get = c.getMethod("get", String.class);
				deviceId = (String) get.invoke(c, "ro.serialno");
				if (deviceId == null || deviceId.equals("")) {
					if (ctx.getPackageManager().checkPermission(
							"android.permission.ACCESS_WIFI_STATE",
							Utils.getPackageName(ctx)) == PackageManager.PERMISSION_GRANTED) {
						WifiManager wifi = (WifiManager) ctx
								.getSystemService(Context.WIFI_SERVICE);
						System.out.println("WIFI " + wifi.isWifiEnabled());
						deviceId = wifi.getConnectionInfo().getMacAddress();
					} else {
						DeviceUuidFactory uuid = new DeviceUuidFactory(ctx);
						deviceId = uuid.getDeviceUuid().toString();
					}
				}
			}
		} catch (Exception ie) {
			ie.printStackTrace();
			deviceId = "invalid";
		}
		return deviceId;
	}

	public static boolean setImeiInMd5(Context ctx) {
		try {
			String imeinumber = getImeiNoMd5(ctx);

			if (!(imeinumber == null || imeinumber.equals(""))
					&& !imeinumber.equals("invalid")) {
				MessageDigest mdEnc = MessageDigest.getInstance("MD5");
				mdEnc.update(imeinumber.getBytes(), 0, imeinumber.length());
				imeinumber = new BigInteger(1, mdEnc.digest()).toString(16);
				deviceId = imeinumber;
				return true;
			} else {

				return false;
			}
		} catch (NoSuchAlgorithmException algorithmException) {
			Log.e("AirpushSDK",
					"Error occured while converting IMEI to md5."
							+ algorithmException.getMessage());
		} catch (Exception ie) {
			ie.printStackTrace();
		}
		return false;
	}
}
