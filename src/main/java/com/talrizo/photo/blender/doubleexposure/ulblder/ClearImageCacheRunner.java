package com.talrizo.photo.blender.doubleexposure.ulblder;

import com.a.a.f_2;

/**
 * Holds the owner so the f_2 call can run later as a Runnable.
 */
class ClearImageCacheRunner implements Runnable
{
    final AdptE_Utimateacti_balnder owner;

    ClearImageCacheRunner(AdptE_Utimateacti_balnder paramPhotoBlenderActivity)
    {
        this.owner = paramPhotoBlenderActivity;
    }

    public void run()
    {
        f_2.a(this.owner).f();
    }
}
