/*
 * Click handler that locks the crop box to a 5:4 width-to-height ratio, a slightly wide shape.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.view.View;

class Ratio5x4Listener implements View.OnClickListener {
    final AdptE_Utimateacti_cropiing activity;
    Ratio5x4Listener(AdptE_Utimateacti_cropiing activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.cropView.setFixedAspectRatio(true);
        activity.cropView.setAspectRatio(5,4);
    }
}
