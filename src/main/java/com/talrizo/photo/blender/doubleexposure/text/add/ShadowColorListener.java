/*
 * Takes the result of a colour picker dialog and applies the chosen colour as the editor's text
 * shadow. Cancelling changes nothing.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import yuku.ambilwarna.AmbilWarnaDialog;

class ShadowColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final OutlineColorPickerOpener parent;

	ShadowColorListener(OutlineColorPickerOpener outlineColorPickerOpener) {
		parent = outlineColorPickerOpener;
	}

	public void onCancel(AmbilWarnaDialog dialog) {
	}

	public void onOk(AmbilWarnaDialog dialog, int color) {
		// The palette gets "-1" rather than one of its hex strings, because a picked colour need
		// not be in the palette.
		parent.editor.shadowColorAdapter.selectColor("-1");
		parent.editor.applyColor(color, 2);
	}
}
