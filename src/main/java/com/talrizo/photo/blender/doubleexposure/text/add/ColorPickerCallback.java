/*
 * Receives the result of the free color picker opened for the text background. It applies the
 * chosen color as a plain fill, the same way BackgroundColorListener applies a preset swatch.
 * Cancelling changes nothing.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.view.View;

class ColorPickerCallback implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
    final BackgroundColorPickerOpener owner;

    ColorPickerCallback(BackgroundColorPickerOpener backgroundColorPickerOpener) {
        this.owner = backgroundColorPickerOpener;
    }

    @Override // AmbilWarnaDialog.OnAmbilWarnaListener
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
    }

    @Override // AmbilWarnaDialog.OnAmbilWarnaListener
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
        if (this.owner.editor.bgOpacityBar.getProgress() == 0) {
            this.owner.editor.bgOpacityBar.setProgress(100);
        }
        this.owner.editor.bgDrawableName = "0";
        this.owner.editor.bgColor = color;
        this.owner.editor.backgroundImage.setImageBitmap(null);
        this.owner.editor.backgroundImage.setBackgroundColor(this.owner.editor.bgColor);
        this.owner.editor.backgroundImage.setVisibility(View.VISIBLE);
        // The adapter is given "-1" instead of a swatch value because this color came from the
        // picker, not from a swatch.
        this.owner.editor.backgroundColorAdapter.selectColor("-1");
    }
}
