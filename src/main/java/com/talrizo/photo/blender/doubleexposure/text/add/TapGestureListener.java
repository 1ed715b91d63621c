/*
 * Makes GestureDetector.onTouchEvent return true for the finger-up of a single tap, which is the
 * signal RecyclerTouchListener waits for. Other gestures keep the default false.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerTouchListener owner;

    TapGestureListener(RecyclerTouchListener recyclerTouchListener) {
        this.owner = recyclerTouchListener;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
