/*
 * Tests SnjaAds against the stub SDKs, where an ad load succeeds only while a network is active
 * and each shown ad leaves one log entry under its SDK's tag. Each test goes offline last, since
 * that lasts for the rest of the test.
 */
package me.galtevio.offlinewallpaper.server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SnjaAdsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void goOffline() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static int shown(String tag) {
        return ShadowLog.getLogsForTag(tag).size();
    }

    @Test
    public void newSnjaAdsResetsStoredTimeTo2018() {
        SharedPreferences prefs = context.getSharedPreferences("adstimer", Context.MODE_PRIVATE);
        prefs.edit().putLong("ads", System.currentTimeMillis()).apply();
        new SnjaAds(context);
        // Constructing SnjaAds overwrites the recent stored time with this fixed past time.
        assertEquals(new Date("01/01/2018").getTime(), prefs.getLong("ads", 0));
    }

    @Test
    public void bannerHoldsOneAdOrNoneWhenLoadFails() {
        SnjaAds ads = new SnjaAds(context);
        FrameLayout frame = new FrameLayout(context);
        ads.banner(frame);
        ads.banner(frame);
        // Repeating banner keeps one ad in the frame, not two.
        assertEquals(1, frame.getChildCount());
        goOffline();
        ads.banner(frame);
        // Offline, the failed load leaves the frame empty, removing the earlier ad.
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void showIsThrottledAndFallsBackToStartAppOffline() throws Exception {
        SnjaAds ads = new SnjaAds(context);
        ads.show();
        Thread.sleep(10000);
        ads.show();
        // The reset time lets the first show display; ten seconds later the next is still blocked.
        assertEquals(1, shown("InterstitialAd"));
        Thread.sleep(1000);
        ads.show();
        // After eleven seconds it displays, so the limit lies between ten and eleven seconds.
        assertEquals(2, shown("InterstitialAd"));
        assertEquals(0, shown("StartAppAd"));
        goOffline();
        new SnjaAds(context).show();
        assertEquals(2, shown("InterstitialAd"));
        // Offline the interstitial never loads, so show falls back to StartApp.
        assertEquals(1, shown("StartAppAd"));
    }

    @Test
    public void nativeListenerGetsAllAdsOnceOrWhatArrived() {
        SnjaAds ads = new SnjaAds(context);
        List<Integer> sizes = new ArrayList<>();
        ads.admob_native(3, natives -> sizes.add(natives.size()));
        goOffline();
        ads.admob_native(3, natives -> sizes.add(natives.size()));
        // The listener fires once: all three ads online, an empty list offline.
        assertEquals(List.of(3, 0), sizes);
    }
}
