/*
 * Background job that loads the overlay bitmap from a path and resizes it with viewWidth as both
 * target sides. It always dismisses the progress dialog at the end, so the dialog's dismiss
 * listener can react to whether overlayBitmap was set.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.app.ProgressDialog;

import com.talrizo.photo.blender.doubleexposure.utils.ImageUtils;

class ImageLoadTask implements Runnable {
    final AdptE_Utimateacti_balnder owner;
    private final String path;
    private final ProgressDialog dialog;
    ImageLoadTask(AdptE_Utimateacti_balnder owner, String path, ProgressDialog dialog) {
        this.owner = owner;
        this.path = path;
        this.dialog = dialog;
    }
    public void run() {
        try {
            owner.overlayBitmap = ImageUtils.loadBitmap(path, owner);
            owner.overlayBitmap = ImageUtils.resizeBitmap(
                    owner.overlayBitmap,
                    (int) owner.viewWidth,
                    (int) owner.viewWidth
            );
        }
        // A failed load leaves no overlay, which the dismiss listener reports.
        catch (Error | Exception ex) {
            owner.overlayBitmap = null;
        }
        // Reached on both success and failure; the listener tells them apart by whether
        // overlayBitmap is null.
        dialog.dismiss();
    }
}
