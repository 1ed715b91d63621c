package com.talrizo.photo.blender.doubleexposure.viewpager;

import com.a.a.f_2;

class RainbowClearCacheTask implements Runnable {
    final RainbowFragment fragment;

    RainbowClearCacheTask(RainbowFragment sF) {
        this.fragment = sF;
    }

    @Override
    public void run() {
        try {
            // Started by releaseResources. Exceptions are printed, then the thread stops.
            f_2.a(this.fragment.getActivity()).f();
            // Holds this thread for 100 ms after the f() call.
            Thread.sleep(100);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
