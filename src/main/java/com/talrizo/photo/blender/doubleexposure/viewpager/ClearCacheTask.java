package com.talrizo.photo.blender.doubleexposure.viewpager;

import com.a.a.f_2;

class ClearCacheTask implements Runnable {
    final  CategoryFragment fragment;

    ClearCacheTask(CategoryFragment sF) {
        this.fragment = sF;
    }

    @Override
    public void run() {
        // Started from releaseResources. Failures are printed, and the thread then ends.
        try {
            f_2.a(this.fragment.getActivity().getApplicationContext()).f();
            // Holds this thread for 100 ms once f() returns.
            Thread.sleep(100);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
