/*
 * Click handler that locks the crop box to a 9:16 width-to-height ratio, the tall version of 16:9.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.view.View;

class Ratio9x16Listener implements View.OnClickListener {
    final AdptE_Utimateacti_cropiing activity;
    Ratio9x16Listener(AdptE_Utimateacti_cropiing activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.cropView.setFixedAspectRatio(true);
        activity.cropView.setAspectRatio(9,16);
    }
}
