/*
 * Whenever the attached dialog is dismissed, by any means, opens TExt_sticer_activty from the
 * owning blender activity.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.content.DialogInterface;
import android.content.Intent;

import com.talrizo.photo.blender.doubleexposure.maineditor.TExt_sticer_activty;

class OpenStickerOnDismiss implements DialogInterface.OnDismissListener
{
    final AdptE_Utimateacti_balnder owner;

    OpenStickerOnDismiss(AdptE_Utimateacti_balnder owner)
    {
        this.owner = owner;
    }

    public void onDismiss(DialogInterface dialog)
    {
        // The owner activity serves as the Intent's context, so the sticker screen starts on top
        // of the blender activity.
        this.owner.startActivity(new Intent(this.owner, TExt_sticer_activty.class));
    }
}
