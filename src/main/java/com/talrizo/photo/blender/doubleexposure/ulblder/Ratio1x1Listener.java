/*
 * Click handler that locks the crop box to a square, the same 1:1 ratio the crop screen starts
 * with.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.view.View;

class Ratio1x1Listener implements View.OnClickListener{
    final AdptE_Utimateacti_cropiing activity;
    Ratio1x1Listener(AdptE_Utimateacti_cropiing activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.cropView.setFixedAspectRatio(true);
        activity.cropView.setAspectRatio(1,1);
    }
}
