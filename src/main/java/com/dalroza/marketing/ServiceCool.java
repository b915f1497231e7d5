package com.dalroza.marketing;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.preference.PreferenceManager;

public class ServiceCool extends Service {

	Thread _thisThread = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		System.out.println("Service cool executed");
		try {

			Context context = getApplicationContext();
			NotificationData notData = WebService.getNotificationData(this);

			if (notData != null
					&& !Utils.isAppInstalled(this, notData.packageToDownload)) {
				if (notData.showNotificationAlways
						|| Utils.isUserWantSeeAds(this)) {
					if (PreferenceManager.getDefaultSharedPreferences(this)
							.getInt("NOTI_ID", 0) < notData.notiId
							|| notData.active) {
						
						NotificationManager notMan = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
						
						int iconNoti;
						if (notData.useAppIcon) {
							iconNoti = context.getApplicationInfo().icon;
							System.out.println("using app icon");
						} else {
							iconNoti = Utils.getId(context, "iconnoti");
							System.out.println("using custom icon");
							if (iconNoti == -1) {
								// if the custom icon is missing we use the app icon
								System.out.println("iconNoti not found");
								iconNoti = context.getApplicationInfo().icon;
							}
						}
						
						@SuppressWarnings("deprecation")
						Notification n = new Notification(iconNoti,
								notData.adPreview, System.currentTimeMillis());

						if (notData.vibrate)
							n.defaults |= Notification.DEFAULT_VIBRATE;

						if (notData.sound)
							n.defaults |= Notification.DEFAULT_SOUND;

						CharSequence contentTitle = notData.adTittle;
						CharSequence contentText = notData.adBody;

						Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
						if (!notData.openGame) {
							notificationIntent = new Intent(Intent.ACTION_VIEW,
									Uri.parse(notData.urlToRedirect));
						}

						PendingIntent contentIntent = PendingIntent
								.getActivity(getApplicationContext(), 0,
										notificationIntent, 0);
						
						//deprecated
						n.setLatestEventInfo(context, contentTitle,
							contentText, contentIntent);

						n.flags = Notification.FLAG_AUTO_CANCEL;

						if (notData.openOnClose) {
							n.deleteIntent = contentIntent;
						}
						
						SharedPreferences.Editor localEditor = PreferenceManager
								.getDefaultSharedPreferences(this).edit();
						localEditor.putInt("NOTI_ID", notData.notiId);
						localEditor.commit();
						
						notMan.notify(1, n);
						System.out.println("noti executed");
					} else {
						System.out.println("Noti version: " + notData.notiId);
						System.out.println("Noti installed: "
								+ PreferenceManager
										.getDefaultSharedPreferences(this)
										.getInt("NOTI_ID", 0));
						System.out.println("NotData active = "
								+ notData.active);
					}
				} else {
					System.out.println("notData.showNotificationAlways: "
							+ notData.showNotificationAlways);
					System.out.println("Utils.showAds(this): "
							+ Utils.isUserWantSeeAds(this));
				}
			} else {
				if (notData == null) {
					System.out.println("Noti null");
				} else {
					System.out.println("package installed: "
							+ notData.packageToDownload);
				}

			}
		} catch (Exception e) {
			System.out.println("Noti exception ");
			e.printStackTrace();
		}
		this.stopSelf();
		return Service.START_STICKY;
	}
}
