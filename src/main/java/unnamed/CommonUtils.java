/*
 * Static helpers for display metrics, today's date key, snackbars, network state and VIP expiry.
 * refreshVipState writes AppSettings and then posts a RefreshEvent so that subscribed pages can
 * update.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.util.DisplayMetrics;
import android.view.View;

import com.aldetia.jointly.base.AppContext;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static String getTodayKey() {
        // Locale.US keeps the digits ASCII. The default time zone is used, so the key changes at
        // local midnight.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static void showSnackbar(String text, View view) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // Null means there is no active network; a network that is present but not connected also
        // counts as unavailable.
        return info != null && info.isConnected();
    }

    // VIP 在开始时间加上时长之前有效，过期后清除时长
    public static void refreshVipState(boolean fromBackground) {
        AppSettings settings = AppSettings.getInstance();
        int vipHours = settings.getVipHours();
        // Example: 24 hours from start S stay valid until S plus 86,400,000 ms. The long literal
        // keeps the product from overflowing int.
        settings.isVip = vipHours != -1
                && System.currentTimeMillis() < settings.getVipStartTime() + vipHours * 3600000L;
        if (vipHours != -1 && !settings.isVip) {
            // Writing -1 clears an expired grant, so later calls skip the time check.
            settings.setVipHours(-1);
        }
        EventBus.getDefault().post(new RefreshEvent(fromBackground));
    }
}
