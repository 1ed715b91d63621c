/*
 * Runs the owner's captureBlendBitmap and then dismisses the progress dialog it was given.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.app.ProgressDialog;

class WorkThenDismissRunner implements Runnable
{
    final AdptE_Utimateacti_balnder owner;
    private final ProgressDialog dialog;

    WorkThenDismissRunner(AdptE_Utimateacti_balnder owner, ProgressDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void run()
    {
        this.owner.captureBlendBitmap();

        // Reached only when captureBlendBitmap returns normally. If it throws, the dialog stays on
        // screen.
        this.dialog.dismiss();
    }
}
