/*
 * Steps the shadow size bar down by 2 per click, for example from 7 to 5, through the bar's own
 * setProgress.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.view.View;

class DecreaseSizeClickListener implements View.OnClickListener {
    final Text_picss editor;

    DecreaseSizeClickListener(Text_picss text_picss) {
        this.editor = text_picss;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.editor.shadowSizeBar.setProgress(this.editor.shadowSizeBar.getProgress() - 2);
    }
}
