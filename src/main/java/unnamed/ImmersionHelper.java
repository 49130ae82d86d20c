/*
 * ORs the layout flags into the existing ones, so earlier flags such as a light status bar are
 * kept.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

// 页面延伸到半透明状态栏下面
public class ImmersionHelper {
    public static void apply(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
