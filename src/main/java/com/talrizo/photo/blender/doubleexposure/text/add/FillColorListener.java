/*
 * Applies a preset swatch color, parsed from the editor's colorStrings at the tapped position, to
 * the text through applyColor with selector 1; OutlineColorListener passes 2 instead.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.graphics.Color;
import android.view.View;

class FillColorListener implements ItemSelectListener {
    final Text_picss editor;

    FillColorListener(Text_picss text_picss) {
        this.editor = text_picss;
    }

    @Override // com.talrizo.photo.blender.doubleexposure.text.add.ItemSelectListener
    public void onItemSelected(View view, int i) {
        this.editor.applyColor(Color.parseColor(this.editor.colorStrings[i]), 1);
    }
}
