/*
 * Robolectric tests that run the marketing library the three ways it starts: MainActivity's
 * onCreate and back press, the boot broadcast, and the AdNotification broadcast that starts
 * ServiceCool. A JDK HttpServer bound to the host and port of the "marketing_server" string
 * resource stands in for the server; serve maps each path to a JSON document and records each
 * request's query, and tests replace documents between runs. WebService's static settings are
 * reset before each test, and the server is stopped after it.
 */
package com.dalroza.marketing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.elbevan.games.android.MainActivity;
import com.elbevan.games.android.MainClass;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The marketing library, run from MainActivity, the boot broadcast and the alarm. */
@RunWith(RobolectricTestRunner.class)
public class MarketingTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final Map<String, String> documents = new HashMap<String, String>();
	private final List<String> queries = new ArrayList<String>();
	private HttpServer server;

	@Before
	public void resetSettings() {
		// These fields are static, and a failed settings read leaves them as they were, so without
		// this reset a test that never starts a server could see flags set by an earlier test.
		WebService.createIcon = WebService.newVersion = false;
		WebService.showNotificationOnClose = WebService.redirectOnClose = false;
		WebService.redirectTo = "";
	}

	@After
	public void stopServer() {
		// Tests that never call serve leave server null.
		if (server != null)
			server.stop(0);
	}

	/** Serves the documents, JSON written with ' for ", on the configured address. */
	private void serve(String settings, String notification) throws Exception {
		// Single quotes keep the JSON readable inside Java strings; the replace turns every ' into
		// ", including any inside values.
		documents.put("/settings.json", settings.replace('\'', '"'));
		documents.put("/notification.json", notification.replace('\'', '"'));
		Uri address = Uri.parse(Utils.getString(app, "marketing_server"));
		// Binding to the resource's own host and port lets WebService.read reach this server with
		// no change to the address it builds.
		server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
		server.createContext("/", exchange -> {
			// Queries are kept in arrival order, so index 0 is the first request made after serve.
			queries.add(exchange.getRequestURI().getQuery());
			// A path with no mapped document makes get return null and the handler throw
			// NullPointerException, so that request fails.
			byte[] body = documents.get(exchange.getRequestURI().getPath()).getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	private MainActivity start() {
		// setup drives the activity through create, start and resume, so onCreate, and with it
		// Utils.init, has run before the activity is returned.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Dialog button clicks are handled through a message on the main looper, so it is idled
		// before the test looks at the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void acceptAds() {
		// Stores the preference the tests treat as consent to ads: showDialog false in the
		// "firstTime" file.
		app.getSharedPreferences("firstTime", Context.MODE_PRIVATE).edit().putBoolean("showDialog", false).commit();
	}

	private List<Intent> shortcuts() {
		List<Intent> shortcuts = new ArrayList<Intent>();
		// Every broadcast the app sent is scanned; shortcuts are the ones with the launcher's
		// install-shortcut action.
		for (Intent intent : shadowOf(app).getBroadcastIntents())
			if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction()))
				shortcuts.add(intent);
		return shortcuts;
	}

	@Test
	public void remoteSettingsAreReadAtStartAndOfferANewVersion() throws Exception {
		// With no server running, the settings read fails, yet the game still starts and no dialog
		// appears.
		start();
		assertNotNull(MainClass.instance);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// newVersion makes startup show the update dialog; its positive button opens urlNewVersion
		// and finishes the activity.
		serve("{'newVersion':true,'urlNewVersion':'http://127.0.0.1/new.apk'}", "{}");
		MainActivity activity = start();
		// The settings request carries the app's package name as appSource.
		assertTrue(queries.get(0).contains("appSource=com.elbevan.games.android"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("A new version is available!", shadowOf(dialog).getTitle());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("http://127.0.0.1/new.apk", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shortcutIsBroadcastOnceWhenAdsAreAcceptedAndAsked() throws Exception {
		serve("{'createIcon':true,'iconText':'More games','iconUrl':'http://127.0.0.1/list'}", "{}");
		// Before consent is stored, no shortcut is broadcast even though the server asks for one.
		start();
		assertTrue(shortcuts().isEmpty());
		acceptAds();
		start();
		// Two starts after consent still yield a single shortcut, so the shortcut is made once,
		// not on every start.
		start();
		assertEquals(1, shortcuts().size());
		Intent shortcut = shortcuts().get(0);
		assertEquals("More games", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		// The shortcut's target is iconUrl with appSource and Source=SC appended as query
		// parameters.
		assertEquals("http://127.0.0.1/list?appSource=com.elbevan.games.android&Source=SC",
				((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getDataString());
	}

	@Test
	public void shortcutIsNotBroadcastUnlessTheServerAsks() throws Exception {
		// With consent stored but createIcon false, no shortcut is sent.
		serve("{'createIcon':false}", "{}");
		acceptAds();
		start();
		assertTrue(shortcuts().isEmpty());
	}

	@Test
	public void backShowsRateDialogAndExitOffersAnotherGame() throws Exception {
		// With no server, back shows the rate dialog; rating opens the market address that
		// MainActivity built from its package name and then finishes.
		MainActivity activity = start();
		activity.onBackPressed();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate it!", shadowOf(rate).getTitle());
		click(rate, AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.elbevan.games.android",
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());

		// Declining to rate with no redirect setting simply finishes.
		activity = start();
		activity.onBackPressed();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());

		// With redirectOnClose, declining to rate does not finish; a second dialog offers
		// redirectTo, and accepting it opens that address and then finishes.
		serve("{'redirectOnClose':true,'redirectTo':'http://127.0.0.1/other'}", "{}");
		activity = start();
		activity.onBackPressed();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Free games", shadowOf(offer).getTitle());
		click(offer, AlertDialog.BUTTON_POSITIVE);
		assertEquals("http://127.0.0.1/other", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());
	}

	/**
	 * Left without its closing brace so each test can append more fields before closing it;
	 * notiId, packageToDownload and the appended flags decide whether ServiceCool posts.
	 */
	private static final String NOTIFICATION = "{'notiId':3,'packageToDownload':'com.example.other','adPreview':'New!',"
			+ "'adTittle':'Title','adBody':'Body','urlToRedirect':'http://127.0.0.1/get','useAppIcon':true";

	/** Runs ServiceCool as the alarm does and returns what it posted. */
	private List<Notification> runService() {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Cleared first so the returned list holds only what this run posted.
		manager.cancelAll();
		// The AdNotification broadcast is expected to start ServiceCool, but a service started
		// under Robolectric is only recorded, so it is then built and given one start command by
		// hand.
		app.sendBroadcast(new Intent(app, AdNotification.class));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(ServiceCool.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(ServiceCool.class, started).create().startCommand(0, 1);
		return shadowOf(manager).getAllNotifications();
	}

	@Test
	public void bootSetsTheAlarmAndPostsTheServerNotificationOnce() throws Exception {
		serve("{}", NOTIFICATION + "}");
		acceptAds();
		// A boot broadcast with consent stored schedules an alarm repeating every half hour and
		// also starts ServiceCool at once.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		assertEquals(AlarmManager.INTERVAL_HALF_HOUR, shadowOf(alarms).getNextScheduledAlarm().interval);
		assertEquals(ServiceCool.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		List<Notification> posted = runService();
		assertEquals(1, posted.size());
		Notification notification = posted.get(0);
		assertEquals("New!", notification.tickerText.toString());
		assertEquals("Title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Body", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("http://127.0.0.1/get",
				shadowOf(notification.contentIntent).getSavedIntent().getDataString());
		// A second run with the same notiId posts nothing, so each id is shown once.
		assertTrue(runService().isEmpty());

		// A new id with openGame true posts again, and tapping it opens MainActivity rather than
		// urlToRedirect.
		documents.put("/notification.json", (NOTIFICATION.replace("'notiId':3", "'notiId':4") + ",'openGame':true}").replace('\'', '"'));
		posted = runService();
		assertEquals(1, posted.size());
		assertEquals(MainActivity.class.getName(),
				shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void notificationRulesFollowAdsPackageAndActiveFlags() throws Exception {
		serve("{}", NOTIFICATION + "}");
		// Without consent and with no override flag, nothing is posted.
		assertTrue(runService().isEmpty());
		// showNotificationAlways posts without consent, and adding active true still posts.
		documents.put("/notification.json", (NOTIFICATION + ",'showNotificationAlways':true}").replace('\'', '"'));
		assertEquals(1, runService().size());
		documents.put("/notification.json", (NOTIFICATION + ",'showNotificationAlways':true,'active':true}").replace('\'', '"'));
		assertEquals(1, runService().size());
		// A notification whose packageToDownload is this app's own package is never posted, even
		// with both flags set.
		documents.put("/notification.json", (NOTIFICATION.replace("com.example.other", "com.elbevan.games.android")
				+ ",'showNotificationAlways':true,'active':true}").replace('\'', '"'));
		assertTrue(runService().isEmpty());
		// With the server gone the read fails, and getNotificationData returns null instead of
		// throwing.
		server.stop(0);
		server = null;
		assertNull(WebService.getNotificationData(app));
	}

	@Test
	public void adConsentFollowsTheStrategy() {
		MainActivity activity = start();
		// Under the default strategy a fresh install has no consent; STRATEGY_SHOW_ADS_ALWAYS
		// reports ads wanted anyway, but checkLeadAndAcceptIfNeeded still returns false without
		// stored consent.
		assertFalse(Utils.isUserWantSeeAds(activity));
		Utils.strategyToDetermineShowingAds = Utils.STRATEGY_SHOW_ADS_ALWAYS;
		assertTrue(Utils.isUserWantSeeAds(activity));
		assertFalse(Utils.checkLeadAndAcceptIfNeeded(activity));

		acceptAds();
		// With consent stored, STRATEGY_USE_LEADBOLT still reports false until
		// checkLeadAndAcceptIfNeeded has run, here under STRATEGY_USE_AIRPUSH; after that call it
		// reports true.
		Utils.strategyToDetermineShowingAds = Utils.STRATEGY_USE_LEADBOLT;
		assertFalse(Utils.isUserWantSeeAds(activity));
		Utils.strategyToDetermineShowingAds = Utils.STRATEGY_USE_AIRPUSH;
		assertTrue(Utils.isUserWantSeeAds(activity));
		assertTrue(Utils.checkLeadAndAcceptIfNeeded(activity));
		Utils.strategyToDetermineShowingAds = Utils.STRATEGY_USE_LEADBOLT;
		assertTrue(Utils.isUserWantSeeAds(activity));

		// accepLead leaves SD_APP_OPTIN in the "Preference" file as it was and sets
		// SD_APP_OPTIN_OK_GIGA to "1".
		String optin = app.getSharedPreferences("Preference", 0).getString("SD_APP_OPTIN", null);
		Utils.accepLead(activity);
		assertEquals(optin, app.getSharedPreferences("Preference", 0).getString("SD_APP_OPTIN", null));
		assertEquals("1", app.getSharedPreferences("Preference", 0).getString("SD_APP_OPTIN_OK_GIGA", null));
	}

	@Test
	public void deviceIdsFallBackFromImeiToSerialMacAndUuid() {
		MainActivity activity = start();
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// The device id chain, step one: with a telephony device id, deviceId is its MD5 and
		// countryId the SIM country.
		shadowOf(telephony).setDeviceId("356938035643809");
		shadowOf(telephony).setSimCountryIso("ar");
		UserData.initData(activity);
		assertEquals(Utils.MD5_Hash("356938035643809"), UserData.deviceId);
		assertEquals("ar", UserData.countryId);
		assertEquals("com.elbevan.games.android", UserData.packageId);
		assertEquals("356938035643809", UserData.getImeiNoMd5(activity));
		// Checks MD5_Hash against the well-known MD5 digest of "abc".
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Utils.MD5_Hash("abc"));

		// Without a telephony id, the system serial is used next.
		shadowOf(telephony).setDeviceId(null);
		ShadowSystemProperties.override("ro.serialno", "SERIAL42");
		assertEquals("SERIAL42", UserData.getImeiNoMd5(activity));
		assertTrue(UserData.setImeiInMd5(activity));
		assertEquals(Utils.MD5_Hash("SERIAL42"), UserData.deviceId);

		// With an empty serial too, the Wi-Fi MAC address is used.
		ShadowSystemProperties.override("ro.serialno", "");
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wifi.getConnectionInfo()).setMacAddress("00:11:22:33:44:55");
		assertEquals("00:11:22:33:44:55", UserData.getImeiNoMd5(activity));

		// Taking ACCESS_WIFI_STATE out of the declared permissions rules out the MAC step, so the
		// id becomes a name-based UUID of ANDROID_ID.
		PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		List<String> permissions = new ArrayList<String>(java.util.Arrays.asList(info.requestedPermissions));
		permissions.remove(android.Manifest.permission.ACCESS_WIFI_STATE);
		info.requestedPermissions = permissions.toArray(new String[0]);
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		String uuid = UserData.getImeiNoMd5(activity);
		assertEquals(java.util.UUID.nameUUIDFromBytes("a1b2c3".getBytes()).toString(), uuid);
		// A later ANDROID_ID change gives the same UUID, so the first one is stored and reused.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "other");
		assertEquals(uuid, UserData.getImeiNoMd5(activity));

		// Without the phone-state permission the whole chain yields "invalid", and setImeiInMd5
		// reports false.
		shadowOf(telephony).setReadPhoneStatePermission(false);
		assertEquals("invalid", UserData.getImeiNoMd5(activity));
		assertFalse(UserData.setImeiInMd5(activity));
	}

	@Test
	public void helpersReadNetworkResourcesAndPackages() {
		MainActivity activity = start();
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo down = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
		NetworkInfo wifiDown = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
		NetworkInfo wifiUp = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiDown);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, down);
		// Wi-Fi and mobile both disconnected means no connection; Wi-Fi alone being connected is
		// enough.
		assertFalse(Utils.checkInternetConnection(activity));
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiUp);
		assertTrue(Utils.checkInternetConnection(activity));

		// Resources are looked up by name: a missing string gives null and a missing drawable id
		// gives -1.
		assertEquals("Puzzle", Utils.getString(activity, "app_name"));
		assertNull(Utils.getString(activity, "no_such_string"));
		assertEquals(activity.getApplicationInfo().icon, Utils.getId(activity, "icon"));
		assertEquals(-1, Utils.getId(activity, "iconnoti"));
		assertTrue(Utils.isAppInstalled(activity, "com.elbevan.games.android"));
		assertFalse(Utils.isAppInstalled(activity, "com.example.none"));
		assertEquals("com.elbevan.games.android", Utils.getPackageName(activity));
	}
}
