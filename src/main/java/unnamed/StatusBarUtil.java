/*
 * Window helpers for the status bar: fitting the content below it, making it transparent,
 * switching the icon colour, and setting its colour.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class StatusBarUtil {
    // 内容区域留出状态栏的位置
    public static void setRootViewFitSystemWindows(Activity activity, boolean fit) {
        activity.findViewById(android.R.id.content).setFitsSystemWindows(fit);
    }

    public static void setTranslucentStatus(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // A colour set through setStatusBarColor only takes effect with this flag added and the
        // translucent flag cleared.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    // 深色状态栏图标，API 23 以下不支持时返回 false
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Dark mode sets the light-status-bar flag, which draws dark icons. Otherwise only that
        // bit is cleared, and all other flags stay as they are.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Like setTranslucentStatus, this depends on the system-bar-backgrounds flag being set on
        // the window.
        activity.getWindow().setStatusBarColor(color);
    }
}
