/*
 * Splash ad callbacks for the exit confirmation page. The placeholder is hidden when the ad
 * appears, and the skip view counts down in seconds. The splash ends when the ad is dismissed or
 * when a retried load fails again.
 */
package unnamed;

import android.view.View;

import com.aldetia.jointly.ExitSplashActivity;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class ExitSplashAdListener implements SplashADListener {
    private final ExitSplashActivity activity;

    public ExitSplashAdListener(ExitSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADPresent() {
        activity.splashHolder.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADTick(long millisLeft) {
        // Rounds to whole seconds: 2,600 ms left shows 3, and 2,400 ms shows 2.
        ExitSplashActivity.getSkipView(activity).setText(String.format(ExitSplashActivity.skipFormat, Math.round(millisLeft / 1000f)));
    }

    @Override
    public void onADDismissed() {
        ExitSplashActivity.notifySplashFinished(activity);
    }

    @Override
    public void onNoAD(AdError error) {
        // 第一次失败再拉取一次，第二次失败结束开屏
        if (!ExitSplashActivity.isAdShown(activity) && ExitSplashActivity.setAdShown(activity, true)) {
            // The flag is already set when the retry fails, so a second onNoAD takes the else
            // branch and ends the splash.
            ExitSplashActivity.fetchSplashAd(activity, activity, ExitSplashActivity.getSplashContainer(activity),
                    ExitSplashActivity.getSkipView(activity), "YOUR_GDT_APP_ID", ExitSplashActivity.getPosIdOf(activity), 0);
        } else {
            ExitSplashActivity.notifySplashFinished(activity);
        }
    }
}
