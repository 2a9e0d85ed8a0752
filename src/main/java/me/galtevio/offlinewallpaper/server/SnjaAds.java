/*
 * Wraps AdMob and StartApp ads: banners placed in a given view group, a time-throttled
 * interstitial, and batches of native ads. The constructor stores the preferences and calls
 * restart, which initializes both SDKs and starts loading the first interstitial that show() later
 * depends on. Each ad kind is skipped when its unit ID string is blank after trimming. The time of
 * the last interstitial is kept in the "adstimer" preferences under the key "ads".
 */
package me.galtevio.offlinewallpaper.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Date;

public class SnjaAds {
    Context context;
    SharedPreferences prefs;
    private long last_showing;
    /**
     * Minimum number of whole seconds that must pass between interstitials; show() compares the
     * elapsed time against it with a strict greater-than.
     */
    private int INTERVAL;
    InterstitialAd interstitialAd;

    public SnjaAds(final Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("adstimer", Context.MODE_PRIVATE);
        restart();
    }

    private void restart() {
        last_showing = prefs.getLong("ads", new Date().getTime());
        INTERVAL = 10;
        // The stored time is always reset to a fixed past date, so the first show() displays an ad
        last_showing = new Date("01/01/2018").getTime();

        prefs.edit().putLong("ads", last_showing).apply();

        MobileAds.initialize(context);

        if (!"YOUR_INTERSTITIAL_AD_UNIT_ID".trim().isEmpty()) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            // Reloads as soon as the ad is closed, so the next show() can find an ad that is
            // already loaded.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        if (!"YOUR_STARTAPP_APP_ID".trim().isEmpty()) {
            StartAppSDK.init(context, "YOUR_STARTAPP_APP_ID", false);
            StartAppAd.disableSplash();
        }
    }

    public void banner(final ViewGroup layout) {
        banner(layout, AdSize.SMART_BANNER);
    }

    public void banner(final ViewGroup vgBanner, AdSize adSize) {
        if ("YOUR_BANNER_AD_UNIT_ID".trim().isEmpty()) {
            return;
        }

        // Clears the container first, so calling banner again replaces the old banner instead of
        // stacking a second one.
        vgBanner.removeAllViews();
        AdView adView = new AdView(context);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(adSize);
        vgBanner.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Empties the container so a banner that fails to load leaves no blank space.
                vgBanner.removeAllViews();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void show() {
        Date now = new Date();

        // Elapsed time is cut down to whole seconds. For example, 12,500 ms gives 12, which
        // exceeds 10, so an ad is shown; 10,900 ms gives 10, which does not.
        long diff = (now.getTime() - last_showing) / 1000;
        if (diff > INTERVAL) {
            // The timestamp is stored before anything is displayed, so the interval restarts even
            // when neither network ends up showing an ad.
            last_showing = now.getTime();
            prefs.edit().putLong("ads", last_showing).apply();

            boolean showStartApp = true;

            if (!"YOUR_INTERSTITIAL_AD_UNIT_ID".trim().isEmpty()) {
                if (interstitialAd.isLoaded()) {
                    showStartApp = false;
                    interstitialAd.show();
                }
                // A new request is made whether or not an ad was just shown.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            // Fall back to StartApp when no AdMob interstitial was shown
            if (!"YOUR_STARTAPP_APP_ID".trim().isEmpty()) {
                if (showStartApp)
                    StartAppAd.showAd(context);
            }
        }
    }

    /**
     * Requests size native ads and passes the collected list to the listener. If a load fails, the
     * listener receives whatever has arrived so far, which may be an empty list.
     */
    public void admob_native(final int size, final NativeAdListener listener) {
        if ("YOUR_NATIVE_AD_UNIT_ID".trim().isEmpty()) {
            return;
        }

        final ArrayList<UnifiedNativeAd> natives = new ArrayList<>();

        AdLoader adLoader = new AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID")
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        natives.add(unifiedNativeAd);
                        // The listener fires only once the list reaches exactly the requested
                        // count.
                        if (natives.size() == size)
                            listener.onNativeAds(natives);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        listener.onNativeAds(natives);
                    }
                }).build();

        adLoader.loadAds(new AdRequest.Builder().build(), size);
    }

    /**
     * Receives the list that admob_native builds, not a copy of it.
     */
    public interface NativeAdListener {
        void onNativeAds(ArrayList<UnifiedNativeAd> natives);
    }

}
