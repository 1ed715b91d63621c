/* Stand-in for the Google Mobile Ads SDK, which no registry serves here: an ad that never loads. */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Requests nothing: no ad ever loads. */
    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Always false, unlike the SDK once an ad loads.
     */
    public boolean isLoaded() {
        return false;
    }

    /** There is never an ad to show. */
    public void show() {
    }
}
