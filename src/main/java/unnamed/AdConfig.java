/*
 * Reads advertising settings from the ad_config preferences: a cached splash switch and
 * per-network scores for splash, reward video, interstitial and banner ads. The splash flag is
 * read only when load runs, which AppUtils.prepare triggers. Every other getter reads the
 * preferences afresh on each call. It needs AppContext.context, which AppContext.onCreate sets.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldetia.jointly.base.AppContext;

/**
 * 广告配置，保存在名为 ad_config 的 SharedPreferences 中，由配置方写入。
 */
public class AdConfig {
    private static final AdConfig instance = new AdConfig();
    /**
     * Stays false until load is called; later preference writes are not seen until the next load.
     */
    public boolean splashDisabled;

    public static AdConfig getInstance() {
        return instance;
    }

    // 重新读取设置
    void load() {
        splashDisabled = prefs().getBoolean("splashDisabled", false);
    }

    private SharedPreferences prefs() {
        return AppContext.context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    /**
     * An unset key reads as false here, and every unset score below reads as 0.
     */
    public boolean isChannelRestricted() {
        return prefs().getBoolean("channelRestricted", false);
    }

    public int getToutiaoSplashScore() {
        return prefs().getInt("toutiaoSplashScore", 0);
    }

    public int getGdtSplashScore() {
        return prefs().getInt("gdtSplashScore", 0);
    }

    public int getToutiaoRewardVideoScore() {
        return prefs().getInt("toutiaoRewardVideoScore", 0);
    }

    public int getGdtRewardVideoScore() {
        return prefs().getInt("gdtRewardVideoScore", 0);
    }

    public int getToutiaoInterstitialScore() {
        return prefs().getInt("toutiaoInterstitialScore", 0);
    }

    public int getGdtInterstitialScore() {
        return prefs().getInt("gdtInterstitialScore", 0);
    }

    public int getToutiaoBannerScore() {
        return prefs().getInt("toutiaoBannerScore", 0);
    }

    public int getGdtBannerScore() {
        return prefs().getInt("gdtBannerScore", 0);
    }
}
