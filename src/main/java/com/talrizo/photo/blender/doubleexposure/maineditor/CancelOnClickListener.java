/*
 * A dialog button handler that closes its dialog; the owner activity is not used.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.content.DialogInterface;

class CancelOnClickListener implements DialogInterface.OnClickListener {

    final TExt_sticer_activty owner;

    CancelOnClickListener(TExt_sticer_activty owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // cancel() also runs any cancel listener set on the dialog before dismissing it.
        dialogInterface.cancel();
    }
}
