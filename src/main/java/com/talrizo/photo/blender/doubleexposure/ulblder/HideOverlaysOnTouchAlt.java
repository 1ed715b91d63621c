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
        // 8 is View.GONE: the three panels give up their layout space, then tab 0 is highlighted.
        this.owner.bgPanel.setVisibility(8);
        this.owner.photoPanel.setVisibility(8);
        this.owner.effectPanel.setVisibility(8);
        this.owner.highlightTab(0);
        // Returning true consumes the gesture, so nothing underneath receives it.
        return true;
    }
}
