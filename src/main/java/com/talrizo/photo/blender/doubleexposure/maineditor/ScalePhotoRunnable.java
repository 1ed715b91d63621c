/*
 * Fills the editor's userImageBitmap from the blender screen's sharedBitmap, resized to the
 * palette size, and then closes the progress dialog. Every throwable is caught and printed,
 * including errors such as OutOfMemoryError. The dialog is therefore dismissed even when scaling
 * fails, and userImageBitmap then keeps its earlier value.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.app.ProgressDialog;

import com.talrizo.photo.blender.doubleexposure.text.add.button.typefaces.ImageScaler;
import com.talrizo.photo.blender.doubleexposure.ulblder.AdptE_Utimateacti_balnder;

/**
 * Holds the editor and the dialog that was shown while the work runs.
 */
class ScalePhotoRunnable implements Runnable {

    final TExt_sticer_activty activity;
    private final ProgressDialog dialog;

    ScalePhotoRunnable(TExt_sticer_activty activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            // Scales the shared bitmap to the editor's size, with width and height truncated to
            // int.
            this.activity.userImageBitmap = ImageScaler.scaleBitmap(AdptE_Utimateacti_balnder.sharedBitmap, (int) activity.pallateWidth, (int) activity.pallateHeight);
        } catch (Error | Exception e1) {
            try {
                e1.printStackTrace();
            } catch (Error | Exception e) {
                e.printStackTrace();
            }
        }

        dialog.dismiss();
    }
}
