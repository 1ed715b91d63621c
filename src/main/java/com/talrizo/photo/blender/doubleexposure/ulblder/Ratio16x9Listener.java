/*
 * Click handler that locks the crop box to a 16:9 width-to-height ratio, turning fixed mode back
 * on after a free-ratio choice.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.view.View;

class Ratio16x9Listener implements View.OnClickListener {
    final AdptE_Utimateacti_cropiing activity;
    Ratio16x9Listener(AdptE_Utimateacti_cropiing activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.cropView.setFixedAspectRatio(true);
        activity.cropView.setAspectRatio(16,9);
    }
}
