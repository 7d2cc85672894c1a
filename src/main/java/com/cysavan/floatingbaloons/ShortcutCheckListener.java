/*
 * On every click, copies the checkbox state into the static Settings.shortcutEnabled, which
 * HeroController.reset later reads.
 */
package com.cysavan.floatingbaloons;

import android.view.View;
import android.widget.CheckBox;

class ShortcutCheckListener implements View.OnClickListener {
		
	final ShortcutDialogListener owner;
	private final CheckBox checkBox;
	
	ShortcutCheckListener(ShortcutDialogListener owner, CheckBox checkBox) {
		this.owner = owner;
		this.checkBox = checkBox;
	}
	
	@Override
	public void onClick(View view) {
		if(checkBox.isChecked())
			Settings.shortcutEnabled = true;
		else
			Settings.shortcutEnabled = false;
	}
}
