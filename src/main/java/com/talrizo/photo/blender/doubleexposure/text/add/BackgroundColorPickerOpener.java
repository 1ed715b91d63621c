/*
 * Click listener that opens an AmbilWarna color dialog over the Text_picss editor;
 * ColorPickerCallback receives this opener and handles the chosen color.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.view.View;

class BackgroundColorPickerOpener implements View.OnClickListener {
    final Text_picss editor;

    BackgroundColorPickerOpener(Text_picss text_picss) {
        this.editor = text_picss;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Starts from bgColor; ColorPickerCallback puts the result on the background.
        new yuku.ambilwarna.AmbilWarnaDialog(this.editor, this.editor.bgColor, new ColorPickerCallback(this)).show();
    }
}
