// Stand-in for the GDT ad SDK (not served, an ad service): what a reward video reports.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();

    void onReward();

    void onError(AdError error);
}
