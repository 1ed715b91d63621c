/*
 * Click handler that locks the crop box to a 3:4 width-to-height ratio, a portrait shape.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.view.View;

class Ratio3x4Listener implements View.OnClickListener {
    final AdptE_Utimateacti_cropiing activity;
    Ratio3x4Listener(AdptE_Utimateacti_cropiing activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.cropView.setFixedAspectRatio(true);
        activity.cropView.setAspectRatio(3,4);
    }
}
