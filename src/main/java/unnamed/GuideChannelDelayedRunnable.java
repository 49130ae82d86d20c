/*
 * Behaves exactly like GuideDelayedRunnable, as a separate type with no members of its own.
 */
package unnamed;

import com.aldetia.jointly.GuideActivity;

// 受限渠道不展示广告，延迟进入主页
public class GuideChannelDelayedRunnable extends GuideDelayedRunnable {
    public GuideChannelDelayedRunnable(GuideActivity activity) {
        super(activity);
    }
}
