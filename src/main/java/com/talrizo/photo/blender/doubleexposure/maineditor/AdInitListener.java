/*
 * Receives the Google Mobile Ads initialization result for TExt_sticer_activty.
 * onInitializationComplete ignores the status, and the stored owner is not read here.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdInitListener implements OnInitializationCompleteListener {

    final TExt_sticer_activty owner;

    AdInitListener(TExt_sticer_activty owner) {
        this.owner = owner;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
