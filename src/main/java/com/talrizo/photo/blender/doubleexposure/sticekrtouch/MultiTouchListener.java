/*
 * One instance is made per sticker, and setOnTouchCallback must be called before the first touch,
 * since down, move and up all call the callback. A one-finger move shifts the view by the finger's
 * offset from the down point. A second finger switches to two-finger handling, where each move
 * compares the span and angle of the first two pointers with their values at the previous step.
 * When one of two fingers lifts, the down point moves to the finger that stays, so dragging
 * continues without a jump.
 */
package com.talrizo.photo.blender.doubleexposure.sticekrtouch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.evlalor.view.component.StickerView;

/**
 * Moves a sticker with one finger and pinches and twists it with two. Two-finger distance and
 * angle are measured in the sticker's parent; the scale goes through the callback, which sizes the
 * sticker's mesh and icons with it.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private final StickerView sticker;
    private MultiTouchCallback callback;
    /**
     * Finger position at the start of a one-finger drag, in the sticker's own coordinates.
     */
    private float downX;
    private float downY;
    /**
     * Span and angle of pointers 0 and 1 at the previous step; set when a second finger goes down
     * and updated on every two-finger move.
     */
    private float lastSpan;
    private float lastAngle;

    /**
     * context is not used.
     */
    public MultiTouchListener(Context context, StickerView stickerView) {
        sticker = stickerView;
    }

    /**
     * Returns this, so the call can be chained onto the constructor.
     */
    public MultiTouchListener setOnTouchCallback(MultiTouchCallback touchCallback) {
        callback = touchCallback;
        return this;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // The touched sticker becomes the selected one, which the editor's controls act on.
                sticker.setBorderVisibility(true);
                callback.onTouchDown(sticker);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                float[] points = parentPoints(event);
                lastSpan = span(points);
                lastAngle = angle(points);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float[] movedPoints = parentPoints(event);
                    float span = span(movedPoints);
                    float angle = angle(movedPoints);
                    // Example: fingers 100 px apart before and 120 px now give scaleBy(1.2); an
                    // angle going from 30 to 45 degrees turns the sticker 15 degrees further.
                    callback.scaleBy(span / lastSpan);
                    sticker.setRotation(sticker.getRotation() + angle - lastAngle);
                    lastSpan = span;
                    lastAngle = angle;
                } else {
                    // The sticker follows the finger, so its point under the finger stays at
                    // (downX, downY); the matrix turns the local offset into the parent's.
                    float[] delta = new float[]{event.getX() - downX, event.getY() - downY};
                    sticker.getMatrix().mapVectors(delta);
                    sticker.setX(sticker.getX() + delta[0]);
                    sticker.setY(sticker.getY() + delta[1]);
                }
                callback.onTouchMove(sticker);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // During ACTION_POINTER_UP the lifting finger is still in the event. If pointer 0
                // lifts, pointer 1 remains, and otherwise pointer 0 does; the down point is reset
                // to that finger's current position.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                downX = event.getX(remaining);
                downY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                callback.onTouchUp(sticker);
                break;
            default:
                break;
        }
        // Returning true claims the whole gesture, so all later moves and the up come to this
        // listener.
        return true;
    }

    private float[] parentPoints(MotionEvent event) {
        // Only pointers 0 and 1 are used, even if more fingers are down.
        float[] points = new float[]{event.getX(0), event.getY(0), event.getX(1), event.getY(1)};
        // The matrix applies the view's scale and rotation, and the view's offset cancels out in
        // span and angle. So the values don't change merely because the sticker turned or grew
        // under the fingers.
        sticker.getMatrix().mapPoints(points);
        return points;
    }

    private static float span(float[] points) {
        // Straight-line distance between the two points.
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    private static float angle(float[] points) {
        // Degrees in the range -180 to 180, measured from pointer 0 to pointer 1.
        return (float) Math.toDegrees(Math.atan2(points[3] - points[1], points[2] - points[0]));
    }
}
