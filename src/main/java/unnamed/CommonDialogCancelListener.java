/*
 * Negative-button handler that closes the page's common dialog and then passes the cancel on to
 * the wrapped OnConfirmListener.
 */
package unnamed;

import com.aldetia.jointly.base.BaseActivity;

public class CommonDialogCancelListener implements CommonDialog.OnNegativeClickListener {
    private final BaseActivity page;
    private final DialogHelper.OnConfirmListener listener;

    public CommonDialogCancelListener(BaseActivity page, DialogHelper.OnConfirmListener listener) {
        this.page = page;
        this.listener = listener;
    }

    @Override
    public void onNegativeClick() {
        // Dismissing first means the dialog is already closed before the listener runs, whatever
        // the listener then does.
        BaseActivity.getCommonDialog(page).dismiss();
        listener.onCancel();
    }
}
