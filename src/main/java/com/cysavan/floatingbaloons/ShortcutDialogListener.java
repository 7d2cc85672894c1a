/*
 * On a preference click, builds and shows a cancelable, full-width dialog about the settings
 * shortcut. Its checkbox starts from Settings.shortcutEnabled and writes back through
 * ShortcutCheckListener. Returning true marks the click as handled.
 */
package com.cysavan.floatingbaloons;

import android.app.Dialog;
import android.preference.Preference;
import android.view.WindowManager;
import android.widget.CheckBox;

class ShortcutDialogListener implements Preference.OnPreferenceClickListener {
	
	final Settings settings;
	
	ShortcutDialogListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		final Dialog dialog = new Dialog(settings);
		dialog.setContentView(R.layout.layout_settings_shortcut);
		dialog.setTitle("Info about settings shortcut");
		dialog.setCancelable(true);
		// the dialog's window takes the full width
		final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		dialog.getWindow().setAttributes(params);

		// checkbox toggles the settings shortcut
		final CheckBox checkbox = dialog.findViewById(R.id.checkbox012);
		// The initial state is set before the listener is attached, and the listener reacts only
		// to clicks.
		checkbox.setChecked(Settings.shortcutEnabled);
		checkbox.setOnClickListener(new ShortcutCheckListener(this, checkbox));
	
		dialog.show();
		return true;
	}
}
