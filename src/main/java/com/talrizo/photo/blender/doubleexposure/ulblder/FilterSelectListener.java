package com.talrizo.photo.blender.doubleexposure.ulblder;

class FilterSelectListener
implements com.talrizo.photo.blender.doubleexposure.adapters.FilterSelectCallback
{
	final AdptE_Utimateacti_balnder owner;

	FilterSelectListener(AdptE_Utimateacti_balnder paramPhotoBlenderActivity)
	{
		this.owner = paramPhotoBlenderActivity;
	}

	@Override
	public void onFilterSelected(int paramInt)
	{
		// Position 0 clears the filter and shows overlayBitmap unblended. Any other position must
		// index blendModeNames.
		if (paramInt != 0)
		{
			this.owner.selectedFilter = BlendAssets.blendModeNames[paramInt];
			this.owner.exportBlendedImage();
		}
		else
		{
			this.owner.selectedFilter = "";
			this.owner.mainImageView.setImageBitmap(this.owner.overlayBitmap);
		}
	}
}
