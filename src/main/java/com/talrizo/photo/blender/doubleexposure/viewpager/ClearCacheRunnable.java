package com.talrizo.photo.blender.doubleexposure.viewpager;

import com.a.a.f_2;

class ClearCacheRunnable implements Runnable {
    final  CategoryFragment fragment;

    ClearCacheRunnable(CategoryFragment sF) {
        this.fragment = sF;
    }

    @Override
    public void run() {
        // Runs off the main thread. Any exception, including one from a missing activity, is only
        // printed.
        try {
            f_2.a(this.fragment.getActivity().getApplicationContext()).f();
            // Holds this thread for 100 ms after the f() call.
            Thread.sleep(100);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
