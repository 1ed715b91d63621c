/*
 * On dialog dismissal, runs applyBlendMode again with the owner's selectedFilter, but only when a
 * filter is selected.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.content.DialogInterface;

class ReapplyOnDismiss implements DialogInterface.OnDismissListener
{
    final AdptE_Utimateacti_balnder owner;

    ReapplyOnDismiss(AdptE_Utimateacti_balnder owner)
    {
        this.owner = owner;
    }

    @Override
	public void onDismiss(DialogInterface dialog)
    {
        // selectedFilter must be non-null here, because equals is called on it.
        if (!this.owner.selectedFilter.equals(""))
            this.owner.applyBlendMode(this.owner.selectedFilter);
    }
}
