/*
 * Closes the given activity on a click, for listeners made with kind 2.
 */
package com.tortadex.edit;

import android.app.Activity;
import android.view.View;

/**
 * A click on a screen's header button; kind 2: the back button closes the screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public BackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any other kind is a misuse of this class and fails at once rather than doing nothing.
        if (this.kind != 2) {
            throw new IllegalStateException("BackClickListener kind " + this.kind);
        }
        this.activity.finish();
    }
}
