/*
 * Turns and scales a sticker with one finger on its corner icon, keeping the gesture's reference
 * values in fields of the StickerView itself. DOWN fixes the centre and the starting angle. Each
 * MOVE rotates relative to that start but scales relative to the previous point. Every action,
 * DOWN and UP included, stores the point as the last position, and the listener is told at each
 * phase.
 */
package com.evlalor.view.component;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drag handler for the rotate icon: the sticker turns by the change of the finger's angle around
 * the sticker's centre and scales by the change of its distance from it, both measured in the
 * sticker's parent.
 */
class RotateTouchListener implements View.OnTouchListener {
    final StickerView sticker;

    RotateTouchListener(StickerView stickerView) {
        sticker = stickerView;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The icon sits untransformed inside the sticker, so its offset gives the sticker's own
        // coordinates; the sticker's matrix then maps them into the parent.
        float[] point = new float[]{view.getLeft() + motionEvent.getX(), view.getTop() + motionEvent.getY()};
        sticker.getMatrix().mapPoints(point);
        // mapPoints gives coordinates relative to the sticker's left and top; adding those places
        // the point in the parent.
        point[0] += sticker.getLeft();
        point[1] += sticker.getTop();
        int action = motionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // getX includes translation, so the centre follows a sticker that has been dragged.
            sticker.rotateCenterX = sticker.getX() + sticker.getWidth() / 2.0f;
            sticker.rotateCenterY = sticker.getY() + sticker.getHeight() / 2.0f;
            // The angle is in degrees from the centre to the finger, in the -180 to 180 range that
            // atan2 returns.
            sticker.rotateStartAngle = Math.toDegrees(Math.atan2(point[1] - sticker.rotateCenterY, point[0] - sticker.rotateCenterX));
            sticker.rotateAngle = sticker.getRotation();
            if (sticker.touchListener != null) {
                sticker.touchListener.onRotateDown(sticker);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            double angle = Math.toDegrees(Math.atan2(point[1] - sticker.rotateCenterY, point[0] - sticker.rotateCenterX));
            // New rotation = rotation at down + turn since down. A sticker at 30 degrees whose
            // finger sweeps from 45 to 90 ends at 75.
            sticker.setRotation((float) (sticker.rotateAngle + angle - sticker.rotateStartAngle));
            double distance = Math.hypot(point[0] - sticker.rotateCenterX, point[1] - sticker.rotateCenterY);
            double lastDistance = Math.hypot(sticker.rotateLastX - sticker.rotateCenterX, sticker.rotateLastY - sticker.rotateCenterY);
            // Scale is incremental: going from 100 to 110 pixels from the centre multiplies by
            // 1.1, and the factors compound over the drag.
            sticker.scaleBy((float) (distance / lastDistance));
            if (sticker.touchListener != null) {
                sticker.touchListener.onRotateMove(sticker);
            }
        } else if (action == MotionEvent.ACTION_UP && sticker.touchListener != null) {
            sticker.touchListener.onRotateUp(sticker);
        }
        // Saved for every action, so the first MOVE compares against the DOWN point.
        sticker.rotateLastX = point[0];
        sticker.rotateLastY = point[1];
        return true;
    }
}
