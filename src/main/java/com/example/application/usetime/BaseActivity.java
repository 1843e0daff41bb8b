/*
 * Shows a custom action bar layout with a fixed title and a back arrow, set up in onCreate for any
 * activity that extends this class.
 */
package com.example.application.usetime;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.R;
import com.tortadex.edit.BackClickListener;

public class BaseActivity extends Activity {
    public ActionBar actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = getActionBar();
        // getActionBar returns null when the theme has no action bar, and then every customization
        // step is skipped.
        if (actionBar != null) {
            // Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, so only the custom
            // view is shown.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.layout_action_bar);
            TextView title = actionBar.getCustomView().findViewById(R.id.action_bar_title);
            ImageView back = actionBar.getCustomView().findViewById(R.id.back_arrow);
            title.setText(R.string.use_time_title);
            back.setOnClickListener(new BackClickListener(this, 2));
        }
    }

}
