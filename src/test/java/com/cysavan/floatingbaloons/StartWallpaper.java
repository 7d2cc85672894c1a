/*
 * Drives the wallpaper through the same callbacks Android would use and advances the paused
 * main-looper clock so the posted frames run. Each second it prints the first three balloon
 * positions, the small cloud's x, the x of layers 0 and 1, and the ball scale. It then taps the
 * ball in screen pixels and lists every preference of the activity that the tap started, or stops
 * if nothing started.
 */
package com.cysavan.floatingbaloons;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays Android's part and no more (binds the wallpaper, gives it a 720 x 1280 surface,
 * shows it, lets frames run, scrolls to the middle home screen, taps the ball, opens the activity
 * that the tap started) and prints what the scene holds. Run: mvn -q test -Dtest=StartWallpaper
 */
@RunWith(RobolectricTestRunner.class)
public class StartWallpaper {
	
	private static void runFor(Duration time) {
		// idleFor moves the clock forward and runs every task that falls due, so one second runs
		// 25 frames of 40 ms.
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}
	
	private static void print(String when) {
		StringBuilder line = new StringBuilder(when + " balloons");
		for(int i = 0; i < 3; i++)
			line.append(String.format(" (%.1f, %.1f)", BalloonSystem.states[i].posX, BalloonSystem.states[i].posY));
		line.append(String.format(" | small cloud x %.1f | layer 0 x %.1f, layer 1 x %.1f | ball scale %.2f",
				LiveWallpaper.scene.clouds.cloudSprites[0].b(), LiveWallpaper.engineScene.a(0).b(),
				LiveWallpaper.engineScene.a(1).b(), LiveWallpaper.heroController.ball.d()));
		System.out.println(line);
	}
	
	private static void touch(WallpaperService.Engine engine, int action, float x, float y) {
		// MotionEvent.obtain takes down time, event time, action, x, y and meta state. The 40 ms
		// that follow let one frame see the touch before the next event.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		runFor(Duration.ofMillis(40));
	}
	
	@Test
	public void run() {
		WallpaperService.Engine engine = Robolectric.setupService(LiveWallpaper.class).onCreateEngine();
		engine.onCreate(null);
		engine.onSurfaceChanged(null, 0, 720, 1280);
		engine.onVisibilityChanged(true);
		System.out.println("surface 720 x 1280, visible");
		print("0s");
		for(int second = 1; second <= 6; second++) {
			if(second == 3) {
				// A step of 0.25 gives five screens at offsets 0, 0.25, 0.5, 0.75 and 1, so 0.5 is
				// the middle one.
				engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
				System.out.println("xOffset 0.5");
			}
			runFor(Duration.ofSeconds(1));
			print(second + "s");
		}
		
		DraggableSprite ball = LiveWallpaper.heroController.ball;
		// Aims 10 scene units inside the ball's left and top edges, then multiplies by the scene
		// scale to get pixels. A ball at x 100 on scale 1.6 gives x 176.
		float x = (ball.b() + 10) * LiveWallpaper.engineScene.d(), y = (ball.c() + 10) * LiveWallpaper.engineScene.e();
		System.out.println(String.format("touch down and up on the ball at (%.0f, %.0f)", x, y));
		touch(engine, MotionEvent.ACTION_DOWN, x, y);
		touch(engine, MotionEvent.ACTION_UP, x, y);
		// Gives and removes the next intent that was started, or null when the tap started
		// nothing.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		System.out.println("started: " + (started == null ? "nothing" : started.getComponent().getClassName()));
		if(started == null)
			return;
		
		// Builds the activity from the same intent the tap started.
		PreferenceScreen screen = Robolectric.buildActivity(Settings.class, started).setup().get().getPreferenceScreen();
		for(int i = 0; i < screen.getPreferenceCount(); i++) {
			Preference preference = screen.getPreference(i);
			// ListPreference prints its chosen entry label and CheckBoxPreference prints on or
			// off. Any other preference prints an empty value.
			Object value = "";
			if(preference instanceof ListPreference)
				value = ((ListPreference) preference).getEntry();
			if(preference instanceof CheckBoxPreference)
				value = ((CheckBoxPreference) preference).isChecked() ? "on" : "off";
			System.out.println("  " + preference.getTitle() + ": " + value);
		}
	}
}
