/*
 * Opens the free color picker seeded with the editor's current shadowColor. The choice is
 * delivered to a ShadowColorListener bound to this opener.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.view.View;

class OutlineColorPickerOpener implements View.OnClickListener {
    final Text_picss editor;

    OutlineColorPickerOpener(Text_picss text_picss) {
        this.editor = text_picss;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        new yuku.ambilwarna.AmbilWarnaDialog(this.editor, this.editor.shadowColor, new ShadowColorListener(this)).show();
    }
}
