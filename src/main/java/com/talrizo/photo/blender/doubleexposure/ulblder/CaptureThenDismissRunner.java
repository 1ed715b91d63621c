/*
 * Pairs one blender screen with one progress dialog. Running it calls captureBlendBitmap and then
 * dismisses the dialog, on whatever thread executes it.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.app.ProgressDialog;

class CaptureThenDismissRunner implements Runnable
{
    final AdptE_Utimateacti_balnder owner;
    private final ProgressDialog dialog;

    CaptureThenDismissRunner(AdptE_Utimateacti_balnder owner, ProgressDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void run()
    {
        // The dialog stays visible until captureBlendBitmap returns, then is dismissed.
        this.owner.captureBlendBitmap();

        this.dialog.dismiss();
    }
}
