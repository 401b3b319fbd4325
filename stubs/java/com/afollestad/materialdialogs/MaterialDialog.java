package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for material-dialogs 0.9, whose served builds need support libraries that no registry
 * here serves: the builder calls NavigationFragment makes, shown as an android.app.AlertDialog.
 */
public class MaterialDialog {
    private final AlertDialog dialog;

    private MaterialDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Called when the user presses a button. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence content;
        private Integer contentColor;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private boolean cancelable = true;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder contentColor(int color) {
            this.contentColor = color;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        /** Builds and shows the dialog. A button without a callback only closes it. */
        public MaterialDialog show() {
            // Built as a platform AlertDialog here, unlike material-dialogs, which lays out its
            // own dialog; only these builder options exist, and the content colour is set on the
            // message view after showing.
            AlertDialog alert = new AlertDialog.Builder(context).setMessage(content).setCancelable(cancelable).create();
            MaterialDialog dialog = new MaterialDialog(alert);
            if (positiveText != null) {
                alert.setButton(AlertDialog.BUTTON_POSITIVE, positiveText, (d, w) -> press(dialog, onPositive, DialogAction.POSITIVE));
            }
            if (negativeText != null) {
                alert.setButton(AlertDialog.BUTTON_NEGATIVE, negativeText, (d, w) -> press(dialog, onNegative, DialogAction.NEGATIVE));
            }
            alert.show();
            TextView message = alert.findViewById(android.R.id.message);
            if (contentColor != null && message != null) {
                message.setTextColor(contentColor);
            }
            return dialog;
        }

        private static void press(MaterialDialog dialog, SingleButtonCallback callback, DialogAction which) {
            if (callback != null) {
                callback.onClick(dialog, which);
            }
        }
    }
}
