/*
 * Exercises page services on RecordingPage: the shared common dialog, loading and progress
 * dialogs, lifecycle limits on showing dialogs, EventBus delivery and status bar setup. Each test
 * gets a fresh page that setup has already created, started and resumed.
 */
package com.aldetia.jointly;

import static com.aldetia.jointly.ShareTaskTest.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonDialog;
import unnamed.DialogHelper;

@RunWith(RobolectricTestRunner.class)
public class PageServicesTest {
    private final ActivityController<RecordingPage> controller = Robolectric.buildActivity(RecordingPage.class).setup();
    private final RecordingPage page = controller.get();
    private final List<String> calls = new ArrayList<>();
    /**
     * Records which button reached it, so the test can check both the calls and their order.
     */
    private final DialogHelper.OnConfirmListener listener = new DialogHelper.OnConfirmListener() {
        @Override
        public void onConfirm() {
            calls.add("ok");
        }

        @Override
        public void onCancel() {
            calls.add("cancel");
        }
    };

    private CommonDialog showCommonDialog() {
        page.showCommonDialog(page, "确定要这样做吗？", listener);
        // Returns the page's common dialog field as set by the show call.
        return page.commonDialog;
    }

    @Test
    public void commonDialogButtonsReachListenerAndCloseAndDestroyDismissesIt() {
        CommonDialog dialog = showCommonDialog();
        Button ok = dialog.findViewById(R.id.dialog_positive);
        // The positive button carries the page's own label, not a text passed in by the caller.
        assertEquals("好的", ok.getText().toString());
        ok.performClick();
        assertFalse(dialog.isShowing());
        dialog = showCommonDialog();
        dialog.findViewById(R.id.dialog_negative).performClick();
        assertFalse(dialog.isShowing());
        // One ok and then one cancel, in click order.
        assertEquals("[ok, cancel]", calls.toString());

        dialog = showCommonDialog();
        // Destroy must dismiss a dialog that is still open and clear the page's field.
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        assertNull(page.commonDialog);
    }

    @Test
    public void loadingAndProgressDialogsShowOnceAndDismiss() {
        page.showLoadingDialog();
        ProgressDialog loading = page.progressDialog;
        page.showLoadingDialog();
        page.showProgressDialog(true, 40);
        // Repeated calls and the progress variant reuse the single dialog instead of stacking new
        // ones.
        assertSame(loading, page.progressDialog);
        page.dismissLoadingDialog();
        assertFalse(loading.isShowing());
        assertNull(page.progressDialog);

        page.showProgressDialog(true, 40);
        // After dismissal a new dialog is created, with the percentage appended to the loading
        // text.
        assertEquals("努力加载中，请稍等 40%", message(page.progressDialog));
        assertFalse(shadowOf(page.progressDialog).isCancelable());
    }

    @Test
    public void noDialogAfterStopUntilResume() {
        controller.pause().stop();
        page.showLoadingDialog();
        // While the page is stopped, nothing is shown and no dialog object is created.
        assertNull(page.progressDialog);
        controller.restart().start().resume();
        page.showLoadingDialog();
        assertTrue(page.progressDialog.isShowing());
    }

    @Test
    public void refreshEventReachesPageUntilDestroyed() {
        page.postRefreshEvent(false);
        assertEquals(1, page.refreshes);
        controller.pause().stop().destroy();
        page.postRefreshEvent(false);
        // The count stays at 1 after destroy, so the page no longer receives events.
        assertEquals(1, page.refreshes);
    }

    @Test
    public void statusBarIsLightAndPresetsColourIt() {
        View decor = page.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Masking keeps only these two bits, so other flags on the decor view do not affect the
        // check.
        assertEquals(flags, decor.getSystemUiVisibility() & flags);
        assertTrue(page.findViewById(android.R.id.content).getFitsSystemWindows());
        page.setBlueBackgroundStatus();
        // The status bar colour must equal the blueBackground resource.
        assertEquals(page.getResources().getColor(R.color.blueBackground), page.getWindow().getStatusBarColor());
    }
}
