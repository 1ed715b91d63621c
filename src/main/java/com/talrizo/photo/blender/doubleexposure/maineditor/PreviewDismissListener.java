/*
 * When the dialog closes, resizes subEditorLayout to the user bitmap's pixel size, shows the
 * bitmap in mainImageView, and passes that same size to applyCanvasSize.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.content.DialogInterface;

/**
 * Does nothing if userImageBitmap is null.
 */
class PreviewDismissListener implements DialogInterface.OnDismissListener {

    final TExt_sticer_activty owner;

    PreviewDismissListener(TExt_sticer_activty owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (owner.userImageBitmap != null) {
            // Sizes are in bitmap pixels, so a 1080x720 bitmap makes the layout 1080 by 720 px.
            // The requestLayout call below makes the changed params take effect.
            owner.subEditorLayout.getLayoutParams().width = owner.userImageBitmap.getWidth();
            owner.subEditorLayout.getLayoutParams().height = owner.userImageBitmap.getHeight();
            owner.subEditorLayout.postInvalidate();
            owner.subEditorLayout.requestLayout();
            owner.mainImageView.setImageBitmap(owner.userImageBitmap);
            owner.applyCanvasSize(owner.userImageBitmap.getWidth(), owner.userImageBitmap.getHeight());
        }
    }
}
