package com.ralbemex.lynx.classes;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * The progress dialog that HelperClass.showLoader puts over a screen while a request runs.
 */
public class CustomLoader extends Dialog {

    public CustomLoader(Activity activity) {
        super(activity);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
    }
}
