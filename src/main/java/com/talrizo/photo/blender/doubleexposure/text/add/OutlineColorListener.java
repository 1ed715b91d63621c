/*
 * Applies a preset swatch color to the text outline through applyColor with selector 2.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.graphics.Color;
import android.view.View;

class OutlineColorListener implements ItemSelectListener {
    final Text_picss editor;

    OutlineColorListener(Text_picss text_picss) {
        this.editor = text_picss;
    }

    @Override // com.talrizo.photo.blender.doubleexposure.text.add.ItemSelectListener
    public void onItemSelected(View view, int i) {
        // A size of 0 is raised to 5 first so the chosen color has a nonzero size to show on;
        // other sizes are kept.
        if (this.editor.shadowSizeBar.getProgress() == 0) {
            this.editor.shadowSizeBar.setProgress(5);
        }
        this.editor.applyColor(Color.parseColor(this.editor.colorStrings[i]), 2);
    }
}
