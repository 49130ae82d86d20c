/*
 * Positive-button handler that closes the page's common dialog and then passes the confirm on to
 * the wrapped OnConfirmListener.
 */
package unnamed;

import com.aldetia.jointly.base.BaseActivity;

public class CommonDialogOkListener implements CommonDialog.OnPositiveClickListener {
    private final BaseActivity page;
    private final DialogHelper.OnConfirmListener listener;

    public CommonDialogOkListener(BaseActivity page, DialogHelper.OnConfirmListener listener) {
        this.page = page;
        this.listener = listener;
    }

    @Override
    public void onPositiveClick() {
        // Dismissing first means the dialog is already closed before onConfirm runs, whatever that
        // listener does next.
        BaseActivity.getCommonDialog(page).dismiss();
        listener.onConfirm();
    }
}
