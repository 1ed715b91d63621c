/*
 * Click handler that locks the crop box to a 3:2 width-to-height ratio, a landscape shape.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.view.View;

class Ratio3x2Listener implements View.OnClickListener {
    final AdptE_Utimateacti_cropiing activity;
    Ratio3x2Listener(AdptE_Utimateacti_cropiing activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.cropView.setFixedAspectRatio(true);
        activity.cropView.setAspectRatio(3,2);
    }
}
