package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.content.DialogInterface;

class DialogButtonFinish implements DialogInterface.OnClickListener
{
    private final int option;
    final AdptE_Utimateacti_balnder owner;

    DialogButtonFinish(AdptE_Utimateacti_balnder paramPhotoBlenderActivity, int paramInt)
    {
        this.owner = paramPhotoBlenderActivity;
        this.option = paramInt;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        // The dialog is cancelled for every option. Only option 2 also finishes the owner
        // activity.
        paramDialogInterface.cancel();
        if (this.option == 2)
            this.owner.finish();
    }
}
