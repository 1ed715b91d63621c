/*
 * SubsamplingScaleImageView calls both methods with itself as v, once per gesture each.
 */
package com.talrizo.photo.blender.doubleexposure.scalimgviews;

import android.view.View;

/**
 * Told when a finger first touches the zoomable view and when the last one leaves it.
 */
public interface ScaleImageTouchListener {
    void onScaleImageTouchDown(View v);

    void onScaleImageTouchUp(View v);
}
