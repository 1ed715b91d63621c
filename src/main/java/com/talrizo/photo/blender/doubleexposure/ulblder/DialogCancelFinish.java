/*
 * Dialog button handler that cancels the dialog and then finishes the owning blender activity,
 * whatever the which argument is.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.content.DialogInterface;

class DialogCancelFinish implements DialogInterface.OnClickListener
{
    final AdptE_Utimateacti_balnder owner;

    DialogCancelFinish(AdptE_Utimateacti_balnder owner)
    {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();

        this.owner.finish();
    }
}
