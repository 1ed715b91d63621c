/*
 * Behaves the same as HideOverlaysOnTouch: any touch hides the background, photo and effect panels
 * and selects tab 0.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.view.MotionEvent;
import android.view.View;

class HideOverlaysOnTouchAlt implements View.OnTouchListener
{
    final AdptE_Utimateacti_balnder owner;

    HideOverlaysOnTouchAlt(AdptE_Utimateacti_balnder owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // The three panels give up their layout space, then tab 0 is highlighted.
        this.owner.bgPanel.setVisibility(View.GONE);
        this.owner.photoPanel.setVisibility(View.GONE);
        this.owner.effectPanel.setVisibility(View.GONE);
        this.owner.highlightTab(0);
        // Returning true consumes every touch event, including moves and releases, so the view's
        // own handling never receives them.
        return true;
    }
}
