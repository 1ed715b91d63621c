/* Stand-in for the Google Mobile Ads SDK, which no registry serves here: an ad that never loads. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
