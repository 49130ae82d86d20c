/*
 * Completion callback that asks the page to play its reward video.
 */
package unnamed;

import com.aldetia.jointly.base.BaseActivity;

public class ShowRewardVideoCallback implements TaskCallback {
    private final BaseActivity page;

    public ShowRewardVideoCallback(BaseActivity page) {
        this.page = page;
    }

    @Override
    public void onComplete() {
        page.playRewardVideo();
    }
}
