/*
 * Acts as both the dialog button handler and the share completion callback, passing itself to
 * showShareChooser. Subclasses change only showNextStep.
 */
package unnamed;

import com.aldetia.jointly.base.BaseActivity;

/**
 * 第一天分享任务的弹窗按钮：打开分享选择器，分享完成后任务次数加一并显示下一步。
 */
public class DayOneEntryListener implements DialogHelper.OnConfirmListener, TaskCallback {
    protected final BaseActivity page;

    public DayOneEntryListener(BaseActivity page) {
        this.page = page;
    }

    @Override
    public void onConfirm() {
        page.showShareChooser(this);
    }

    @Override
    public void onComplete() {
        // The count is written before showNextStep runs, so the next step sees the incremented
        // value.
        AppSettings.getInstance().setTaskShareCount(AppSettings.getInstance().getTaskShareCount() + 1);
        showNextStep();
    }

    protected void showNextStep() {
        BaseActivity.runDayOneShareTask(page);
    }
}
