/*
 * Dialog button handler that only cancels the dialog and leaves the owning activity open.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final AdptE_Utimateacti_balnder owner;
    CancelListener(AdptE_Utimateacti_balnder owner) {
        this.owner = owner;
    }
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
