/*
 * Base activity that gives every screen the same setup and shared helpers. In onCreate it styles
 * the status bar, registers with EventBus, reads display metrics and creates a Tencent SDK
 * instance, and onDestroy undoes the registration and closes its dialogs. It offers subclasses
 * loading and progress dialogs, QQ, QQ Zone and system sharing, a two-day share task that grants
 * VIP hours, and reward-video ad loading. QQ share results go through ShareListener, which updates
 * counters in AppSettings, calls the overridable onShareResult hook and then any callback that
 * showShareChooser stored. The share-task dialogs read and reset a task share count kept in
 * AppSettings, so progress carries across activities.
 */
package com.aldetia.jointly.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aldetia.jointly.R;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppSettings;
import unnamed.CommonDialog;
import unnamed.CommonDialogCancelListener;
import unnamed.CommonDialogOkListener;
import unnamed.CommonUtils;
import unnamed.Constants;
import unnamed.DailyQuoteListener;
import unnamed.DayOneEntryListener;
import unnamed.DayOneFirstShareListener;
import unnamed.DayOneSecondShareListener;
import unnamed.DayTwoEntryListener;
import unnamed.DayTwoFirstShareListener;
import unnamed.DayTwoSecondShareListener;
import unnamed.DialogHelper;
import unnamed.ImmersionHelper;
import unnamed.LogUtil;
import unnamed.MotivationTexts;
import unnamed.NoNetworkListener;
import unnamed.PlayRewardVideoCallback;
import unnamed.RefreshEvent;
import unnamed.RewardVideoListener;
import unnamed.ShareChooserListener;
import unnamed.ShowAdEvent;
import unnamed.ShowRewardVideoCallback;
import unnamed.StatusBarUtil;
import unnamed.TaskCallback;

public class BaseActivity extends AppCompatActivity {
    public static final String TAG = "BaseActivity";

    /**
     * Result codes for the onShareResult and onTaskResult hooks; ShareListener passes
     * RESULT_SUCCESS on completion, and the plain values 6 and 7 on error and on cancel.
     */
    public static final int RESULT_NONE = 0;
    public static final int RESULT_OK_LEVEL = 1;
    public static final int RESULT_PENDING = 2;
    public static final int RESULT_CANCELLED = -2;
    public static final int RESULT_STAGE_THREE = 3;
    public static final int RESULT_FAILED = -3;
    public static final int RESULT_SUCCESS = 5;
    public static final int DEFAULT_TIMEOUT_SECONDS = 60;

    /**
     * Holds the dialog most recently built by showCommonDialog; the static getCommonDialog exposes
     * it to code outside this class, and onDestroy resets and drops it.
     */
    public CommonDialog commonDialog;
    /**
     * Shared by both show methods, so at most one of the loading or progress dialogs is on screen;
     * dismissLoadingDialog cancels it and clears the field.
     */
    public ProgressDialog progressDialog;
    public DisplayMetrics displayMetrics;

    public boolean initialFlag = false;
    public boolean flagM;
    public boolean flagN;
    public boolean flagO;
    public boolean flagP;
    public boolean flagQ;
    public boolean flagR;
    /**
     * Gates playing rewardVideoAd; playRewardVideo clears it right after showAD, so each video is
     * shown at most once. The static setAdReady lets outside code set it.
     */
    public boolean adReady;
    public boolean flagT;
    public boolean flagU;
    public boolean flagV;
    /**
     * Created in onCreate; shareToQQ and shareToQzone dereference it without a check, so they must
     * run after onCreate.
     */
    public Tencent tencent;
    /**
     * Set by each showShareChooser call, possibly to null, and invoked only from
     * ShareListener.onComplete.
     */
    public TaskCallback pendingShareCallback; // 「安置分享回调」

    // 激励视频广告
    public RewardVideoAD rewardVideoAd;
    // banner2.0广告
    public UnifiedBannerView bannerView;
    // 放广告的容器
    public ViewGroup bannerContainer;
    /**
     * True from onStop until the next onResume; while it is set, both dialog show methods return
     * without showing anything.
     */
    public boolean isStopped;

    public static CommonDialog getCommonDialog(BaseActivity activity) {
        return activity.commonDialog;
    }

    public static RewardVideoAD getRewardVideoAd(BaseActivity activity) {
        return activity.rewardVideoAd;
    }

    /**
     * Static bridges to private methods, so code outside this class that holds the activity can
     * advance the share task or open the system share sheet.
     */
    public static void runDayOneShareTask(BaseActivity activity) {
        activity.showDayOneShareTask();
    }

    public static void runDayTwoShareTask(BaseActivity activity) {
        activity.showDayTwoShareTask();
    }

    public static void runShareAppText(BaseActivity activity) {
        activity.shareAppText();
    }

    public static TaskCallback getShareCallback(BaseActivity activity) {
        return activity.pendingShareCallback;
    }

    /**
     * Returns the value it stored, so a caller can use the assignment as an expression.
     */
    public static boolean setAdReady(BaseActivity activity, boolean adReady) {
        activity.adReady = adReady;
        return adReady;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setRootViewFitSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // 设置失败时改用半透明黑色背景
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        ImmersionHelper.apply(this);

        // 将该页面注册到事件总线
        EventBus.getDefault().register(this);

        displayMetrics = CommonUtils.getDisplayMetrics(this);
        // Built from the application context; the share methods and handleTencentResult all use
        // this one instance.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", AppContext.context);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppSettings.getInstance().setForeground(true); // 标记为当前在前台
        // Clearing the flag here lets the dialog show methods work again once the activity is back
        // in the foreground.
        isStopped = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        AppSettings.getInstance().setForeground(false); // 标记为当前不在前台
    }

    @Override
    public void onStop() {
        super.onStop();
        isStopped = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultFinish code from any child closes this activity as well and skips the SDK. Every
        // other result is passed to the Tencent SDK, so QQ share outcomes reach ShareListener.
        if (resultCode == Constants.Codes.resultFinish) {
            finish();
            return;
        }
        if (tencent != null) {
            handleTencentResult(requestCode, resultCode, data);
        }
    }

    /**
     * Each status-bar helper switches to dark icons and then applies a colour resource. Unlike
     * onCreate, it does not check whether setting dark icons succeeded.
     */
    public void setBlueBackgroundStatus() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.blueBackground));
    }

    public void setBlueBackground3Status() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.blueBackground3));
    }

    public void setSivelGray4Status() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.sivel_gray_4));
    }

    public void setLightGrayStatus() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.lightGray));
    }

    public void showNoNetworkToast() {
        DialogHelper.showMessage(this, "嗨，现在没有连接上网络哦！", new NoNetworkListener(this));
    }

    public void showLoadingDialog() {
        if (isStopped) return;
        // While progressDialog is showing both show methods return early; one the user cancelled
        // is replaced.
        if (progressDialog != null && progressDialog.isShowing()) {
            LogUtil.log(TAG, "已经重复显示对话框！");
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("努力加载中……");
        progressDialog.setIcon(R.mipmap.app_icon);
        progressDialog.setProgress(100);
        progressDialog.setIndeterminate(false);
        progressDialog.show();
    }

    public void showProgressDialog(boolean ignoreTouch, int progress) {
        if (isStopped) return;
        if (progressDialog != null && progressDialog.isShowing()) {
            LogUtil.log(TAG, "已经重复显示对话框！");
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The percentage is fixed at creation, e.g. 40 gives "努力加载中，请稍等 40%". Later calls return
        // early while this dialog is showing, so they do not update it.
        progressDialog.setMessage("努力加载中，请稍等 " + progress + "%");
        progressDialog.setIcon(R.mipmap.app_icon);
        progressDialog.setProgress(progress); // 仅在水平样式时起作用
        progressDialog.setIndeterminate(false);
        // With ignoreTouch true, neither the back key nor an outside touch closes the dialog, so
        // only dismissLoadingDialog or onDestroy removes it.
        progressDialog.setCancelable(!ignoreTouch);
        progressDialog.setCanceledOnTouchOutside(!ignoreTouch);
        progressDialog.show();
    }

    public void dismissLoadingDialog() {
        // Uses cancel, which also fires any cancel listener. Clearing the field lets the next show
        // call build a fresh dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    // 根据网络类型判断连接方式
    private int getNetworkType(int netType, Context context) {
        // Maps a ConnectivityManager type to 1, 2 or 0. A mobile type still yields 1 when WLAN
        // reports connected: TYPE_MOBILE with WLAN up gives 1, and without WLAN gives 2. Unknown
        // types give 0.
        if (netType == ConnectivityManager.TYPE_WIFI) {
            return 1;
        } else if (netType == ConnectivityManager.TYPE_MOBILE) {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return info == null || !info.isConnected() ? 2 : 1; // 移动网络或WLAN网络
        } else if (netType == ConnectivityManager.TYPE_MOBILE_MMS) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * A fresh instance is made for every share call and every forwarded activity result, so it
     * keeps no state of its own.
     */
    private class ShareListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            // A share adds to the daily and total counts only while today's count is below 3. With
            // today at 2, the count becomes 3 and the total rises by one; at 3, neither changes.
            // The hook, analytics, callback and snackbar still run for every completion.
            if (AppSettings.getInstance().getDailyShareCount(CommonUtils.getTodayKey()) < 3) { // 记录次数
                AppSettings.getInstance().setDailyShareCount(CommonUtils.getTodayKey(), AppSettings.getInstance().getDailyShareCount(CommonUtils.getTodayKey()) + 1);
                // 加上总计
                AppSettings.getInstance().setTotalShareCount(AppSettings.getInstance().getTotalShareCount() + 1);
            }
            onShareResult(RESULT_SUCCESS);
            MobclickAgent.onEvent(BaseActivity.this, "QQShareOk", TAG);
            // 回调外部逻辑
            if (pendingShareCallback != null) {
                pendingShareCallback.onComplete();
            }
            // The snackbar is anchored to the view with id main in the current layout.
            CommonUtils.showSnackbar("分享成功！", findViewById(R.id.main));
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.log("devlog", "分享qq好友或qq空间失败");
            // The error and cancel paths report to the hook and to analytics but never call
            // pendingShareCallback, so that callback runs only for completed shares.
            onShareResult(6);
            MobclickAgent.onEvent(BaseActivity.this, "QQShareFail", TAG);

        }

        @Override
        public void onCancel() {
            onShareResult(7);
            MobclickAgent.onEvent(BaseActivity.this, "QQShareCancel", TAG);
        }

        @Override
        public void onWarning(int i) {
        }
    }



    public void postRefreshEvent(boolean fromBackground) {
        // Posts a RefreshEvent built with true on the default bus, whatever the argument is.
        EventBus.getDefault().post(new RefreshEvent(true));
    }

    /**
     * The system chooser sends the share text and the link on separate lines. Its outcome does not
     * pass through ShareListener, so shares made this way add nothing to the share counts.
     */
    private void shareAppText() {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND); // 设置分享行为
        share_intent.setType("text/plain"); // 设置分享内容的类型
        share_intent.putExtra(Intent.EXTRA_SUBJECT, "分享"); // 添加分享内容标题
        share_intent.putExtra(Intent.EXTRA_TEXT, Constants.Share.content + "\n" + Constants.Share.link);
        share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(share_intent, "分享")); // 创建分享的Dialog
    }

    /**
     * The QQ bundle passes imageUrl as a single string and includes appName. The QQ Zone one
     * passes a string list and has no appName.
     */
    public void shareToQQ() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1); // 分享的类型
        params.putString("title", "分享一个很好的学习软件"); // 分享的标题
        params.putString("summary", Constants.Share.content); // 分享的文
        params.putString("targetUrl", Constants.Share.link); // 分享的跳转链接
        params.putString("imageUrl", Constants.Share.link); // 分享的图片
        params.putString("appName", getResources().getString(R.string.app_name)); // 应用名称
        tencent.shareToQQ(this, params, new ShareListener());
    }

    public void shareToQzone() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 0); // 分享的类型
        params.putString("title", "分享一个很好的学习软件"); // 分享的标题
        params.putString("summary", Constants.Share.content); // 分享的文
        params.putString("targetUrl", Constants.Share.link); // 分享的跳转链接
        ArrayList<String> imgUrls = new ArrayList<>();
        imgUrls.add(Constants.Share.link);
        params.putStringArrayList("imageUrl", imgUrls); // 分享的图片
        tencent.shareToQzone(this, params, new ShareListener());
    }

    public void handleTencentResult(int requestCode, int resultCode, Intent data) {
        if (tencent != null) {
            // Gives the SDK a new ShareListener, so results that arrive through onActivityResult
            // update the counters and hooks just as direct callbacks do.
            Tencent.onActivityResultData(requestCode, resultCode, data, new ShareListener());
        }
    }

    public void onShareResult(int resultCode) {
        // 以需求覆盖重写即可
    }

    public void onTaskResult(int resultCode) {
        // 以需求覆盖重写即可
    }

    // 每日励志弹窗，点击观看视频
    public void showDailyRewardDialog(final TaskCallback callback) {
        // The button action belongs to DailyQuoteListener, which receives this activity and the
        // caller's callback.
        DialogHelper.showConfirm(this, "每日励志", MotivationTexts.getDailyText(), "点击观看视频",
                new DailyQuoteListener(this, callback));
    }

    // 已是VIP或已达上限时直接选择分享方式，否则显示分享任务弹窗
    public void onDailyRewardClick() {
        if (AppSettings.getInstance().isVip) { // 当前已经在VIP时段
            showShareChooser(null);
            return;
        }
        if (AppSettings.getInstance().isShareLimitReached()) {
            showShareChooser(null);
            return;
        }
        // The day-two flag is set when the day-one task reaches three shares, and cleared once day
        // two grants VIP.
        if (AppSettings.getInstance().isDayTwo()) { // 第2天
            showDayTwoEntry();
        } else {
            showDayOneEntry();
        }
    }

    // 不是VIP且未达上限时显示分享任务弹窗
    public void checkDailyReward() {
        if (AppSettings.getInstance().isVip) { // 当前已经在VIP时段
            return;
        }
        if (AppSettings.getInstance().isShareLimitReached()) {
            return;
        }
        if (AppSettings.getInstance().isDayTwo()) { // 第2天
            showDayTwoEntry();
        } else {
            showDayOneEntry();
        }
    }

    public void showShareChooser(TaskCallback callback) { // 分享选择器对话框
        pendingShareCallback = callback; // 安置分享回调，可以为空表示不用回调
        // ShareChooserListener receives the tapped index for the three items in this order. An
        // outside touch cannot close the dialog.
        Dialog dialog = new AlertDialog.Builder(this)
                .setItems(new String[]{"QQ好友", "QQ空间", "其它方式"}, new ShareChooserListener(this))
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // 第一天任务的入口弹窗
    private void showDayOneEntry() {
        // A task count above 0 means a task is in progress, so the progress prompt is shown in
        // place of the intro choice. With a count of 0, the intro is shown.
        if (AppSettings.getInstance().getTaskShareCount() > 0) {
            showDayOneShareTask();
        } else {
            DialogHelper.showChoice(this, "分享第一天-待完成", "连续2天分享给3个好友，将获得24小时VIP特权！", "立即分享", "下次吧", new DayOneEntryListener(this));
        }
    }

    private void showDayTwoEntry() {
        if (AppSettings.getInstance().getTaskShareCount() > 0) {
            showDayTwoShareTask();
        } else {
            DialogHelper.showChoice(this, "分享第2天-待完成", "今天再分享给3个好友，立即获得24小时VIP特权！", "立即分享", "下次吧", new DayTwoEntryListener(this));
        }
    }

    // 弹出第一天的提示
    private void showDayOneShareTask() { // 在第一天任务时显示弹窗
        // Counts 1 and 2 show how many shares remain, and 3 completes the day; a count of 0 or
        // below matches no case and shows nothing.
        if (AppSettings.getInstance().getTaskShareCount() > 3) { // 分享次数过多直接退出
            return;
        }
        switch (AppSettings.getInstance().getTaskShareCount()) {
            case 1:
                DialogHelper.showConfirm(this, "分享第1天-待完成", "再分享2个好友就完成第1天的任务啦！", "立即分享", new DayOneFirstShareListener(this));
                break;
            case 2:
                DialogHelper.showConfirm(this, "分享第1天-待完成", "再分享1个好友就完成第1天的任务啦！", "立即分享", new DayOneSecondShareListener(this));
                break;
            case 3: // 3个人均完成了分享，弹出生效提示
                DialogHelper.showConfirm(this, "分享第1天", "真棒！明天继续分享即可获得24小时VIP特权啦！", "知道啦", null);
                // Sets day two and resets the count to 0. The next onDailyRewardClick or
                // checkDailyReward therefore opens the day-two intro rather than day one.
                AppSettings.getInstance().setDayTwo(true);
                AppSettings.getInstance().setTaskShareCount(0); // 重置到开始状态
                break;
        }
    }

    private void showDayTwoShareTask() { // 在第二天任务时显示弹窗
        if (AppSettings.getInstance().getTaskShareCount() > 3) { // 分享次数过多直接退出
            return;
        }
        switch (AppSettings.getInstance().getTaskShareCount()) {
            case 1:
                DialogHelper.showConfirm(this, "分享第2天-待完成", "再分享2个好友，立即获得24小时VIP特权！", "立即分享", new DayTwoFirstShareListener(this));
                break;
            case 2:
                DialogHelper.showConfirm(this, "分享第2天-待完成", "再分享1个好友，立即获得24小时VIP特权！", "立即分享", new DayTwoSecondShareListener(this));
                break;
            case 3:
                DialogHelper.showConfirm(this, "分享第2天", "恭喜您获得了24小时VIP特权！", "知道啦", null);
                int vipHours = AppSettings.getInstance().getVipHours();
                // A value of -1 starts a new 24-hour period and stamps its start time. Otherwise
                // 24 hours are added to the current total, for example 24 becomes 48, and the
                // start time is kept. The flag reset afterwards restarts the two-day cycle at day
                // one.
                if (vipHours == -1) { // 当前还没激活VIP
                    AppSettings.getInstance().setVipHours(24);
                    AppSettings.getInstance().setVipStartTime(System.currentTimeMillis()); // 标记激活时间
                } else {
                    AppSettings.getInstance().setVipHours(vipHours + 24);
                }
                CommonUtils.refreshVipState(false);
                AppSettings.getInstance().setDayTwo(false);
                AppSettings.getInstance().setTaskShareCount(0); // 重置到开始状态
                break;
        }
    }

    // *****************************************************************************************
    //                                       广告业务代码
    // *****************************************************************************************
    // 已加载则播放，否则加载
    public void playRewardVideo() {
        // Plays only when an ad object exists and is marked ready; otherwise a new load begins.
        // The showLoadingDialog inside loadRewardVideo returns early because the dialog shown here
        // is already up.
        if (rewardVideoAd != null && adReady) {
            rewardVideoAd.showAD();
            adReady = false;
        } else {
            showLoadingDialog();
            loadRewardVideo(new PlayRewardVideoCallback(this));
        }
    }

    /**
     * Each load replaces rewardVideoAd with a new object, and its listener receives the caller's
     * TaskCallback. Without a network it returns silently; showRewardVideo checks first so that
     * the user gets the no-network message.
     */
    public void loadRewardVideo(final TaskCallback rewardListener) {
        if (!CommonUtils.isNetworkAvailable()) { // 当前无网则退出
            return;
        }
        showLoadingDialog();
        rewardVideoAd = new RewardVideoAD(this, "YOUR_REWARD_VIDEO_POS_ID", new RewardVideoListener(this, rewardListener));
        rewardVideoAd.loadAD();
    }

    public void showRewardVideo() { // 页面调用来播放视频
        if (!CommonUtils.isNetworkAvailable()) { // 当前无网则提示并退出
            showNoNetworkToast();
            return;
        }
        // When adReady is true, playRewardVideo still checks that rewardVideoAd is non-null before
        // playing.
        if (adReady) {
            playRewardVideo();
        } else {
            loadRewardVideo(new ShowRewardVideoCallback(this));
        }
    }

    private FrameLayout.LayoutParams getBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Full screen width, with height equal to width divided by 6.4. A 1080-pixel-wide screen
        // gives round(168.75), which is 169 pixels.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4F));
    }

    public void showCommonDialog(Context context, String title, final DialogHelper.OnConfirmListener listener) {
        // Each call replaces commonDialog without closing an earlier one. Because the dialog
        // cannot be cancelled, only its two buttons, both handled by listeners that get this
        // activity and the confirm listener, or onDestroy can close it.
        commonDialog = new CommonDialog(context, R.style.MyDialog);
        commonDialog.setMessage(title);
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setPositiveButton("好的", new CommonDialogOkListener(this, listener));
        commonDialog.setNegativeButton("取消", new CommonDialogCancelListener(this, listener));
        commonDialog.show();
    }

    @Override
    public void onDestroy() {
        // Unregisters before any other teardown. A showing commonDialog is reset and given a
        // listener-less positive button before it is dismissed, and both dialog fields are cleared
        // whether or not they were showing.
        EventBus.getDefault().unregister(this);
        if (commonDialog != null) {
            if (commonDialog.isShowing()) {
                commonDialog.reset();
                commonDialog.setPositiveButton(getResources().getString(R.string.ensure), null);
                commonDialog.dismiss();
            }
            commonDialog = null;
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAd(ShowAdEvent event) {
    }

    private String getBannerAdId() {
        return "YOUR_BANNER_POS_ID";
    }

}
