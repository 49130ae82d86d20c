// Stand-in for the GDT ad SDK (not served, an ad service): what a splash ad reports.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADPresent();

    void onADTick(long millisLeft);

    void onADDismissed();

    void onNoAD(AdError error);
}
