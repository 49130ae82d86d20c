/*
 * Shows AlertDialogs whose buttons call an OnConfirmListener: a one-button confirm, a message that
 * uses the ensure string as its button, and a two-button choice.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.aldetia.jointly.R;

public class DialogHelper {
    public interface OnConfirmListener {
        void onConfirm();

        /**
         * A no-op by default, so one-button dialogs only need to implement onConfirm.
         */
        default void onCancel() {
        }
    }

    public static void showMessage(Context context, String message, OnConfirmListener listener) {
        // The title is null, so only the message and the button appear.
        showConfirm(context, null, message, context.getString(R.string.ensure), listener);
    }

    public static void showConfirm(Context context, String title, String message, String button,
                                   final OnConfirmListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(button, (dialog, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }).show();
    }

    public static void showChoice(Context context, String title, String message, String ok, String cancel,
                                  final OnConfirmListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(ok, (dialog, which) -> listener.onConfirm())
                .setNegativeButton(cancel, (dialog, which) -> listener.onCancel()).show();
    }
}
