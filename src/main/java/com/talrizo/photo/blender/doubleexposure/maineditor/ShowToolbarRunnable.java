/*
 * Reads and changes TExt_sticer_activty's views, so it must run on that activity's UI thread;
 * running it again leaves the same state.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.view.View;

/**
 * Hides itemFrame and shows itemsButton in its place.
 */
class ShowToolbarRunnable implements Runnable {

    final TExt_sticer_activty owner;

    ShowToolbarRunnable(TExt_sticer_activty owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.itemFrame.setVisibility(View.GONE);
        owner.itemsButton.setVisibility(View.VISIBLE);
    }
}
