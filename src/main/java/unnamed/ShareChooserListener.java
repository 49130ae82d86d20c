/*
 * Click handler for the share chooser list that maps the chosen row index to a share method on the
 * page.
 */
package unnamed;

import android.content.DialogInterface;

import com.aldetia.jointly.base.BaseActivity;

// 分享方式：QQ好友、QQ空间、其它方式
public class ShareChooserListener implements DialogInterface.OnClickListener {
    private final BaseActivity page;

    public ShareChooserListener(BaseActivity page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any index other than 0, 1 or 2 is ignored.
        switch (which) {
            case 0:
                page.shareToQQ();
                break;
            case 1:
                page.shareToQzone();
                break;
            case 2:
                BaseActivity.runShareAppText(page);
                break;
        }
    }
}
