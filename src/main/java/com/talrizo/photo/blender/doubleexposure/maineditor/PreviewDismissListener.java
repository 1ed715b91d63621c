package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.content.DialogInterface;

/**
 * Does nothing if sourceBitmap is null.
 */
class PreviewDismissListener implements DialogInterface.OnDismissListener {

    final TExt_sticer_activty owner;

    PreviewDismissListener(TExt_sticer_activty owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (owner.sourceBitmap != null) {
            // Sizes the layout to the bitmap in pixels, shows it, and passes the same dimensions
            // to applyCanvasSize.
            owner.subEditorLayout.getLayoutParams().width = owner.sourceBitmap.getWidth();
            owner.subEditorLayout.getLayoutParams().height = owner.sourceBitmap.getHeight();
            owner.subEditorLayout.postInvalidate();
            owner.subEditorLayout.requestLayout();
            owner.mainImage.setImageBitmap(owner.sourceBitmap);
            owner.applyCanvasSize(owner.sourceBitmap.getWidth(), owner.sourceBitmap.getHeight());
        }
    }
}
