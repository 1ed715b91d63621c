/*
 * Lets the user resize a sticker by dragging its scale icon. On touch down it records the touch
 * point and the sticker's size in the StickerView's shared public fields. Each single-finger move
 * turns the offset from that point into a scale step and checks the resulting size against a
 * minimum. If the check passes, the step is applied to the view, its mesh and its icons.
 */
package com.evlalor.view.component;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrizo.photo.blender.doubleexposure.R;

class ScaleTouchListener implements View.OnTouchListener
{
    final StickerView sticker;
    ScaleTouchListener(StickerView stickerView)
    {
        sticker = stickerView;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        motionEvent.getPointerId(motionEvent.getActionIndex());
        // The touched view is the scale icon, which StickerView.init adds directly to the sticker,
        // so this parent is the sticker itself.
        RelativeLayout relativeLayout = (RelativeLayout)view.getParent();
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.sticker.touchDownX = motionEvent.getX();
            this.sticker.touchDownY = motionEvent.getY();
            // This is the unscaled layout size; the view's visual scale is kept separately in
            // scaleFactor.
            this.sticker.touchDownWidth = relativeLayout.getWidth();
            this.sticker.touchDownHeight = relativeLayout.getHeight();
        } else if (action == MotionEvent.ACTION_UP) {
            this.sticker.touchDownX = motionEvent.getX();
            this.sticker.touchDownY = motionEvent.getY();
            this.sticker.touchDownWidth = this.sticker.getWidth();
            this.sticker.touchDownHeight = this.sticker.getHeight();
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (motionEvent.getPointerCount() <= 1) {
                // Offset from the start point, passed through the icon's own transform matrix so
                // any rotation or scale set on the icon is taken into account.
                float[] mapPoints = new float[]{motionEvent.getX() - this.sticker.touchDownX, motionEvent.getY() - this.sticker.touchDownY};
                view.getMatrix().mapVectors(mapPoints);
                this.sticker.touchDeltaX = mapPoints[0];
                this.sticker.touchDeltaY = mapPoints[1];
                // The step factor is the product of the width and height ratios. Example: size 200
                // by 100, touch-down size the same and a delta of 20, 10 give 1.1 * 1.1 = 1.21.
                // The start point is not moved during a drag, so every move event multiplies
                // scaleFactor by its step again.
                float scale = (relativeLayout.getWidth() + this.sticker.touchDeltaX) / this.sticker.touchDownWidth
                        * ((relativeLayout.getHeight() + this.sticker.touchDeltaY) / this.sticker.touchDownHeight);
                float margin = this.sticker.context.getResources().getDimension(R.dimen.dims_mrg_17) * 2.0F * scale;
                float width = relativeLayout.getWidth() * this.sticker.scaleFactor * scale - margin;
                float height = relativeLayout.getHeight() * this.sticker.scaleFactor * scale - margin;

                // The step applies only when the scaled width and height, less twice the margin
                // dimension, both stay above the minimum dimension.
                if (width > this.sticker.context.getResources().getDimension(R.dimen.dims_mrg_18)
                        && height > this.sticker.context.getResources().getDimension(R.dimen.dims_mrg_18)) {
                    this.sticker.scaleFactor *= scale;
                    // Clamped after multiplying, so the scale stays within minScale..maxScale even
                    // when the step would go past a bound.
                    this.sticker.scaleFactor = Math.max(this.sticker.minScale, Math.min(this.sticker.scaleFactor, this.sticker.maxScale));
                    this.sticker.setScaleX(this.sticker.scaleFactor);
                    this.sticker.setScaleY(this.sticker.scaleFactor);
                    this.sticker.invalidate();
                    this.sticker.meshView.setScaleFactor(this.sticker.scaleFactor);
                    // Anchor radius is divided by the scale so anchors keep the same size on
                    // screen.
                    this.sticker.meshView.setAnchorRadius(this.sticker.context.getResources().getDimension(R.dimen.dims_mrg_14) / this.sticker.scaleFactor);
                    sticker.updateMesh(sticker.meshView, scale, sticker.scaleFactor, sticker.context);
                    sticker.resizeIcons(sticker.scaleFactor, sticker.context);
                }
            }
        } else if (action == MotionEvent.ACTION_POINTER_UP && motionEvent.getPointerCount() >= 2) {
            // When one of two or more fingers lifts, the start point moves to the position of
            // pointer index 1.
            this.sticker.touchDownX = motionEvent.getX(1);
            this.sticker.touchDownY = motionEvent.getY(1);
        }

        // Returning true for every event keeps the following move and up events coming to this
        // listener.
        return true;
    }
}
