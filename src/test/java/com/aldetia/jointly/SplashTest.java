/*
 * Robolectric tests of the launch flow. They take GuideActivity from the launcher intent and a
 * granted permission, through the SplashAD stub or its no-ad paths, to MainActivity. They also
 * check the result codes that PageSplashActivity and ExitSplashActivity return. Time moves only
 * when idleFor advances the main looper, so every wait is checked against the stub's 5000 ms ad
 * and its one-second ticks. The static helpers are shared with ShareTaskTest and Start.
 */
package com.aldetia.jointly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.aldetia.jointly.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    static void idleFor(long millis) {
        // Advances the main looper's clock by millis and runs every task that falls due in that
        // span; 0 runs only the tasks due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void networkOff() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network the stubs' connection check fails, so SplashAD reports onNoAD and
        // RewardVideoAD reports onError.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    // 像用户一样启动：从桌面图标打开并允许权限
    static GuideActivity launch(Intent intent) {
        // Sets the launcher action and category on the caller's own intent before building
        // GuideActivity with it.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class,
                intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(guide).getLastRequestedPermission();
        // Grants with a one-element result array whatever was requested; if the guide requested
        // nothing, request is null and this throws.
        guide.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Drops the started permission request so that later opened() calls see only what the
        // guide opens next.
        shadowOf(guide).getNextStartedActivity(); // 权限请求
        return guide;
    }

    static String opened(Activity activity) {
        // Takes the intent out of the started queue, so each call returns the next one, or null
        // when nothing more was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launchShowsAdCountsDownAndOpensMainPage() {
        GuideActivity guide = launch(new Intent());
        // Traced against the stub: the tick at 0 ms shows 5 and the one at 2000 ms shows 3 (5000
        // minus 2000), then the dismiss at 5000 ms opens the main page and finishes the guide.
        idleFor(0);
        assertEquals(View.VISIBLE, guide.skipView.getVisibility());
        assertEquals(View.INVISIBLE, guide.splashHolder.getVisibility());
        assertEquals("点击跳过 5", guide.skipView.getText().toString());
        idleFor(2000);
        assertEquals("点击跳过 3", guide.skipView.getText().toString());
        assertNull(opened(guide));
        idleFor(3000);
        assertEquals(MainActivity.class.getName(), opened(guide));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void restrictedChannelOrDisabledSplashOpensMainPageAfterDelayWithoutAd() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // First case: restricted channel "huawei" with channelRestricted set; the second case
        // switches to "official" and adds splashDisabled.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei");
        context.getSharedPreferences("ad_config", 0).edit().putBoolean("channelRestricted", true).commit();
        assertOpensMainPageAfterDelayWithoutAd();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "official");
        context.getSharedPreferences("ad_config", 0).edit().putBoolean("splashDisabled", true).commit();
        assertOpensMainPageAfterDelayWithoutAd();
    }

    private void assertOpensMainPageAfterDelayWithoutAd() {
        GuideActivity guide = launch(new Intent());
        // The main page must open at exactly 2500 ms, not one millisecond before, and without any
        // splash ad being created.
        idleFor(2499);
        assertNull(guide.splashAd);
        assertNull(opened(guide));
        idleFor(1);
        assertEquals(MainActivity.class.getName(), opened(guide));
    }

    @Test
    public void launchWithoutNetworkWaitsTheMinimumSplashTime() {
        networkOff();
        GuideActivity guide = launch(new Intent());
        // Without a network the stub reports no ad, and the main page still waits until 2000 ms,
        // so it is not open at 1990.
        idleFor(1990);
        assertNull(opened(guide));
        idleFor(10);
        assertEquals(MainActivity.class.getName(), opened(guide));
    }

    @Test
    public void logoHiddenOnlyWhenAskedTo() {
        assertEquals(View.VISIBLE, launch(new Intent()).findViewById(R.id.app_logo).getVisibility());
        // The logo is shown by default and hidden only when need_app_logo is false.
        assertEquals(View.GONE, launch(new Intent().putExtra("need_app_logo", false))
                .findViewById(R.id.app_logo).getVisibility());
    }

    @Test
    public void pageSplashReturns4399WhenAdEnds() {
        PageSplashActivity page = Robolectric.buildActivity(PageSplashActivity.class).setup().get();
        // The page's ad ends at 5000 ms, so at 4000 the page is still open and after that it
        // finishes with code 4399.
        idleFor(4000);
        assertFalse(page.isFinishing());
        idleFor(1000);
        assertTrue(page.isFinishing());
        assertEquals(4399, shadowOf(page).getResultCode());
    }

    @Test
    public void pageSplashWithoutNetworkRetriesOnceThenReturns4399() {
        networkOff();
        PageSplashActivity page = Robolectric.buildActivity(PageSplashActivity.class).setup().get();
        // The no-network case ends with the ad marked shown and code 4399 after running only the
        // tasks already due.
        idleFor(0);
        assertTrue(page.adShown);
        assertEquals(4399, shadowOf(page).getResultCode());
    }

    @Test
    public void exitEnabledAfterAdEndsAndReturns3002CancelReturnsCanceled() {
        ExitSplashActivity exit = Robolectric.buildActivity(ExitSplashActivity.class).setup().get();
        // The exit button stays disabled until the ad ends at 5000 ms, and clicking it returns
        // 3002; the cancel button finishes with RESULT_CANCELED.
        idleFor(4000);
        assertFalse(exit.exitButton.isEnabled());
        idleFor(1000);
        assertTrue(exit.exitButton.isEnabled());
        exit.exitButton.performClick();
        assertEquals(3002, shadowOf(exit).getResultCode());

        ExitSplashActivity cancel = Robolectric.buildActivity(ExitSplashActivity.class).setup().get();
        cancel.findViewById(R.id.btn_cancel).performClick();
        assertTrue(cancel.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancel).getResultCode());
    }
}
