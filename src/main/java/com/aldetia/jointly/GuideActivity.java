/*
 * Runs the launch screen: it asks for the phone-state permission when needed, reports the ad
 * configuration, then either shows a splash ad or waits a fixed delay before moving on. On API 23
 * and above onCreate goes through requestPhoneStatePermission, whose answer returns in
 * onRequestPermissionsResult; every path in the shown code ends in loadSplashAd. loadSplashAd
 * either posts a GuideChannelDelayedRunnable or a GuideDelayedRunnable on the main-thread handler,
 * or starts a SplashAD with a GuideSplashAdListener. Completion goes through onSplashFinished,
 * which opens MainActivity only while resumed and otherwise defers that to the next onResume.
 */
package com.aldetia.jointly;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldetia.jointly.base.AppContext;
import com.aldetia.jointly.main.activity.MainActivity;
import com.qq.e.ads.splash.SplashAD;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdReporter;
import unnamed.AppUtils;
import unnamed.GuideChannelDelayedRunnable;
import unnamed.GuideDelayedRunnable;
import unnamed.GuideSplashAdListener;

public class GuideActivity extends AppCompatActivity {
    public ViewGroup splashContainer;
    public ImageView splashHolder;
    public TextView skipView;
    public SplashAD splashAd;
    /**
     * Also serves as a deferral flag: onPause clears it, and onSplashFinished sets it when called
     * while paused, so the next onResume completes the hand-off.
     */
    public boolean resumed=false;
    public boolean stopped;
    /**
     * Delay in milliseconds before either delayed runnable runs when loadSplashAd skips the ad.
     */
    public int splashDelayMs= 2500;
    public static final int minSplashTime = 2000;
    /**
     * Wall-clock milliseconds taken by showSplashAd just before the ad is fetched.
     */
    public long adStartTime=0;
    public boolean adStarted;

    public static final String skipFormat = "点击跳过 %d";
    public Handler handler = new Handler(Looper.getMainLooper());

    public static final String TAG = "GuideActivity";

    // Accessors used by the splash ad listener and delayed runnables
    public static TextView getSkipView(GuideActivity activity) {
        return activity.skipView;
    }

    public static SplashAD getSplashAd(GuideActivity activity) {
        return activity.splashAd;
    }

    public static void notifySplashFinished(GuideActivity activity) {
        activity.onSplashFinished();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        splashContainer = findViewById(R.id.splash_container);
        skipView = findViewById(R.id.skip_view);
        splashHolder = findViewById(R.id.splash_holder); // 不需要可以去掉

        Intent intent = getIntent();
        // With no intent the logo stays; otherwise it is hidden only when need_app_logo is present
        // and false, since the default is true.
        if (intent != null ? !intent.getBooleanExtra("need_app_logo", true) : false) {
            findViewById(R.id.app_logo).setVisibility(View.GONE);
        }
        // Runtime permission requests exist only from API 23 (M), so older versions load the ad at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPhoneStatePermission();
        } else {
            loadSplashAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the delayed runnables posted by loadSplashAd, so a destroyed activity does not
        // move on to the next screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /** 开屏页一定要禁止用户对返回按钮的点击 **/
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both branches call loadSplashAd, so the splash goes ahead whether the permission was
        // granted or denied; 1024 is the request code used in requestPhoneStatePermission.
        if (requestCode == 1024 && allGranted(grantResults)) {
            loadSplashAd();
        } else {
            loadSplashAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        stopped = false;
        // Example: a finish that arrived while paused set resumed to true, so here
        // onSplashFinished runs again and, with resumed now true, starts MainActivity.
        if (resumed) {
            onSplashFinished();
        }
        resumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }
    private boolean allGranted(int[] grantResults) {
        // An empty result array, as with an interrupted request, counts as all granted because the
        // loop never reaches a denial.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPhoneStatePermission() {
        List<String> permissionList = new ArrayList<String>();
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        // If the permission is already held there is nothing to ask, so the ad loads straight
        // away; otherwise the system's answer arrives in onRequestPermissionsResult.
        if (permissionList.size() == 0) {
            loadSplashAd();
        } else {
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            requestPermissions(permissions, 1024);
        }
    }

    private void loadSplashAd() {
        AdReporter.beginReport();
        StringBuffer buffer = new StringBuffer();
        // For each of the four ad types the line names the Toutiao side only when its score is
        // strictly higher, and the GDT side otherwise; with equal scores of 5 and 5 it logs the
        // GDT label with score 5.
        buffer.append(AppUtils.getLogPrefix()).append(" ").append(TAG).append(" ").append("\n开屏:").append(AdConfig.getInstance().getToutiaoSplashScore() > AdConfig.getInstance().getGdtSplashScore() ? "头条最优 " + "分数=" + AdConfig.getInstance().getToutiaoSplashScore() : "广点通最优 " + "分数=" + AdConfig.getInstance().getGdtSplashScore())
                .append(" ").append("\n激励视频:").append(AdConfig.getInstance().getToutiaoRewardVideoScore() > AdConfig.getInstance().getGdtRewardVideoScore() ? "头条最优 " + "分数=" + AdConfig.getInstance().getToutiaoRewardVideoScore() : "广点通最优 " + "分数=" + AdConfig.getInstance().getGdtRewardVideoScore())
                .append(" ").append("\n插屏:").append(AdConfig.getInstance().getToutiaoInterstitialScore() > AdConfig.getInstance().getGdtInterstitialScore() ? "头条最优 " + "分数=" + AdConfig.getInstance().getToutiaoInterstitialScore() : "广点通最优 " + "分数=" + AdConfig.getInstance().getGdtInterstitialScore())
                .append(" ").append("\nbanner:").append(AdConfig.getInstance().getToutiaoBannerScore() > AdConfig.getInstance().getGdtBannerScore() ? "头条最优 " + "分数=" + AdConfig.getInstance().getToutiaoBannerScore() : "广点通最优 " + "分数=" + AdConfig.getInstance().getGdtBannerScore());
        // The whole summary goes to Umeng analytics as a single event under the id
        // HeighValueAdResult.
        MobclickAgent.onEvent(AppContext.instance, "HeighValueAdResult", buffer.toString());
        AppUtils.prepare();
        AdReporter.endReport();
        // For the four listed channel values, a restricted channel skips the ad and runs
        // GuideChannelDelayedRunnable after splashDelayMs (2500 ms); the return keeps the later
        // branches from also running.
        if (AppUtils.getMetaData("UMENG_CHANNEL").equals("sumsung") || AppUtils.getMetaData("UMENG_CHANNEL").equals("huawei") || AppUtils.getMetaData("UMENG_CHANNEL").equals("vivo") || AppUtils.getMetaData("UMENG_CHANNEL").equals("google")) {
            if (AdConfig.getInstance().isChannelRestricted()) {
                handler.postDelayed(new GuideChannelDelayedRunnable(this), splashDelayMs);
                return;
            }
        }
        // A disabled splash likewise skips the ad and posts GuideDelayedRunnable after the same
        // delay.
        if (AdConfig.getInstance().splashDisabled) {
            handler.postDelayed(new GuideDelayedRunnable(this), splashDelayMs);
            return;
        }
        // Reset before each fetch so a new ad starts from the not-started state.
        adStarted = false;
        showSplashAd(this, splashContainer, skipView, "YOUR_GDT_APP_ID", getPosId(), 0);
    }

    private String getPosId() {
        String posId = getIntent().getStringExtra("pos_id");
        // TextUtils.isEmpty treats a missing extra and an empty one alike, and both fall back to
        // the default id.
        return TextUtils.isEmpty(posId) ? "YOUR_SPLASH_POS_ID" : posId;
    }

    private void onSplashFinished(){
        // MainActivity starts only while this screen is resumed, and finish removes the splash
        // from the back stack so it cannot be returned to.
        if(resumed){
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }else{
            resumed = true;
        }
    }

    private void showSplashAd(Activity activity, ViewGroup adContainer, View skipContainer,
                              String appId, String posId, int fetchDelay) {
        skipView.setVisibility(View.VISIBLE);
        adStartTime = System.currentTimeMillis();
        // The listener gets this activity so its callbacks can reach skipView, splashAd and
        // notifySplashFinished.
        splashAd = new SplashAD(activity, skipContainer, posId, new GuideSplashAdListener(this), fetchDelay, null, null);
        splashAd.fetchAndShowIn(adContainer);
    }



}
