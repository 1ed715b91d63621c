/*
 * Click handler that locks the crop box to a 2:3 width-to-height ratio, a portrait shape.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.view.View;

class Ratio2x3Listener implements View.OnClickListener {
    final AdptE_Utimateacti_cropiing activity;
    Ratio2x3Listener(AdptE_Utimateacti_cropiing activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.cropView.setFixedAspectRatio(true);
        activity.cropView.setAspectRatio(2,3);
    }
}
