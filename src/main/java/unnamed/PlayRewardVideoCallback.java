/*
 * Completion callback that plays the page's loaded reward video at once.
 */
package unnamed;

import com.aldetia.jointly.base.BaseActivity;

// 加载完成后立即播放
public class PlayRewardVideoCallback implements TaskCallback {
    private final BaseActivity page;

    public PlayRewardVideoCallback(BaseActivity page) {
        this.page = page;
    }

    @Override
    public void onComplete() {
        BaseActivity.getRewardVideoAd(page).showAD();
        // Cleared after showing, so the same loaded ad is not treated as ready again.
        BaseActivity.setAdReady(page, false);
    }
}
