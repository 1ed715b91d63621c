/*
 * Ends PanelToggleClickListener's 200 ms slide-out: it sets LayersPanel's panel to GONE, freeing
 * its space, and makes panelToggle visible.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.view.View;

class HidePanelRunnable implements Runnable {

    final PanelToggleClickListener owner;

    HidePanelRunnable(PanelToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.panel.setVisibility(View.GONE);
        owner.owner.panelToggle.setVisibility(View.VISIBLE);
    }
}
