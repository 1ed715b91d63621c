/*
 * Runnable that scrolls the given horizontal scroll view all the way to its right end; being a
 * Runnable, it can be posted to run after layout has finished.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.view.View;
import android.widget.HorizontalScrollView;

class ScrollRunnable implements Runnable {
    final AdptE_Utimateacti_balnder owner;
    private final HorizontalScrollView scrollView;
    ScrollRunnable(AdptE_Utimateacti_balnder owner, HorizontalScrollView scrollView) {
        this.owner = owner;
        this.scrollView = scrollView;
    }
    public void run() {
        scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
