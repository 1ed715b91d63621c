package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.view.View;

/**
 * Does the same swap as ShowToolbarRunnable, hiding itemFrame and showing itemsButton.
 */
class ShowSecondToolbarRunnable implements Runnable {

    final TExt_sticer_activty owner;

    ShowSecondToolbarRunnable(TExt_sticer_activty owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.itemFrame.setVisibility(View.GONE);
        owner.itemsButton.setVisibility(View.VISIBLE);
    }
}
