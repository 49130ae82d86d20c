/*
 * Splash ad callbacks for the guide page. Unlike the exit and page splash listeners, a failed load
 * does not retry. Instead it waits out the rest of the minimum splash time before ending.
 */
package unnamed;

import android.view.View;

import com.aldetia.jointly.GuideActivity;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GuideSplashAdListener implements SplashADListener {
    private final GuideActivity activity;

    public GuideSplashAdListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADPresent() {
        // Marks on the page that an ad actually appeared, before the placeholder is hidden.
        activity.adStarted = true;
        activity.splashHolder.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADTick(long millisLeft) {
        GuideActivity.getSkipView(activity).setText(String.format(GuideActivity.skipFormat, Math.round(millisLeft / 1000f)));
    }

    @Override
    public void onADDismissed() {
        GuideActivity.notifySplashFinished(activity);
    }

    @Override
    public void onNoAD(AdError error) {
        // 开屏至少展示 minSplashTime 再进入主页
        long elapsed = System.currentTimeMillis() - activity.adStartTime;
        // Example: with a 2000 ms minimum and 800 ms elapsed, the delay is 1200 ms; after 2500 ms,
        // max clamps it to 0.
        activity.handler.postDelayed(new GuideDelayedRunnable(activity), Math.max(0, GuideActivity.minSplashTime - elapsed));
    }
}
