/*
 * Runs a disk-cache clear started from RainbowFragment.releaseResources. Unlike the
 * CategoryFragment tasks, it passes the activity itself to Glide.get, and it prints any exception
 * instead of rethrowing it.
 */
package com.talrizo.photo.blender.doubleexposure.viewpager;

import com.bumptech.glide.Glide;

class RainbowClearCacheTask implements Runnable {
    final RainbowFragment fragment;

    RainbowClearCacheTask(RainbowFragment sF) {
        this.fragment = sF;
    }

    @Override
    public void run() {
        try {
            Glide.get(this.fragment.getActivity()).clearDiskCache();
            // Holds this thread for 100 ms after the clearDiskCache() call.
            Thread.sleep(100);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
