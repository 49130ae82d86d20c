/*
 * Application that exposes itself through static fields and then recomputes the VIP state once at
 * startup.
 */
package com.aldetia.jointly.base;

import android.app.Application;
import android.content.Context;

import unnamed.CommonUtils;

public class AppContext extends Application {
    public static Context context;
    public static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before refreshVipState, which reads preferences through
        // AppContext.context.
        context = this;
        instance = this;
        CommonUtils.refreshVipState(false);
    }
}
