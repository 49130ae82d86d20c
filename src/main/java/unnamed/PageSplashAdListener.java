/*
 * Splash ad callbacks for the page splash. The placeholder is hidden when the ad appears, and the
 * skip view shows the remaining seconds. A failed load is fetched once more, and a second failure
 * ends the splash.
 */
package unnamed;

import android.view.View;

import com.aldetia.jointly.PageSplashActivity;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class PageSplashAdListener implements SplashADListener {
    private final PageSplashActivity activity;

    public PageSplashAdListener(PageSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADPresent() {
        activity.splashHolder.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADTick(long millisLeft) {
        // Rounds to whole seconds, so 1,499 ms left shows 1 and 1,500 ms shows 2.
        PageSplashActivity.getSkipView(activity).setText(String.format(PageSplashActivity.skipFormat, Math.round(millisLeft / 1000f)));
    }

    @Override
    public void onADDismissed() {
        PageSplashActivity.notifySplashFinished(activity);
    }

    @Override
    public void onNoAD(AdError error) {
        // 第一次失败再拉取一次，第二次失败结束开屏
        if (!PageSplashActivity.isAdShown(activity) && PageSplashActivity.setAdShown(activity, true)) {
            // The retry reuses the same container and skip view. Because the shown flag is now
            // set, another failure finishes instead of looping.
            PageSplashActivity.fetchSplashAd(activity, activity, PageSplashActivity.getSplashContainer(activity),
                    PageSplashActivity.getSkipView(activity), "YOUR_GDT_APP_ID", PageSplashActivity.getPosIdOf(activity), 0);
        } else {
            PageSplashActivity.notifySplashFinished(activity);
        }
    }
}
