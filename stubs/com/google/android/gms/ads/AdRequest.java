// Stand-in for the Google Mobile Ads SDK: a request is filled when the device has a network.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdRequest {
    boolean filled(Context context, AdListener listener) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Unlike the SDK, failure is reported synchronously, before the load call returns.
        if (info != null && info.isConnected())
            return true;
        listener.onAdFailedToLoad(2); // a network error
        return false;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
