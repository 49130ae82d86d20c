/*
 * Runnable that ends the guide page's splash when the page's handler runs it.
 */
package unnamed;

import com.aldetia.jointly.GuideActivity;

// 开屏广告关闭时延迟进入主页
public class GuideDelayedRunnable implements Runnable {
    private final GuideActivity activity;

    public GuideDelayedRunnable(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GuideActivity.notifySplashFinished(activity);
    }
}
