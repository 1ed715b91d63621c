/*
 * Stores the chosen blend mode name on the owner and shows the result. Position 0 means no filter
 * and shows overlayBitmap unchanged.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

class FilterSelectListener
implements com.talrizo.photo.blender.doubleexposure.adapters.FilterSelectCallback
{
	final AdptE_Utimateacti_balnder owner;

	FilterSelectListener(AdptE_Utimateacti_balnder owner)
	{
		this.owner = owner;
	}

	@Override
	public void onFilterSelected(int position)
	{
		if (position != 0)
		{
			// Any nonzero position must be a valid index into BlendAssets.blendModeNames.
			this.owner.selectedFilter = BlendAssets.blendModeNames[position];
			this.owner.applyFilterInBackground();
		}
		else
		{
			// The empty string is the no-filter marker that the ReapplyOnDismiss listeners check.
			this.owner.selectedFilter = "";
			this.owner.mainImageView.setImageBitmap(this.owner.overlayBitmap);
		}
	}
}
