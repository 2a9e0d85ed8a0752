// Stand-in for the Google Mobile Ads SDK: show() logs the ad, then closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    final Context context;
    AdListener listener;
    boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = request.filled(context, listener);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes at once, synchronously; the SDK calls onAdClosed when the user dismisses the ad.
     */
    public void show() {
        Log.i("InterstitialAd", "showing an interstitial ad");
        loaded = false;
        listener.onAdClosed();
    }
}
