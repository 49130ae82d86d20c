/*
 * Confirm handler for the daily quote dialog: it starts the reward video flow and then runs the
 * optional callback.
 */
package unnamed;

import com.aldetia.jointly.base.BaseActivity;

// 每日励志弹窗：点击观看视频
public class DailyQuoteListener implements DialogHelper.OnConfirmListener {
    private final BaseActivity page;
    private final TaskCallback callback;

    public DailyQuoteListener(BaseActivity page, TaskCallback callback) {
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        page.showRewardVideo();
        // The callback runs as soon as showRewardVideo returns; a null callback is skipped.
        if (callback != null) {
            callback.onComplete();
        }
    }
}
