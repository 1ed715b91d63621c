/*
 * Slides LayersPanel's visible panel out to the left, then hides it through HidePanelRunnable;
 * clicks do nothing while the panel is hidden.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

class PanelToggleClickListener implements View.OnClickListener {

    final LayersPanel owner;

    PanelToggleClickListener(LayersPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            if (owner.panel.getVisibility() == View.VISIBLE) {
                // A translation of -getRight() puts the right edge at the parent's left edge. For
                // example, a panel whose right edge is at 300 shifts by -300.
                owner.panel.animate().translationX(-owner.panel.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                // The 200 ms delay matches the animation duration, so the hide happens after the
                // slide ends.
                new Handler().postDelayed(new HidePanelRunnable(this), 200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
