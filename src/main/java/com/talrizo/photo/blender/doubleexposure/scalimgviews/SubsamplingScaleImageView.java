/*
 * Extends the davemorrissey view only to report touches. onTouchEvent calls the listener on down
 * and on up or cancel, then passes every event to the library, so zoom and pan behave as before.
 * Cancel is reported as up, so each down is followed by exactly one up call.
 */
package com.talrizo.photo.blender.doubleexposure.scalimgviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The library's zoomable view, reporting touch down and up to one ScaleImageTouchListener.
 */
public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {
    private ScaleImageTouchListener touchListener;

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchListener(ScaleImageTouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // setTouchListener must be called before the view is first touched, because the listener
        // is called directly here.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchListener.onScaleImageTouchDown(this);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            touchListener.onScaleImageTouchUp(this);
        }
        return super.onTouchEvent(event);
    }
}
