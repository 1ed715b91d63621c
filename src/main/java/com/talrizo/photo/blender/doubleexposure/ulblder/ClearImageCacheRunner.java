package com.talrizo.photo.blender.doubleexposure.ulblder;

import com.bumptech.glide.Glide;

/**
 * Holds the owner so the Glide call can run later as a Runnable.
 */
class ClearImageCacheRunner implements Runnable
{
    final AdptE_Utimateacti_balnder owner;

    ClearImageCacheRunner(AdptE_Utimateacti_balnder owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        Glide.get(this.owner).clearDiskCache();
    }
}
