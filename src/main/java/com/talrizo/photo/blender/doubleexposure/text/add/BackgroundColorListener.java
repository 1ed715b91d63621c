/*
 * Handles a tap on a preset background swatch: it parses the color string at the tapped position
 * in the editor's colorStrings and shows it as a plain fill behind the text, clearing any
 * background image.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.graphics.Color;
import android.view.View;

class BackgroundColorListener implements ItemSelectListener {
    final Text_picss editor;

    BackgroundColorListener(Text_picss text_picss) {
        this.editor = text_picss;
    }

    @Override // com.talrizo.photo.blender.doubleexposure.text.add.ItemSelectListener
    public void onItemSelected(View view, int i) {
        // If the opacity bar sits at 0 it is set to 100; any other value the user chose is kept.
        if (this.editor.bgOpacityBar.getProgress() == 0) {
            this.editor.bgOpacityBar.setProgress(100);
        }
        // "0" marks that no drawable background is in use; ColorPickerCallback writes the same
        // marker for a picked color.
        this.editor.bgDrawableName = "0";
        this.editor.bgColor = Color.parseColor(this.editor.colorStrings[i]);
        this.editor.backgroundImage.setImageBitmap(null);
        this.editor.backgroundImage.setBackgroundColor(this.editor.bgColor);
        this.editor.backgroundImage.setVisibility(View.VISIBLE);
    }
}
