package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.view.View;

class Ratio35Listener implements View.OnClickListener
{
    final AdptE_Utimateacti_cropiing owner;

    Ratio35Listener(AdptE_Utimateacti_cropiing owner)
    {
        this.owner = owner;
    }

    public void onClick(View v)
    {
        // Fixed aspect mode is switched on before setAspectRatio(3, 5). Ratio53Listener passes the same values
        // swapped.
        this.owner.cropView.setFixedAspectRatio(true);
        this.owner.cropView.setAspectRatio(3, 5);
    }
}
