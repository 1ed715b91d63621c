/*
 * Behaves the same as ReapplyOnDismiss: on dismissal it reapplies selectedFilter unless that is
 * the empty no-filter marker.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.content.DialogInterface;

class ReapplyOnDismissAlt implements DialogInterface.OnDismissListener
{
    final AdptE_Utimateacti_balnder owner;

    ReapplyOnDismissAlt(AdptE_Utimateacti_balnder owner)
    {
        this.owner = owner;
    }

    @Override
	public void onDismiss(DialogInterface dialog)
    {
        // selectedFilter must not be null here.
        if (!this.owner.selectedFilter.equals(""))
            this.owner.applyBlendMode(this.owner.selectedFilter);
    }
}
