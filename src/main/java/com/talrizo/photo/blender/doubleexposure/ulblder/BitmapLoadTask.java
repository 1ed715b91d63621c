/*
 * Background job that loads the base image and, when asked, an overlay from a raw resource. It
 * then center-crops the base into a square blend bitmap. All results go into the owner's fields.
 * The progress dialog is dismissed at the end, whether or not loading failed, so the dialog's
 * dismiss listener can check those fields.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talrizo.photo.blender.doubleexposure.utils.ImageUtils;

class BitmapLoadTask implements Runnable {
    final AdptE_Utimateacti_balnder owner;
    private final String path;
    private final boolean applyBlend;
    private final ProgressDialog dialog;

    BitmapLoadTask(AdptE_Utimateacti_balnder owner, String path, boolean applyBlend, ProgressDialog dialog) {
        this.owner = owner;
        this.path = path;
        this.applyBlend = applyBlend;
        this.dialog = dialog;
    }
    public void run() {
        // The load limit is the larger view side, e.g. 1080 for a 1080x900 view.
        int maxSize;
        if (owner.viewWidth > owner.viewHeight) {
            maxSize = (int) owner.viewWidth;
        } else {
            maxSize = (int) owner.viewHeight;
        }
        try {
            owner.baseBitmap = ImageUtils.loadScaledBitmap(path, owner, maxSize);
            // viewWidth is passed for both target sides.
            owner.baseBitmap = ImageUtils.resizeBitmap(
                    owner.baseBitmap,
                    (int) owner.viewWidth,
                    (int) owner.viewWidth
            );
            // The overlay is only decoded when applyBlend is true and bgKey names a bundled
            // "blnder_" raw resource.
            if (owner.bgKey.contains("blnder_") && applyBlend) {
                // The resource name is bgKey with any occurrence of path removed.
                byte[] data = BlendAssets.loadRawBytes(owner, owner.bgKey.replaceAll(path, ""));
                owner.overlayBitmap = BitmapFactory.decodeByteArray(
                        data,
                        0,
                        data.length,
                        new BitmapFactory.Options()
                );
                owner.overlayBitmap = ImageUtils.resizeBitmap(
                        owner.overlayBitmap,
                        (int) owner.viewWidth,
                        (int) owner.viewWidth
                );
            }
            // Center-crop the base bitmap to a square
            if (owner.baseBitmap.getWidth() > owner.baseBitmap.getHeight()) {
                // Wider than tall: for 800x600 the x offset is (800-600)/2 = 100, giving a 600x600
                // square from (100,0).
                owner.blendBitmap = Bitmap.createBitmap(
                    owner.baseBitmap,
                    (owner.baseBitmap.getWidth() - owner.baseBitmap.getHeight()) / 2,
                    0,
                    owner.baseBitmap.getHeight(),
                    owner.baseBitmap.getHeight()
                );
            } else if (owner.baseBitmap.getWidth() < owner.baseBitmap.getHeight()) {
                // Taller than wide: for 600x800 the y offset is (800-600)/2 = 100, giving a
                // 600x600 square from (0,100).
                owner.blendBitmap = Bitmap.createBitmap(
                    owner.baseBitmap,
                    0,
                    (owner.baseBitmap.getHeight() - owner.baseBitmap.getWidth()) / 2,
                    owner.baseBitmap.getWidth(),
                    owner.baseBitmap.getWidth()
                );
            } else {
                // Already square, so the same bitmap object serves as both base and blend.
                owner.blendBitmap = owner.baseBitmap;
            }
        }
        catch (Error | Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try so the dialog closes even after a failure. Fields that were
        // not reassigned keep their earlier values.
        dialog.dismiss();
    }
}
