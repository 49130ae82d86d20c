// Stand-in for the GDT ad SDK (not served, an ad service): no ad is fetched; with a network it shows
// a plain placeholder for 5 seconds, counting down once a second, and a click on the skip view ends it.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Ignores posId, fetchDelay, requestHeaders and logoView. With a connection it posts ticks of 5000
 * down to 1000 ms left at 0 to 4000 ms, and dismiss, from the skip view or at 5000 ms, clears
 * every pending post before reporting onADDismissed.
 */
public class SplashAD {
    private static final int SHOW_MILLIS = 5000;
    private final Activity activity;
    private final View skipContainer;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener,
                    int fetchDelay, Map<String, String> requestHeaders, View logoView) {
        this.activity = activity;
        this.skipContainer = skipContainer;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            handler.post(() -> listener.onNoAD(new AdError(4001, "no network")));
            return;
        }
        handler.post(() -> {
            TextView ad = new TextView(activity);
            ad.setText("广告");
            ad.setTextSize(48);
            ad.setTextColor(Color.WHITE);
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(0xFFE65100);
            container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            skipContainer.setOnClickListener(v -> dismiss());
            listener.onADPresent();
            for (int elapsed = 0; elapsed < SHOW_MILLIS; elapsed += 1000) {
                final long left = SHOW_MILLIS - elapsed;
                handler.postDelayed(() -> listener.onADTick(left), elapsed);
            }
            handler.postDelayed(this::dismiss, SHOW_MILLIS);
        });
    }

    private void dismiss() {
        handler.removeCallbacksAndMessages(null);
        skipContainer.setOnClickListener(null);
        listener.onADDismissed();
    }
}
