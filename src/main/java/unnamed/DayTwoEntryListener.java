/*
 * Inherits the count update from DayOneEntryListener and changes only the step that follows it.
 */
package unnamed;

import com.aldetia.jointly.base.BaseActivity;

// 第二天分享任务：与第一天相同，下一步显示第二天的弹窗
public class DayTwoEntryListener extends DayOneEntryListener {
    public DayTwoEntryListener(BaseActivity page) {
        super(page);
    }

    @Override
    protected void showNextStep() {
        BaseActivity.runDayTwoShareTask(page);
    }
}
