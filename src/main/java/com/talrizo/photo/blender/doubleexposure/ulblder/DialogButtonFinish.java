/*
 * Dialog button handler that always cancels the dialog, and also finishes the owning blender
 * activity when it was built with option 2.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.content.DialogInterface;

class DialogButtonFinish implements DialogInterface.OnClickListener
{
    private final int option;
    final AdptE_Utimateacti_balnder owner;

    DialogButtonFinish(AdptE_Utimateacti_balnder owner, int option)
    {
        this.owner = owner;
        this.option = option;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
        // Any other option value, such as 1, leaves the activity open.
        if (this.option == 2)
            this.owner.finish();
    }
}
