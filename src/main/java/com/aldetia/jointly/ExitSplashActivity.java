/*
 * Shows a splash ad on an exit screen and keeps the exit button inactive until the ad is done.
 * onCreate binds the views and calls loadSplashAd, which clears adShown and hands off to
 * showSplashAd; that builds a SplashAD whose ExitSplashAdListener holds this activity. The static
 * accessors expose the activity's views, ad, flag and finish hook to code that holds only an
 * instance, and notifySplashFinished leads to enableExitButton. clickExit finishes with
 * Constants.Codes.resultFinish as the result, clickCancel finishes without setting one, and back
 * and home presses are consumed.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;

import unnamed.Constants;
import unnamed.ExitSplashAdListener;

public class ExitSplashActivity extends AppCompatActivity{
    public ViewGroup splashContainer;
    public ImageView splashHolder;
    public Button exitButton;
    public TextView skipView;
    public SplashAD splashAd;
    /**
     * True from onResume until onPause; if onResume finds it already true on entry, it runs the
     * finished handling before setting it again.
     */
    public boolean resumed = false;
    public boolean stopped;
    /**
     * Cleared by loadSplashAd before each fetch and changed from outside through setAdShown.
     */
    public boolean adShown;


    /**
     * Format with a single %d slot, so it takes exactly one integer argument.
     */
    public static final String skipFormat = "点击跳过 %d";
    /**
     * Bound to the main looper; onDestroy drops everything still queued on it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());


    public static final String TAG = "ExitSplashActivity";

    // Accessors used by the splash ad listener
    public static TextView getSkipView(ExitSplashActivity activity) {
        return activity.skipView;
    }

    public static SplashAD getSplashAd(ExitSplashActivity activity) {
        return activity.splashAd;
    }

    public static void notifySplashFinished(ExitSplashActivity activity) {
        activity.onSplashFinished();
    }

    public static boolean isAdShown(ExitSplashActivity activity) {
        return activity.adShown;
    }

    public static ViewGroup getSplashContainer(ExitSplashActivity activity) {
        return activity.splashContainer;
    }

    public static String getPosIdOf(ExitSplashActivity activity) {
        return activity.getPosId();
    }

    /**
     * Stores the flag and hands the same value back, so a caller can set and test it in one
     * expression.
     */
    public static boolean setAdShown(ExitSplashActivity activity, boolean adShown) {
        activity.adShown = adShown;
        return adShown;
    }

    public void clickCancel(View view){
        // No result is set here, so the calling activity receives the default RESULT_CANCELED.
        finish();
    }
    public void clickExit(View view){
        // The result has to be set before finish for the caller to receive
        // Constants.Codes.resultFinish.
        setResult(Constants.Codes.resultFinish);
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_splash);
        splashContainer = findViewById(R.id.splash_container);
        skipView = findViewById(R.id.skip_view);
        splashHolder = findViewById(R.id.splash_holder); // 不需要可以去掉


        exitButton = findViewById(R.id.btn_exit);
        // Loading starts only after the views are bound, because showSplashAd uses skipView and
        // splashContainer.
        loadSplashAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so nothing posted earlier runs
        // against a destroyed activity.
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
        stopped = false;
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
    private void enableExitButton(){
        exitButton.setEnabled(true);
        // Enabling and recoloring happen together, so the button looks active from the moment it
        // can be pressed.
        exitButton.setTextColor(getResources().getColor(R.color.blueBanner));
    }

    private void loadSplashAd() {
        adShown = false;
        showSplashAd(this, splashContainer, skipView, "YOUR_GDT_APP_ID", getPosId(), 0);
    }

    private String getPosId() {
        String posId = getIntent().getStringExtra("pos_id");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, and either
        // falls back to the default id.
        return TextUtils.isEmpty(posId) ? "YOUR_SPLASH_POS_ID" : posId;
    }

    private void onSplashFinished(){
        enableExitButton();
    }
    public static void fetchSplashAd(ExitSplashActivity splashActivity, Activity activity, ViewGroup adContainer,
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
        // The listener gets this activity so its callbacks can reach the fields and accessors
        // above.
        splashAd = new SplashAD(activity, skipContainer, posId, new ExitSplashAdListener(this), fetchDelay, null, null);
        splashAd.fetchAndShowIn(adContainer);
    }



}
