/*
 * Clears Glide's disk cache on a separate thread for CategoryFragment.onDestroyView. Any
 * exception, including a null activity when the fragment is detached, is caught and printed.
 */
package com.talrizo.photo.blender.doubleexposure.viewpager;

import com.bumptech.glide.Glide;

class ClearCacheRunnable implements Runnable {
    final  CategoryFragment fragment;

    ClearCacheRunnable(CategoryFragment sF) {
        this.fragment = sF;
    }

    @Override
    public void run() {
        try {
            Glide.get(this.fragment.getActivity().getApplicationContext()).clearDiskCache();
            // Holds this thread for 100 ms after the clearDiskCache() call.
            Thread.sleep(100);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
