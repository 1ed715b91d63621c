package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.view.View;

class Ratio47Listener implements View.OnClickListener
{
    final AdptE_Utimateacti_cropiing owner;

    Ratio47Listener(AdptE_Utimateacti_cropiing owner)
    {
        this.owner = owner;
    }

    public void onClick(View v)
    {
        // Fixed aspect mode is enabled first. setAspectRatio receives 4, then 7, in that order.
        this.owner.cropView.setFixedAspectRatio(true);
        this.owner.cropView.setAspectRatio(4, 7);
    }
}
