package com.lenovo.launcher.theme.template;

import android.app.Activity;
import android.os.Bundle;

/**
 * Empty activity used as the entry point of the theme package.
 **/
public class ClassicActivity extends Activity {
    /**
     * Called when the activity is starting.
     * 
     * @param savedInstanceState
     *            The Activity's previously frozen state, if there was one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires this call, or it throws SuperNotCalledException; no content view is
        // ever set.
        super.onCreate(savedInstanceState);
    }
}
