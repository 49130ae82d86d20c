/*
 * Confirm handler that opens the system wireless settings screen from the page it was created
 * with.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import com.aldetia.jointly.base.BaseActivity;

// 无网提示：打开系统网络设置
public class NoNetworkListener implements DialogHelper.OnConfirmListener {
    private final BaseActivity page;

    public NoNetworkListener(BaseActivity page) {
        this.page = page;
    }

    @Override
    public void onConfirm() {
        page.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
