package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.content.DialogInterface;

import java.io.IOException;

/**
 * Runs when the loading dialog closes and decides the next step from which bitmaps are loaded.
 * When both bitmaps exist and hasBlend is true, it makes the middle layout a viewWidth square,
 * shows the overlay and loads the base image. When both exist and hasBlend is false, it only loads
 * the base image. If either is missing, it shows error dialog 2 when hasBlend is true and 1
 * otherwise.
 */
class BlendDismissListener implements DialogInterface.OnDismissListener {
    final AdptE_Utimateacti_balnder owner;
    private final boolean hasBlend;
    private final String filePath;
    BlendDismissListener(AdptE_Utimateacti_balnder owner, boolean hasBlend, String filePath) {
        this.owner = owner;
        this.hasBlend = hasBlend;
        this.filePath = filePath;
    }
    public void onDismiss(DialogInterface dialog) {
        if(owner.baseBitmap == null || owner.overlayBitmap == null || !hasBlend) {
            if(owner.baseBitmap != null && owner.overlayBitmap != null && !hasBlend) {
                try {
                    owner.loadBaseImage(filePath);
                    return;
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                    return;
                }
            }
        } else {
            // The layout params are changed in place, so requestLayout is needed for the new size
            // to take effect.
            owner.middleLayout.getLayoutParams().width = (int)owner.viewWidth;
            owner.middleLayout.getLayoutParams().height = (int)owner.viewWidth;

            owner.middleLayout.postInvalidate();
            owner.middleLayout.requestLayout();
            owner.mainImageView.setImageBitmap(owner.overlayBitmap);
            try {
                owner.loadBaseImage(filePath);
                return;
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
            // This return keeps a failed base load from falling through to the error dialogs.
            return;
        }
        if (hasBlend) {
            owner.showErrorDialog(2);
            return;
        }
        owner.showErrorDialog(1);
    }
}
