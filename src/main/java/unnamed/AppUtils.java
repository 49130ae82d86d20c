/*
 * Static helpers that read package information: a version-and-model string, manifest meta-data,
 * and a prepare step that reloads AdConfig.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;

import com.aldetia.jointly.base.AppContext;

public class AppUtils {
    // 版本号和机型，用于上报
    public static String getLogPrefix() {
        try {
            // Builds the version name, a space, then the device model; if the package lookup fails
            // it falls back to the model alone.
            return AppContext.context.getPackageManager()
                    .getPackageInfo(AppContext.context.getPackageName(), 0).versionName + " " + Build.MODEL;
        } catch (PackageManager.NameNotFoundException e) {
            return Build.MODEL;
        }
    }

    // 读取清单中 application 的 meta-data
    public static String getMetaData(String key) {
        try {
            String value = AppContext.context.getPackageManager().getApplicationInfo(
                    AppContext.context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
            // A missing key and a failed lookup both yield an empty string rather than null.
            return value == null ? "" : value;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void prepare() {
        AdConfig.getInstance().load();
    }
}
