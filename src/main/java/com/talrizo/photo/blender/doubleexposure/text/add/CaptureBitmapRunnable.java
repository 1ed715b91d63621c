/*
 * Snapshots the text area into the shared static TExt_sticer_activty.capturedBitmap, then
 * dismisses the progress dialog it was given. It first copies the view's drawing cache. If the
 * field is still null after that, it draws the view onto a fresh ARGB_8888 bitmap of the view's
 * size.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.talrizo.photo.blender.doubleexposure.maineditor.TExt_sticer_activty;

class CaptureBitmapRunnable implements Runnable {
    final Text_picss editor;
    private final ProgressDialog dialog;

    CaptureBitmapRunnable(Text_picss text_picss, ProgressDialog progressDialog) {
        this.editor = text_picss;
        this.dialog = progressDialog;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // Errors are caught as well as exceptions, so an OutOfMemoryError during the copy
            // falls through to the check below.
            this.editor.editNameLayout.setDrawingCacheEnabled(true);
            TExt_sticer_activty.capturedBitmap = Bitmap.createBitmap(this.editor.editNameLayout.getDrawingCache());
            this.editor.editNameLayout.setDrawingCacheEnabled(false);
        } catch (Error | Exception e) {
            try {
                e.printStackTrace();
            } catch (Error | Exception e2) {
                try {
                    e2.printStackTrace();
                } catch (Error | Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
        // The fallback runs only when the field is null, so a bitmap already held from an earlier
        // capture skips it. A zero width or height makes createBitmap throw, and that is caught.
        if (TExt_sticer_activty.capturedBitmap == null) {
            try {
                TExt_sticer_activty.capturedBitmap = Bitmap.createBitmap(this.editor.editNameLayout.getWidth(), this.editor.editNameLayout.getHeight(), Bitmap.Config.ARGB_8888);
                this.editor.editNameLayout.draw(new Canvas(TExt_sticer_activty.capturedBitmap));
            } catch (Error | Exception e4) {
                e4.printStackTrace();
            }
        }
        // The dialog is dismissed whether or not a bitmap was produced.
        this.dialog.dismiss();
    }
}
