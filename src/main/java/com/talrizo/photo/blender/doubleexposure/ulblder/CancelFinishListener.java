/*
 * Dialog button handler that cancels the dialog and then closes the owning activity.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.content.DialogInterface;

class CancelFinishListener implements DialogInterface.OnClickListener {
    final AdptE_Utimateacti_balnder owner;
    CancelFinishListener(AdptE_Utimateacti_balnder owner) {
        this.owner = owner;
    }
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        owner.finish();
    }
}
