// Stand-in for the ad service's interstitial (stubs/): no network; loadAd marks the ad loaded
// and tells the listener, show() uses it up and reports it closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        // Fires at once, whereas the real ad fires after loading over the network.
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        // Closes at once, whereas the real ad reports closing when the user dismisses it.
        listener.onAdClosed();
    }
}
