/*
 * Robolectric tests for the share task that earns VIP time, run through MainActivity and a
 * RecordingPage. Each test sets counters in AppSettings, opens a page and clicks through its
 * dialogs. It then answers the QQ share, which the Tencent stub starts as a result-returning
 * activity, by feeding a result code back to the page. Finally it checks the stored counts, the
 * VIP state, the dialog texts and the callback runs. The static helpers are also used by Start,
 * and each assumes a dialog or a pending share request is already there.
 */
package com.aldetia.jointly;

import static com.aldetia.jointly.SplashTest.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.aldetia.jointly.base.BaseActivity;
import com.aldetia.jointly.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;
import unnamed.CommonUtils;
import unnamed.Constants;

@RunWith(RobolectricTestRunner.class)
public class ShareTaskTest {
    /**
     * Tests write this directly to set up a day's counts before opening a page, and read it
     * afterwards to see what the pages stored.
     */
    private final AppSettings settings = AppSettings.getInstance();
    /**
     * Counts how often the callbacks passed to showShareChooser ran, so a test can tell a counted
     * share from a cancelled or failed one.
     */
    private int callbacks;

    /**
     * Returns null when no dialog has been shown since the last reset, so the callers then fail
     * with a NullPointerException.
     */
    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        // Works only for dialogs that show a message; the share chooser is a list, so tests read
        // it through getListView instead.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void click(int button) {
        latestDialog().getButton(button).performClick();
        // Runs whatever the click posted to the main looper, so the next dialog or share request
        // exists before the test goes on.
        idleFor(0);
    }

    static <T extends Activity> T open(Class<T> page) {
        // setup runs the activity up to resumed and visible, so a task dialog the page shows on
        // start is already up when this returns.
        return Robolectric.buildActivity(page).setup().get();
    }

    private void choose(int item) {
        // Clicks the list row at position item, passing item as the row id too, and no row view.
        latestDialog().getListView().performItemClick(null, item, item);
    }

    // QQ 把分享结果交回页面
    private void answerQQ(Activity page, int resultCode) {
        // The Tencent stub starts an ACTION_SEND for the QQ package with startActivityForResult,
        // so that request must still be pending here.
        ShadowActivity.IntentForResult share = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("com.tencent.mobileqq", share.intent.getPackage());
        // Returns the result as QQ would, with an empty intent; the stub maps RESULT_OK to a
        // completed share, RESULT_CANCELED to a cancel and any other code to an error.
        shadowOf(page).receiveResult(share.intent, resultCode, new Intent());
        idleFor(0);
    }

    /**
     * One task round: the positive button turns the task dialog into the share chooser, row 0
     * starts the QQ share, and QQ reports success.
     */
    private void shareFromTaskDialog(Activity page) {
        click(DialogInterface.BUTTON_POSITIVE);
        choose(0);
        answerQQ(page, Activity.RESULT_OK);
    }

    @Test
    public void twoDaysOfThreeSharesGive24VipHours() {
        MainActivity page = open(MainActivity.class);
        assertEquals("连续2天分享给3个好友，将获得24小时VIP特权！", message(latestDialog()));
        for (int i = 0; i < 3; i++) {
            shareFromTaskDialog(page);
        }
        assertEquals("真棒！明天继续分享即可获得24小时VIP特权啦！", message(latestDialog()));
        assertTrue(settings.isDayTwo());
        assertFalse(settings.isVip);

        // The next day is simulated by clearing today's daily count under the same key, not by
        // moving the clock.
        settings.setDailyShareCount(CommonUtils.getTodayKey(), 0); // 第二天
        page = open(MainActivity.class);
        assertEquals("今天再分享给3个好友，立即获得24小时VIP特权！", message(latestDialog()));
        for (int i = 0; i < 3; i++) {
            shareFromTaskDialog(page);
        }
        assertEquals("恭喜您获得了24小时VIP特权！", message(latestDialog()));
        assertEquals(24, settings.getVipHours());
        assertTrue(settings.isVip);
        assertFalse(settings.isDayTwo());
        assertEquals(0, settings.getTaskShareCount());
        assertEquals(6, settings.getTotalShareCount());
    }

    @Test
    public void completedQqShareCountsShowsSuccessAndRunsCallback() {
        RecordingPage page = open(RecordingPage.class);
        page.showShareChooser(() -> callbacks++);
        choose(0);
        answerQQ(page, Activity.RESULT_OK);
        assertEquals(1, settings.getDailyShareCount(CommonUtils.getTodayKey()));
        assertEquals(1, settings.getTotalShareCount());
        assertEquals(1, callbacks);
        // The page records 5 for a completed share.
        assertEquals("[5]", page.shareResults.toString());
        assertEquals("分享成功！", ((TextView) page.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void fourthShareOfTheDayIsNotCounted() {
        // 3 shares today is the daily limit, so this fourth share, started from row 1, changes
        // neither count, yet its callback still runs once.
        settings.setDailyShareCount(CommonUtils.getTodayKey(), 3);
        settings.setTotalShareCount(5);
        MainActivity page = open(MainActivity.class);
        page.showShareChooser(() -> callbacks++);
        choose(1);
        answerQQ(page, Activity.RESULT_OK);
        assertEquals(3, settings.getDailyShareCount(CommonUtils.getTodayKey()));
        assertEquals(5, settings.getTotalShareCount());
        assertEquals(1, callbacks);
    }

    @Test
    public void qqCancelAndErrorReport7And6AndCountNothing() {
        RecordingPage page = open(RecordingPage.class);
        page.showShareChooser(() -> callbacks++);
        choose(0);
        answerQQ(page, Activity.RESULT_CANCELED);
        page.showShareChooser(() -> callbacks++);
        choose(0);
        answerQQ(page, Activity.RESULT_FIRST_USER);
        // Cancel is recorded as 7 and the error, from RESULT_FIRST_USER, as 6, and neither runs
        // the callback or adds to the total.
        assertEquals("[7, 6]", page.shareResults.toString());
        assertEquals(0, settings.getTotalShareCount());
        assertEquals(0, callbacks);
    }

    @Test
    public void vipHoursStackOnATaskInProgressAndExpire() {
        // VIP has run for one hour out of 24; finishing the task on day two adds 24 hours, giving
        // 48, and keeps the start time.
        long start = System.currentTimeMillis() - 3600000L;
        settings.setVipHours(24);
        settings.setVipStartTime(start);
        settings.setDayTwo(true);
        settings.setTaskShareCount(3);
        open(MainActivity.class);
        assertEquals(48, settings.getVipHours());
        assertEquals(start, settings.getVipStartTime());
        assertTrue(settings.isVip);

        // After 48 hours the 48 VIP hours have run out, so the refresh clears isVip and sets the
        // hours to -1.
        settings.setVipStartTime(System.currentTimeMillis() - 48 * 3600000L);
        CommonUtils.refreshVipState(false);
        assertFalse(settings.isVip);
        assertEquals(-1, settings.getVipHours());
    }

    @Test
    public void taskInProgressResumesAtItsStep() {
        // With 2 of 3 shares done on day one, the dialog asks for 1 more.
        settings.setTaskShareCount(2);
        open(MainActivity.class);
        assertEquals("再分享1个好友就完成第1天的任务啦！", message(latestDialog()));
    }

    @Test
    public void vipOrPastLimitGetsPlainChooserAndNoTask() {
        // Two cases with no task: VIP still active, and no VIP but the daily limit of 3 already
        // reached.
        settings.setVipHours(24);
        settings.setVipStartTime(System.currentTimeMillis());
        CommonUtils.refreshVipState(false);
        assertPlainChooserAndNoTask();

        settings.setVipHours(-1);
        CommonUtils.refreshVipState(false);
        settings.setDailyShareCount(CommonUtils.getTodayKey(), 3);
        assertPlainChooserAndNoTask();
    }

    private void assertPlainChooserAndNoTask() {
        // The reset makes the null check below see only dialogs shown by this page, so opening it
        // must show no task dialog.
        ShadowDialog.reset();
        MainActivity page = open(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        page.onDailyRewardClick();
        // The reward entry still opens the chooser with its 3 rows, but no share callback is kept
        // for the page.
        assertEquals(3, latestDialog().getListView().getCount());
        assertNull(BaseActivity.getShareCallback(page));
    }

    @Test
    public void otherWayStartsSystemChooserWithInvitation() {
        MainActivity page = open(MainActivity.class);
        page.showShareChooser(null);
        // Row 2 skips QQ and starts the system chooser, whose wrapped intent carries the share
        // content and link joined by a newline.
        choose(2);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Constants.Share.content + "\n" + Constants.Share.link,
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }
}
