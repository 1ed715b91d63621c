/*
 * MultiTouchListener passes the sticker to the three touch methods, and to scaleBy the ratio of
 * the current finger span to the previous one.
 */
package com.talrizo.photo.blender.doubleexposure.sticekrtouch;

import android.view.View;

/**
 * What MultiTouchListener reports: the gesture's down, moves and up, and each pinch step as a
 * scale factor.
 */
public interface MultiTouchCallback {
    void onTouchDown(View view);

    void onTouchMove(View view);

    void onTouchUp(View view);

    void scaleBy(float factor);
}
