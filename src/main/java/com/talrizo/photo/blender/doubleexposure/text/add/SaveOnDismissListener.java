/*
 * When the dialog closes, checks the static TExt_sticer_activty.capturedBitmap. If a bitmap was
 * captured, it finishes the editor with RESULT_OK and the saveState bundle as intent extras.
 * Otherwise the editor stays open and shows a short toast.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.talrizo.photo.blender.doubleexposure.R;
import com.talrizo.photo.blender.doubleexposure.maineditor.TExt_sticer_activty;

class SaveOnDismissListener implements DialogInterface.OnDismissListener {
    final Text_picss editor;

    SaveOnDismissListener(Text_picss text_picss) {
        this.editor = text_picss;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        // The bitmap itself travels through the static field, not through the intent.
        // CaptureBitmapRunnable sets that field before it dismisses its dialog.
        if (TExt_sticer_activty.capturedBitmap != null) {
            Intent intent = new Intent();
            intent.putExtras(this.editor.saveState());
            this.editor.setResult(Activity.RESULT_OK, intent);
            this.editor.finish();
            return;
        }
        Toast.makeText(this.editor, this.editor.getResources().getString(R.string.smtext_string_nm), Toast.LENGTH_SHORT).show();
    }
}
