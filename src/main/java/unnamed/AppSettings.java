/*
 * Singleton over the settings preferences, holding the share counters, the day-two flag, and the
 * VIP start time and hours. CommonUtils.refreshVipState derives isVip from the stored hours and
 * start time. isShareLimitReached combines getDailyShareCount with CommonUtils.getTodayKey. Every
 * setter uses apply, so the disk write is asynchronous but the next read in this process already
 * sees the value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldetia.jointly.base.AppContext;

public class AppSettings {
    private static final AppSettings instance = new AppSettings();
    // 由 CommonUtils.refreshVipState 计算
    public boolean isVip;
    private boolean foreground;

    public static AppSettings getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContext.context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public int getDailyShareCount(String dayKey) {
        // Each day gets its own key, made of the prefix followed by the eight-digit yyyyMMdd key,
        // so every new day starts counting from 0.
        return prefs().getInt("dailyShareCount" + dayKey, 0);
    }

    public void setDailyShareCount(String dayKey, int count) {
        prefs().edit().putInt("dailyShareCount" + dayKey, count).apply();
    }

    public int getTotalShareCount() {
        return prefs().getInt("totalShareCount", 0);
    }

    public void setTotalShareCount(int count) {
        prefs().edit().putInt("totalShareCount", count).apply();
    }

    public int getTaskShareCount() {
        return prefs().getInt("taskShareCount", 0);
    }

    public void setTaskShareCount(int count) {
        prefs().edit().putInt("taskShareCount", count).apply();
    }

    public boolean isDayTwo() {
        return prefs().getBoolean("dayTwo", false);
    }

    public void setDayTwo(boolean dayTwo) {
        prefs().edit().putBoolean("dayTwo", dayTwo).apply();
    }

    // -1 表示没有生效中的VIP时长
    public int getVipHours() {
        // The stored start time is milliseconds since the epoch, compared against
        // System.currentTimeMillis in refreshVipState.
        return prefs().getInt("vipHours", -1);
    }

    public void setVipHours(int hours) {
        prefs().edit().putInt("vipHours", hours).apply();
    }

    public long getVipStartTime() {
        return prefs().getLong("vipStartTime", 0);
    }

    public void setVipStartTime(long time) {
        prefs().edit().putLong("vipStartTime", time).apply();
    }

    public boolean isShareLimitReached() {
        // The limit is three shares per local day: counts 0 to 2 return false, and 3 or more
        // return true.
        return getDailyShareCount(CommonUtils.getTodayKey()) >= 3;
    }
}
