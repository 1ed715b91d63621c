/*
 * Opens a colour picker seeded with the editor's current text colour and hands it a
 * TextColorListener to apply the result.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorClickListener implements View.OnClickListener {
	final Text_picss activity;

	TextColorClickListener(Text_picss editor) {
		activity = editor;
	}

	public void onClick(View v) {
		new AmbilWarnaDialog(activity, activity.textColor, new TextColorListener(TextColorClickListener.this)).show();
	}
}
