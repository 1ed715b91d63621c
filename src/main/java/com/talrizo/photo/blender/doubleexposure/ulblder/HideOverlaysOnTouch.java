/*
 * On any touch event, hides the owner's background, photo and effect panels and highlights tab 0.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.view.MotionEvent;
import android.view.View;

class HideOverlaysOnTouch implements View.OnTouchListener
{
    final AdptE_Utimateacti_balnder owner;

    HideOverlaysOnTouch(AdptE_Utimateacti_balnder owner)
    {
        this.owner = owner;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        // All three panels leave the layout, then tab 0 is highlighted.
        this.owner.bgPanel.setVisibility(View.GONE);
        this.owner.photoPanel.setVisibility(View.GONE);
        this.owner.effectPanel.setVisibility(View.GONE);
        this.owner.highlightTab(0);
        // Returning true tells Android that this listener consumed the event, so the view's own
        // touch handling does not run for it.
        return true;
    }
}
