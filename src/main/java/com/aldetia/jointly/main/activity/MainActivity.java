/*
 * Main page: it shows its layout, runs the daily reward check when created, and turns the back key
 * into a request for the exit confirmation page.
 */
package com.aldetia.jointly.main.activity;

import android.content.Intent;
import android.os.Bundle;

import com.aldetia.jointly.ExitSplashActivity;
import com.aldetia.jointly.R;
import com.aldetia.jointly.base.BaseActivity;

public class MainActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        checkDailyReward();
    }

    // 返回键打开退出确认页，选择退出时 onActivityResult 关闭本页
    @Override
    public void onBackPressed() {
        // Request code 0. super.onBackPressed is never called, so pressing back alone does not
        // finish this page.
        startActivityForResult(new Intent(this, ExitSplashActivity.class), 0);
    }
}
