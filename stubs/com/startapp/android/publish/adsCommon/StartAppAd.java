// Stand-in for the StartApp SDK: showing an ad logs it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    /**
     * Does nothing here, unlike the SDK.
     */
    public static void disableSplash() {
    }

    public static void showAd(Context context) {
        Log.i("StartAppAd", "showing a StartApp ad");
    }
}
