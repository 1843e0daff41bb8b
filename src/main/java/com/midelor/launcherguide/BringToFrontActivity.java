package com.midelor.launcherguide;

import android.app.Activity;
import android.os.Bundle;

/**
 * Invisible trampoline: starting it brings this app's task (the settings screen the user left for
 * the system's home-app settings) back to the front, then it closes at once.
 */
public class BringToFrontActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The task is already brought to the front by starting this activity, so it closes at
        // once.
        finish();
        // Called after finish so no closing animation flashes over the settings screen.
        overridePendingTransition(0, 0);
    }
}
