/*
 * Does the same disk-cache clear as ClearCacheRunnable but is started by
 * CategoryFragment.releaseResources. It reads the application context through the fragment when
 * the thread runs, not when the task is built.
 */
package com.talrizo.photo.blender.doubleexposure.viewpager;

import com.bumptech.glide.Glide;

class ClearCacheTask implements Runnable {
    final  CategoryFragment fragment;

    ClearCacheTask(CategoryFragment sF) {
        this.fragment = sF;
    }

    @Override
    public void run() {
        try {
            Glide.get(this.fragment.getActivity().getApplicationContext()).clearDiskCache();
            // Holds this thread for 100 ms once clearDiskCache() returns.
            Thread.sleep(100);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
