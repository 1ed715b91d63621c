/*
 * Closes the owning cropping activity when the attached view is clicked, and does nothing else.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.view.View;

class CropCancelListener implements View.OnClickListener
{
    final AdptE_Utimateacti_cropiing owner;

    CropCancelListener(AdptE_Utimateacti_cropiing owner)
    {
        this.owner = owner;
    }

    public void onClick(View v)
    {
        this.owner.finish();
    }
}
