/*
 * A dialog button handler that finishes TExt_sticer_activty whichever button it is bound to; the
 * dialog and the which argument are ignored.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

    final TExt_sticer_activty owner;

    FinishOnClickListener(TExt_sticer_activty owner) {
        this.owner = owner;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        owner.finish();
    }
}
