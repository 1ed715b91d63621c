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
        // 8 is View.GONE, so all three panels leave the layout. Tab 0 is then highlighted.
        this.owner.bgPanel.setVisibility(8);
        this.owner.photoPanel.setVisibility(8);
        this.owner.effectPanel.setVisibility(8);
        this.owner.highlightTab(0);
        // Returning true consumes the touch.
        return true;
    }
}
