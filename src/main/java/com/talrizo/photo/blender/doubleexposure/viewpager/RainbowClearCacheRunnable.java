/*
 * Clears Glide's disk cache on its own thread for RainbowFragment.onDestroyView, then sleeps 100
 * ms; any exception is caught and printed.
 */
package com.talrizo.photo.blender.doubleexposure.viewpager;

import com.bumptech.glide.Glide;

class RainbowClearCacheRunnable implements Runnable {
    final RainbowFragment fragment;

    RainbowClearCacheRunnable(RainbowFragment sF) {
        this.fragment = sF;
    }

    @Override
    public void run() {
        try {
            Glide.get(this.fragment.getActivity()).clearDiskCache();
            Thread.sleep(100);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
