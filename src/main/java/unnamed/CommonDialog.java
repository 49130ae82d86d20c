/*
 * Dialog built from dialog_common whose message and two button listeners can be swapped at
 * runtime, so one instance can be reused. The buttons only forward clicks to the current
 * listeners. The dialog never dismisses itself, so listeners such as CommonDialogOkListener must
 * close it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.aldetia.jointly.R;

// 通用对话框：一条消息，确定和取消两个按钮
public class CommonDialog extends Dialog {
    public interface OnPositiveClickListener {
        void onPositiveClick();
    }

    public interface OnNegativeClickListener {
        void onNegativeClick();
    }

    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;
    private OnPositiveClickListener positiveListener;
    private OnNegativeClickListener negativeListener;

    public CommonDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_common);
        messageView = findViewById(R.id.dialog_message);
        positiveButton = findViewById(R.id.dialog_positive);
        negativeButton = findViewById(R.id.dialog_negative);
        // A click with no listener set does nothing and leaves the dialog open.
        positiveButton.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onPositiveClick();
            }
        });
        negativeButton.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onNegativeClick();
            }
        });
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setPositiveButton(String text, OnPositiveClickListener listener) {
        positiveButton.setText(text);
        positiveListener = listener;
    }

    public void setNegativeButton(String text, OnNegativeClickListener listener) {
        negativeButton.setText(text);
        negativeListener = listener;
    }

    /**
     * Clears the message and both listeners but keeps the button texts, so a reused dialog shows
     * the old labels until they are set again.
     */
    public void reset() {
        messageView.setText(null);
        positiveListener = null;
        negativeListener = null;
    }
}
