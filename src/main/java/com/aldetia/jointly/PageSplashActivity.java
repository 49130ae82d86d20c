/*
 * Shows a splash ad between screens and closes itself with result code 4399 once the ad is done.
 * onCreate binds the views and calls loadSplashAd, which clears adShown and hands off to
 * showSplashAd; that builds a SplashAD whose PageSplashAdListener holds this activity. The static
 * accessors expose the activity's views, flag and ad slot id to code holding only an instance, and
 * notifySplashFinished leads to finishWithResult. Back and home presses are consumed while the
 * screen is open.
 */
package com.aldetia.jointly;

import android.app.Activity;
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

import com.qq.e.ads.splash.SplashAD;

import unnamed.LogUtil;
import unnamed.PageSplashAdListener;

public class PageSplashActivity extends AppCompatActivity {

    public ViewGroup splashContainer;
    public ImageView splashHolder;
    public TextView skipView;
    public SplashAD splashAd;
    /**
     * True from onResume until onPause; a true value found on entry to onResume triggers the
     * finish path.
     */
    public boolean resumed=false;
    /**
     * Cleared by loadSplashAd before each fetch and changed from outside through setAdShown.
     */
    public boolean adShown;


    public static final String skipFormat = "点击跳过 %d";
    public Handler handler = new Handler(Looper.getMainLooper());


    public static final String TAG = "PageSplashActivity";

    // Accessors used by the splash ad listener
    public static TextView getSkipView(PageSplashActivity activity) {
        return activity.skipView;
    }

    public static void notifySplashFinished(PageSplashActivity activity) {
        activity.onSplashFinished();
    }

    public static boolean isAdShown(PageSplashActivity activity) {
        return activity.adShown;
    }

    public static ViewGroup getSplashContainer(PageSplashActivity activity) {
        return activity.splashContainer;
    }

    public static String getPosIdOf(PageSplashActivity activity) {
        return activity.getPosId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_splash);
        splashContainer = findViewById(R.id.splash_container);
        skipView = findViewById(R.id.skip_view);
        splashHolder = findViewById(R.id.splash_holder); // 不需要可以去掉
        loadSplashAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message still queued on the main-thread
        // handler.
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
    public void onResume() {
        super.onResume();
        if (resumed) {
            onSplashFinished();
        }
        resumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Stores the flag and returns the same value, so a caller can set and test it in one
     * expression.
     */
    public static boolean setAdShown(PageSplashActivity activity, boolean adShown) {
        activity.adShown = adShown;
        return adShown;
    }

    private void finishWithResult(){
        LogUtil.log("zkf", "051");
        // The result has to be set before finish for the caller to receive 4399.
        setResult(4399);
        finish();
    }

    private void loadSplashAd() {
        adShown = false;
        showSplashAd(this, splashContainer, skipView, "YOUR_GDT_APP_ID", getPosId(), 0);
    }

    private String getPosId() {
        String posId = getIntent().getStringExtra("pos_id");
        // A missing or empty pos_id extra falls back to the default slot id.
        return TextUtils.isEmpty(posId) ? "YOUR_SPLASH_POS_ID" : posId;
    }

    private void onSplashFinished(){
        // Finishing is unconditional here, whether or not the activity is currently resumed.
        finishWithResult();
    }
    public static void fetchSplashAd(PageSplashActivity splashActivity, Activity activity, ViewGroup adContainer,
                                     View skipContainer, String appId, String posId, int fetchDelay) {
        // Static entry point for starting another fetch into any container; the new SplashAD
        // replaces the one held in splashAd.
        splashActivity.showSplashAd(activity, adContainer, skipContainer, appId, posId, fetchDelay);
    }


    private void showSplashAd(Activity activity, ViewGroup adContainer, View skipContainer,
                              String appId, String posId, int fetchDelay) {
        // This always shows this activity's own skipView, even when a different skipContainer is
        // passed in.
        skipView.setVisibility(View.VISIBLE);
        // The listener receives this activity so its callbacks can use the accessors and
        // notifySplashFinished.
        splashAd = new SplashAD(activity, skipContainer, posId, new PageSplashAdListener(this), fetchDelay, null, null);
        splashAd.fetchAndShowIn(adContainer);
    }

}
