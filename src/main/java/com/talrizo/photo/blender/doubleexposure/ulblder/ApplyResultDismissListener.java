/*
 * Runs when the apply dialog closes. If an overlay loaded, it refreshes the filter adapter's
 * previews with the blend and overlay bitmaps. It then re-applies the selected filter, or, when no
 * filter is set, shows the overlay and saves the image if isDeleted is true. If the overlay is
 * missing, error dialog 1 is shown.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.content.DialogInterface;

import com.talrizo.photo.blender.doubleexposure.utils.ImageUtils;

class ApplyResultDismissListener implements DialogInterface.OnDismissListener {
    final AdptE_Utimateacti_balnder owner;
    private final boolean isDeleted;
    private final String pathSpec;
    ApplyResultDismissListener(AdptE_Utimateacti_balnder owner, boolean isDeleted, String pathSpec) {
        this.owner = owner;
        this.isDeleted = isDeleted;
        this.pathSpec = pathSpec;
    }
    public void onDismiss(DialogInterface arg0) {
        if (owner.overlayBitmap != null) {
            if (owner.blendBitmap != null && owner.overlayBitmap != null) {
                owner.filterAdapter.setPreviewBitmaps(owner.blendBitmap, owner.overlayBitmap);
            }
            // An empty filter name means none is selected; otherwise applying the mode replaces
            // the plain overlay display.
            if (!owner.selectedFilter.equals("")) {
                owner.applyBlendMode(owner.selectedFilter);
                return;
            }
            owner.mainImageView.setImageBitmap(owner.overlayBitmap);
            if (!isDeleted) return;
            // pathSpec may carry crop fractions after ':' separators, as the crop screen adds
            // them, so only the part before the first ':' is the file path.
            ImageUtils.saveImage(pathSpec.split(":")[0], owner);
            return;
        }
        owner.showErrorDialog(1);
    }
}
