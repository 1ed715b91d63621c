/*
 * Returns true for every touch, so the attached view swallows the events: neither its own click
 * handling nor the views behind it receive them.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {

    final TExt_sticer_activty owner;

    ConsumeTouchListener(TExt_sticer_activty owner) {
        this.owner = owner;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
