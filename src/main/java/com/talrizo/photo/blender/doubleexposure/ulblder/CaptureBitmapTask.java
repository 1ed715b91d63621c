/*
 * Renders the owner's middleLayout into a new ARGB_8888 bitmap, stores it in the owner class's
 * static sharedBitmap, and then dismisses the given progress dialog. The dialog is dismissed
 * whether or not the capture succeeds.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;

class CaptureBitmapTask implements Runnable
{
    final AdptE_Utimateacti_balnder owner;
    private final ProgressDialog dialog;

    CaptureBitmapTask(AdptE_Utimateacti_balnder owner, ProgressDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void run()
    {
        try
        {
            // If the layout has zero width or height, createBitmap throws, the catch blocks take
            // it, and sharedBitmap keeps its previous value.
            AdptE_Utimateacti_balnder.sharedBitmap = Bitmap.createBitmap(this.owner.middleLayout.getWidth(), this.owner.middleLayout.getHeight(), Bitmap.Config.ARGB_8888);
            this.owner.middleLayout.draw(new Canvas(AdptE_Utimateacti_balnder.sharedBitmap));
        }
        catch (Error e)
        {
        }
        catch (Exception e)
        {
        }
        this.dialog.dismiss();
    }
}
