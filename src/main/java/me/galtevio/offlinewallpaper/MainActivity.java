/*
 * Lays out an empty FrameLayout and hands it to SnjaAds, which adds a banner to it; the activity
 * then requests three native ads, logging how many arrived, and calls show.
 */
package me.galtevio.offlinewallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import me.galtevio.offlinewallpaper.server.SnjaAds;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        setContentView(frame);
        SnjaAds ads = new SnjaAds(this);
        ads.banner(frame);
        ads.admob_native(3, natives -> Log.i("MainActivity", natives.size() + " native ads arrived"));
        ads.show();
    }
}
