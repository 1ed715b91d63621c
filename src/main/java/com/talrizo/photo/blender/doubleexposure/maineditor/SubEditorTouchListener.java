/*
 * Passes a touch-down on the editor's background to hideEditorPanel; all other actions are
 * ignored.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Gets only the touches no sticker takes, so a touch on the bare picture closes the editor panel
 * and deselects every sticker.
 */
class SubEditorTouchListener implements View.OnTouchListener {

    final TExt_sticer_activty owner;

    SubEditorTouchListener(TExt_sticer_activty owner) {
        this.owner = owner;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            owner.hideEditorPanel();
        }
        // Returning true for every action means the view's own onTouchEvent never runs and the
        // rest of the gesture stays with this listener.
        return true;
    }
}
