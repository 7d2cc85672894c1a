/*
 * Shows the preference screen from res/xml/settings.xml and holds the wallpaper's settings in
 * static fields. The wallpaper calls load each time it becomes visible, so changes made on the
 * screen take effect only then. Two preferences act as buttons: shortcut opens a dialog through
 * ShortcutDialogListener, and done goes through SettingsClickListener.
 */
package com.cysavan.floatingbaloons;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class Settings extends PreferenceActivity {
	
	// balloonCount must stay at 30 or below (BalloonSystem has 30 slots)
	public static int balloonCount = 30;
	public static float balloonSize = 2f;
	public static float balloonSpeed = 10f;
	public static boolean particlesEnabled = true;
	public static boolean scrollingEnabled = true;
	// written by the shortcut dialog's checkbox
	public static boolean shortcutEnabled = true;
	public static int mode;
	public static float buttonY = 100f;
	
	/**
	 * Reads what the screen wrote to the default SharedPreferences; the defaults are the fields'
	 * and res/xml/settings.xml's.
	 */
	static void load(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// List values are stored as strings, hence the parsing. A stored value that is not a
		// number throws NumberFormatException here and stops the load part way through.
		balloonCount = Integer.parseInt(prefs.getString("balloonCount", "30"));
		balloonSize = Float.parseFloat(prefs.getString("balloonSize", "2"));
		balloonSpeed = Float.parseFloat(prefs.getString("balloonSpeed", "10"));
		// shortcutEnabled and mode are never read here, so they keep whatever was last written to
		// them.
		particlesEnabled = prefs.getBoolean("particlesEnabled", true);
		scrollingEnabled = prefs.getBoolean("scrollingEnabled", true);
		buttonY = Float.parseFloat(prefs.getString("buttonY", "100"));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		// findPreference gives null for a key missing from settings.xml, and the call would then
		// throw, so these keys must match the XML.
		findPreference("shortcut").setOnPreferenceClickListener(new ShortcutDialogListener(this));
		findPreference("done").setOnPreferenceClickListener(new SettingsClickListener(this));
	}
	
	// closes the screen; the wallpaper applies the settings when it shows again
	void handlePreferenceClick() {
		finish();
	}
}
