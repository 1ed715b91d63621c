/*
 * Applies the colour picked in the dialog from TextColorClickListener as the editor's text colour,
 * reaching the editor through that listener. Cancelling does nothing.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final TextColorClickListener parent;

	TextColorListener(TextColorClickListener textColorClickListener) {
		parent = textColorClickListener;
	}

	public void onCancel(AmbilWarnaDialog dialog) {
	}

	public void onOk(AmbilWarnaDialog dialog, int color) {
		// The palette gets "-1" instead of a hex entry, because a free colour need not match a
		// swatch.
		parent.activity.textColorAdapter.selectColor("-1");
		parent.activity.applyColor(color, 1);
	}
}
