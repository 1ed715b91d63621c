/*
 * Locks the crop view to a fixed 5:3 aspect ratio, switching fixed mode on before the ratio is
 * set.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.view.View;

class Ratio53Listener implements View.OnClickListener
{
    final AdptE_Utimateacti_cropiing owner;

    Ratio53Listener(AdptE_Utimateacti_cropiing owner)
    {
        this.owner = owner;
    }

    public void onClick(View v)
    {
        this.owner.cropView.setFixedAspectRatio(true);
        this.owner.cropView.setAspectRatio(5, 3);
    }
}
