/*
 * Hands every preference click to its Settings through handlePreferenceClick and returns true, so
 * the click counts as handled.
 */
package com.cysavan.floatingbaloons;

import android.preference.Preference;

class SettingsClickListener implements Preference.OnPreferenceClickListener {
	
	final Settings settings;
	
	SettingsClickListener(Settings settings) { 
		this.settings = settings;
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference) {
		settings.handlePreferenceClick();
		return true;
	}
}
