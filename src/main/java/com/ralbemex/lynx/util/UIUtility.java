package com.ralbemex.lynx.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Patterns;

/**
 * Input checks and dialogs shared by the screens.
 */
public class UIUtility {
    private UIUtility() {
    }

    /**
     * True when the text is empty or not shaped like an email address.
     */
    public static boolean isNotValidEmail(String email) {
        return TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Tells where a finished download was saved; the one button closes the dialog.
     */
    public static void showDialogForDownload(Activity activity, String message, String button) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(button, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
