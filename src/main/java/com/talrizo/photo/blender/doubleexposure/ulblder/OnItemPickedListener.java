package com.talrizo.photo.blender.doubleexposure.ulblder;

class OnItemPickedListener
implements com.talrizo.photo.blender.doubleexposure.adapters.OverlayPickCallback
{
	final AdptE_Utimateacti_balnder owner;

	OnItemPickedListener(AdptE_Utimateacti_balnder owner)
	{
		this.owner = owner;
	}

	@Override
	public void onOverlayPicked(int position)
	{
		// position must index bgNames. selectedBg is stored before loadOverlayImage runs.
		this.owner.selectedBg = this.owner.bgNames[position];
		this.owner.loadOverlayImage(this.owner.selectedBg);
	}
}
