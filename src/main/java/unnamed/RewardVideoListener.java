/*
 * Reward video ad callbacks. A load marks the page's ad as ready and closes the loading dialog. A
 * reward reports success and an error reports failure, both through onTaskResult.
 */
package unnamed;

import com.aldetia.jointly.base.BaseActivity;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class RewardVideoListener implements RewardVideoADListener {
    private final BaseActivity page;
    private final TaskCallback callback;

    public RewardVideoListener(BaseActivity page, TaskCallback callback) {
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void onADLoad() {
        BaseActivity.setAdReady(page, true);
        page.dismissLoadingDialog();
        // An optional callback, such as PlayRewardVideoCallback, runs only after the ready flag is
        // set.
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onReward() {
        page.onTaskResult(BaseActivity.RESULT_SUCCESS);
    }

    @Override
    public void onError(AdError error) {
        // The dialog is closed first, so no loading dialog is left behind when the failure is
        // reported.
        page.dismissLoadingDialog();
        page.onTaskResult(BaseActivity.RESULT_FAILED);
    }
}
