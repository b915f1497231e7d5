/*
 * Starts the activity through Robolectric's lifecycle and lets the main looper run for a span of
 * simulated seconds. It then prints the activity's size, MainClass's private actualScreen read by
 * reflection, two static WebService fields and whether the latest dialog is showing.
 */
package com.elbevan.games.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.dalroza.marketing.WebService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The README's start (not a test): MainActivity under Robolectric, its frames run for a few
 * seconds (-Dseconds=N), then what it shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the main-looper tasks that fall due within that many simulated seconds; the seconds
		// system property sets the span, and it is 3 when the property is unset or not a number.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Integer.getInteger("seconds", 3)));
		Dialog dialog = ShadowDialog.getLatestDialog();
		Field screen = MainClass.class.getDeclaredField("actualScreen");
		screen.setAccessible(true);
		System.out.println("Started " + activity.getLocalClassName() + " at " + activity.getWidth() + " x "
				+ activity.getHeight() + ", screen shown: " + screen.get(MainClass.instance)
				+ ", marketing settings: shortcut " + WebService.iconText + ", new version " + WebService.newVersion
				+ ", dialog: " + (dialog != null && dialog.isShowing()));
	}
}
