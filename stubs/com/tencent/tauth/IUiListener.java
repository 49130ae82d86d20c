// Stand-in for the QQ share SDK (not served, a sign-in and share service): what a share reports.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
