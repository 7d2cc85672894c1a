/*
 * Robolectric tests of the settings path. Each test starts the wallpaper on a 720 x 1280 surface,
 * makes it visible, and builds the Settings activity. The tests then check three things: values
 * chosen on the screen reach the wallpaper only after it is hidden and shown again, the shortcut
 * dialog's checkbox clears the flag and hides the ball, and done finishes the activity.
 */
package com.cysavan.floatingbaloons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.service.wallpaper.WallpaperService;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	
	private WallpaperService.Engine engine;
	private Settings settings;
	
	@Before
	public void start() {
		// The flag is static and one test clears it, so it is reset before every test.
		Settings.shortcutEnabled = true;
		engine = Robolectric.setupService(LiveWallpaper.class).onCreateEngine();
		engine.onSurfaceChanged(null, 0, 720, 1280);
		engine.onVisibilityChanged(true);
		settings = Robolectric.buildActivity(Settings.class).setup().get();
	}
	
	private void showWallpaperAgain() {
		// Hiding and showing makes the engine call Settings.load, then scene.update and
		// heroController.reset.
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
	}
	
	private void click(String key) {
		Preference preference = settings.findPreference(key);
		// Calls the listener directly rather than through a click on the list.
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
	}
	
	@Test
	public void theScreensValuesApplyWhenTheWallpaperShowsAgain() {
		((ListPreference) settings.findPreference("balloonCount")).setValue("10");
		((ListPreference) settings.findPreference("balloonSize")).setValue("3");
		((CheckBoxPreference) settings.findPreference("particlesEnabled")).setChecked(false);
		showWallpaperAgain();
		// a new surface spawns the balloons again, now with size 3 in force
		engine.onSurfaceChanged(null, 0, 720, 1280);
		// The expected sprite scale for size 3 is 0.4 * 1.5 = 0.6.
		assertEquals(0.4f*1.5f, BalloonSystem.states[0].sprite.d(), 0.0001f);
		int visible = 0;
		for(BalloonState balloon : BalloonSystem.states)
			if(balloon.sprite.a())
				visible++;
		// Ten of the thirty balloon slots should show.
		assertEquals(10, visible);
		for(Particle sparkle : ParticleSystem.particles)
			assertFalse(sparkle.sprite.a());
	}
	
	@Test
	public void theShortcutDialogsCheckboxSetsTheFlag() {
		click("shortcut");
		CheckBox checkbox = ShadowDialog.getLatestDialog().findViewById(R.id.checkbox012);
		// The checkbox starts checked because start set shortcutEnabled to true.
		assertTrue(checkbox.isChecked());
		checkbox.performClick();
		assertFalse(Settings.shortcutEnabled);
		showWallpaperAgain();
		assertFalse(LiveWallpaper.heroController.ball.a());
	}
	
	@Test
	public void doneClosesTheScreen() {
		click("done");
		assertTrue(settings.isFinishing());
	}
}
