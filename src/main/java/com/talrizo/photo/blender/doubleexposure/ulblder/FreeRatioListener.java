/*
 * Click handler that unlocks the crop view's aspect ratio, so the crop box resizes freely until a
 * ratio button locks it again.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.view.View;

class FreeRatioListener implements View.OnClickListener {
    final AdptE_Utimateacti_cropiing activity;
    FreeRatioListener(AdptE_Utimateacti_cropiing activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.cropView.setFixedAspectRatio(false);
    }
}
