package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.content.DialogInterface;

class DialogCancelFinish implements DialogInterface.OnClickListener
{
    final AdptE_Utimateacti_balnder owner;

    DialogCancelFinish(AdptE_Utimateacti_balnder paramPhotoBlenderActivity)
    {
        this.owner = paramPhotoBlenderActivity;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        // Cancelling first closes the dialog before the owner activity finishes.
        paramDialogInterface.cancel();

        this.owner.finish();
    }
}
