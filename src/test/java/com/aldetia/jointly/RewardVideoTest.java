/*
 * Covers the reward video flow on RecordingPage: the loading dialog, playback and reward, the
 * daily quote dialog, the no-network path, reuse of a loaded ad and load errors. Outcomes are read
 * from the page's recorded task results: 5 after a reward and -3 after a failure.
 */
package com.aldetia.jointly;

import static com.aldetia.jointly.ShareTaskTest.click;
import static com.aldetia.jointly.ShareTaskTest.latestDialog;
import static com.aldetia.jointly.ShareTaskTest.message;
import static com.aldetia.jointly.ShareTaskTest.open;
import static com.aldetia.jointly.SplashTest.idleFor;
import static com.aldetia.jointly.SplashTest.networkOff;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.provider.Settings;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MotivationTexts;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    private final RecordingPage page = open(RecordingPage.class);
    private int callbacks;

    @Test
    public void showRewardVideoLoadsPlaysAndRewards() {
        page.showRewardVideo();
        assertTrue(page.progressDialog.isShowing());
        // Idling runs the load and playback; afterwards the reward is recorded and the loading
        // dialog is gone.
        idleFor(0);
        assertEquals("[5]", page.taskResults.toString());
        assertNull(page.progressDialog);
    }

    @Test
    public void dailyQuoteShowsTodaysTextAndItsButtonPlaysVideoAndRunsCallback() {
        page.showDailyRewardDialog(() -> callbacks++);
        // The expected text comes from the same per-day selection, so the test holds on any day.
        assertEquals(MotivationTexts.getDailyText(), message(latestDialog()));
        assertEquals("点击观看视频", latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        // The callback ran exactly once, and the video still played to its reward.
        assertEquals(1, callbacks);
        assertEquals("[5]", page.taskResults.toString());
    }

    @Test
    public void withoutNetworkShowsMessageThatOpensSettingsAndLoadsNothing() {
        networkOff();
        page.showRewardVideo();
        assertEquals("嗨，现在没有连接上网络哦！", message(latestDialog()));
        // No ad object is created without a network.
        assertNull(page.rewardVideoAd);
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void loadedAdPlaysAtOnceWithoutSecondLoad() {
        page.loadRewardVideo(null);
        idleFor(0);
        RewardVideoAD loaded = page.rewardVideoAd;
        page.playRewardVideo();
        assertNull(page.progressDialog);
        idleFor(0);
        // The same instance shows that no second load happened, and adReady being false marks the
        // ad as used.
        assertSame(loaded, page.rewardVideoAd);
        assertFalse(page.adReady);
        assertEquals("[5]", page.taskResults.toString());
    }

    @Test
    public void loadErrorReportsFailedAndLeavesNoDialog() {
        page.showRewardVideo();
        // The network is turned off after the request, so the load fails and reports -3.
        networkOff();
        idleFor(0);
        assertEquals("[-3]", page.taskResults.toString());
        assertNull(page.progressDialog);
    }

    @Test
    public void loadingDialogShowsAgainAfterUserCancelledIt() {
        page.showRewardVideo();
        // Backing out of the dialog must not stop a later request from showing it again.
        page.progressDialog.onBackPressed();
        idleFor(0);
        page.showRewardVideo();
        assertTrue(page.progressDialog.isShowing());
    }
}
