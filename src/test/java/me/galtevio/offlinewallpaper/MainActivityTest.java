/*
 * Launches MainActivity under Robolectric and checks that onCreate left an AdView as the frame's
 * only child and displayed a single interstitial.
 */
package me.galtevio.offlinewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchShowsBannerAndInterstitial() {
        ViewGroup content = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(android.R.id.content);
        // The FrameLayout passed to setContentView is the first child of android.R.id.content.
        ViewGroup frame = (ViewGroup) content.getChildAt(0);
        assertEquals(1, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof AdView);
        // The stub InterstitialAd logs under this tag once per show.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
