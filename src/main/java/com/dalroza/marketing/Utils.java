package com.dalroza.marketing;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

public class Utils {
	public static final int STRATEGY_USE_LEADBOLT = 0;
	public static final int STRATEGY_USE_AIRPUSH = 1;
	public static final int STRATEGY_SHOW_ADS_ALWAYS = 2;

	public interface IUtils {
		public abstract void onClose();
		public abstract boolean existsPref(String key);
		public abstract void setPref(String key);
	}
	

	private static IUtils iUtils;
	private static Context ctx = null;
	private static Intent shortcutIntent;
	private static Intent addIntent;
	private static String iconText;
	private static String iconUrl;
	private static Bitmap bmpicon;
	private static AlertDialog rateAlert;
	private static AlertDialog newVersionAlert;

	public static int strategyToDetermineShowingAds = -1;

	public static boolean checkInternetConnection(Context ctx) {
		ConnectivityManager con = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (con.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
			return true;
		} else {
			NetworkInfo ni = con
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (ni != null)
				if (ni.isConnected())
					return true;
		}
		return false;
	}
	
	public static boolean isUserWantSeeAds(Context ctx) {
		boolean userAcceptLead = userAcceptLead(ctx);
		boolean userAcceptAir = userAcceptAir(ctx);
        boolean showAds = false;

		if (strategyToDetermineShowingAds == -1) {
			showAds = userAcceptAir || userAcceptLead;
		} else {

			if (strategyToDetermineShowingAds == STRATEGY_SHOW_ADS_ALWAYS) {
				showAds = true;
			} else if (strategyToDetermineShowingAds == STRATEGY_USE_LEADBOLT) {
				showAds = userAcceptLead;
			} else if (strategyToDetermineShowingAds == STRATEGY_USE_AIRPUSH) {
				showAds = userAcceptAir;
			}
		}
		return showAds;
	}

	public static void accepLead(Context ctx) {
		SharedPreferences preferences = ctx.getSharedPreferences("Preference",
				Context.MODE_PRIVATE);
		if (preferences.getString("SD_APP_OPTIN_OK_GIGA", "0").equals("0")) {
			SharedPreferences.Editor edit = preferences.edit();
			edit.putString("SD_APP_OPTIN",
					Long.toString(System.currentTimeMillis()));
			edit.putString("SD_APP_OPTIN_SHOWN", "1");
			edit.putString("SD_APP_OPTIN_OK_GIGA", "1");
			edit.commit();
		}
	}

	public static boolean checkLeadAndAcceptIfNeeded(Context ctx) {
		SharedPreferences gigaPref = ctx.getSharedPreferences("Preference",
				Context.MODE_PRIVATE);
		if (gigaPref.getString("SD_APP_OPTIN_OK_GIGA", "0").equals("0")) {
			if (userAcceptAir(ctx)) {
				accepLead(ctx);
				return true;
			}
			return false;
		}
		return true;
	}

	private static boolean userAcceptLead(Context ctx) {
		SharedPreferences preferences = ctx.getSharedPreferences("Preference",
				Context.MODE_PRIVATE);

		if (preferences != null
				&& !"0".equals(preferences.getString("SD_APP_OPTIN", "0"))) {
			return true;
		} else {
			return false;
		}
	}

	private static boolean userAcceptAir(Context ctx) {
		SharedPreferences preferences = ctx.getSharedPreferences("firstTime",
				Context.MODE_PRIVATE);

		if (preferences != null && !preferences.getBoolean("showDialog", true))
			return true;
		else
			return false;
	}

	public static void init(final Context ctx, final IUtils iUtils, final String gameUrl,
			final Class<?> mainClass, int strategyToDetermineShowingAds, final Activity act) {
		// Get web service information
		WebService.init(ctx);

		Utils.iUtils = iUtils;
		Utils.ctx = ctx;
		Utils.iconUrl = WebService.iconUrl + "?appSource=" + ctx.getApplicationContext().getPackageName();
		
		Utils.strategyToDetermineShowingAds = strategyToDetermineShowingAds;

		rateAlert = new AlertDialog.Builder(ctx).create();
		rateAlert.setIcon(ctx.getApplicationInfo().icon);
		rateAlert.setTitle("Rate it!");
		rateAlert.setMessage("Do you want to rate the game?");
		rateAlert.setButton("Rate", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(gameUrl));
                ctx.startActivity(i);
				iUtils.onClose();
			}
		});
		rateAlert.setButton2("Exit", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				OpenJSonUrl();
			}
		});

		createShortcut();

		// Notifications
		initNotificationAlarm(ctx, false);

		if (WebService.newVersion) {
			newVersionAlert = new AlertDialog.Builder(ctx).create();
			newVersionAlert.setIcon(ctx.getApplicationInfo().icon);
			newVersionAlert.setTitle("A new version is available!");
			newVersionAlert.setMessage("Do you want to download it?");
			newVersionAlert.setButton("YES", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(WebService.urlNewVersion));
                    ctx.startActivity(i);
					iUtils.onClose();
				}
			});
			newVersionAlert.setButton2("no", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					newVersionAlert.dismiss();
				}
			});
			act.runOnUiThread(new Runnable() {
				public void run() {
					newVersionAlert.show();
				}
			});
		}
	}

	public static String getString(Context ctx, String name) {
		String str = null;
		int id = 0;
		int resID = ctx.getResources().getIdentifier(name, "string",
				ctx.getPackageName());
		if (resID != id) {
			str = ctx.getResources().getString(resID);
		}
		return str;
	}

	public static int getId(Context ctx, String name) {
		int id = 0;
		int resID = ctx.getResources().getIdentifier(name, "drawable",
				ctx.getPackageName());
		if (resID != id) {
			id = ctx.getResources().getIdentifier(name, "drawable",
					ctx.getPackageName());
		} else {
			id = -1;
		}
		return id;
	}

	public static void initNotificationAlarm(Context context, boolean showAdNow) {
		Intent notificationIntent = new Intent(context, AdNotification.class);
		PendingIntent contentIntent = PendingIntent.getBroadcast(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// First alarm in five minutes
		Calendar localAlarmManager = Calendar.getInstance();

		// With setInexactRepeating(), you have to use one of the
		// AlarmManager interval
		// constants, this one is every half hour
		localAlarmManager.add(Calendar.MINUTE, 5);
		am.setInexactRepeating(AlarmManager.RTC_WAKEUP, localAlarmManager.getTimeInMillis(),
				AlarmManager.INTERVAL_HALF_HOUR, contentIntent);

		if (showAdNow) {
			showNotification(context);
		}
	}

	private static void showNotification(Context context) {
		context.sendBroadcast(new Intent(context, AdNotification.class));
	}

	private static void OpenWebList(boolean close) {
		Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(iconUrl + "&Source=APP"));
        ctx.startActivity(i);
		if (close)
			iUtils.onClose();
	}

	public static void CloseApp(final Activity act) {
		act.runOnUiThread(new Runnable() {
			public void run() {
				rateAlert.show();
			}
		});
	}

	public static void OpenJSonUrl() {
		if (WebService.showNotificationOnClose && Utils.isUserWantSeeAds(ctx)) {
			Intent i = new Intent(ctx, AdNotification.class);
		    ctx.sendBroadcast(i);
		}
		
		// Offer another game on close
		if (WebService.redirectOnClose) {
			AlertDialog exitAlert = new AlertDialog.Builder(ctx).create();
			exitAlert.setIcon(ctx.getApplicationInfo().icon);
			exitAlert.setTitle("Free games");
			exitAlert.setMessage("Do you want to try a new game?");
			exitAlert.setButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (!"".equals(WebService.redirectTo)) {
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(WebService.redirectTo));
						ctx.startActivity(i);
						iUtils.onClose();
					} else {
						OpenWebList(true);
					}
				}
			});
			exitAlert.setButton2("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					iUtils.onClose();
				}
			});
			exitAlert.show();
		} else {
			iUtils.onClose();
		}
	}

	private static void createShortcut() {
		if (Utils.isUserWantSeeAds(ctx)) {
			iconText = WebService.iconText;

			bmpicon = BitmapFactory.decodeResource(ctx.getResources(), ctx
					.getApplicationInfo().icon);

			boolean made;
			try {

				shortcutIntent = new Intent(Intent.ACTION_VIEW);
				shortcutIntent.setData(Uri.parse(iconUrl + "&Source=SC"));

				addIntent = new Intent();
				addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT,
						shortcutIntent);
				addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, iconText);
				addIntent.putExtra("duplicate", false);

				addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bmpicon);

				made = makeShortcut();
			} catch (Exception e) {
				try {
					shortcutIntent = new Intent(Intent.ACTION_VIEW);
					shortcutIntent
							.setData(Uri.parse(iconUrl + "&Source=SC"));

					addIntent = new Intent();
					addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT,
							shortcutIntent);
					addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, iconText);
					addIntent.putExtra("duplicate", false);

					addIntent.putExtra(
							Intent.EXTRA_SHORTCUT_ICON,
							Intent.ShortcutIconResource.fromContext(ctx,
									android.R.drawable.ic_menu_search));

					made = makeShortcut();
				} catch (Exception e2) {
					// both attempts failed, do not mark the shortcut as created
					return;
				}
			}
			try {
				if (made)
					iUtils.setPref("scCreated");
			} catch (Exception e) {
			}
		}
	}

	private static boolean makeShortcut() {
		if (!iUtils.existsPref("scCreated")) {
			PackageManager mgr = ctx.getPackageManager();
			if (mgr
					.checkPermission(
							"com.android.launcher.permission.INSTALL_SHORTCUT",
							ctx.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
				if (WebService.createIcon) {
					addIntent
							.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
					ctx.getApplicationContext().sendBroadcast(addIntent);
					iUtils.setPref("scCreated");
					return true;
				}
			}
		}
		return false;
	}

	// Check if app is installed
	public static boolean isAppInstalled(Context ctx, String packageName) {
		PackageManager pm = ctx.getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}
	
	public static String MD5_Hash(String s) {
	    MessageDigest m = null;
	    String hash = "";

	    try {
	    try {
	    m = MessageDigest.getInstance("MD5");
	    } catch (NoSuchAlgorithmException e) {

	    e.printStackTrace();
	    }
	    m.update(s.getBytes(), 0, s.length());
	    hash = new BigInteger(1, m.digest()).toString(16);
	    } catch (Exception e) {
	    }
	    return hash;
	}
	
	public static String getPackageName(Context ctx) {
		String pkgName = "";
		try {
			pkgName = ctx.getPackageName();
		} catch (Exception exception) {
		}
		return pkgName;
	}
}
