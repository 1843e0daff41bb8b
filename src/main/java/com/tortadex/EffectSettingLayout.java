package com.tortadex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The layout of the effect settings screens, built in code: a preview at the top, then labelled
 * sliders and choices, and a done button that sends the edited effect back to the editor.
 */
public final class EffectSettingLayout {
    public final Context context;
    public final LinearLayout root;
    public final LinearLayout controls;

    public EffectSettingLayout(Context context) {
        this.context = context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        controls = new LinearLayout(context);
        controls.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(16);
        controls.setPadding(pad, pad, pad, pad);
        scroll.addView(controls);
        // Height 0 with weight 1 gives the scroll area whatever height is left. Views added to
        // root after it, such as the done button, stay on screen below it.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public int dp(int value) {
        // Truncates: at density 2.75, 16 dp gives 44 px.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    /** A slider from min to max showing value, labelled with title. */
    public SeekBar addSlider(int title, int min, int max, int value, SeekBar.OnSeekBarChangeListener listener) {
        TextView label = new TextView(context);
        label.setText(title);
        label.setPadding(0, dp(12), 0, dp(4));
        controls.addView(label);
        SeekBar bar = new SeekBar(context);
        // Progress always starts at 0, so the range is shifted down by min. For min 5 and max 20,
        // progress runs 0..15.
        bar.setMax(max - min);
        // Out-of-range values are clamped to the nearest end. With min 5 and max 20, a value of 3
        // shows as progress 0.
        bar.setProgress(Math.max(0, Math.min(max - min, value - min)));
        bar.setOnSeekBarChangeListener(listener);
        controls.addView(bar);
        return bar;
    }

    public LinearLayout addRow(int title) {
        TextView label = new TextView(context);
        label.setText(title);
        label.setPadding(0, dp(12), 0, dp(4));
        controls.addView(label);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        controls.addView(row);
        return row;
    }

    public Button addDoneButton(int text, Runnable onDone) {
        Button done = new Button(context);
        done.setText(text);
        done.setOnClickListener(v -> onDone.run());
        // Added to root rather than controls, so it sits under the scroll area and never scrolls
        // away.
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return done;
    }

    /** Sends the edited effect to the editor and closes the screen. */
    public static void sendBack(Activity activity, LiveEffectItem item) {
        Intent intent = new Intent("action_change_live_effect_item");
        // Limits delivery to this app's own receivers.
        intent.setPackage(activity.getPackageName());
        intent.putExtra("extra_rgb_light_item", item);
        activity.sendBroadcast(intent);
        activity.finish();
    }

    /** A slider listener that only reports the value (min added back) once changed. */
    public interface ValueListener {
        void onValue(int value);
    }

    public static SeekBar.OnSeekBarChangeListener listener(int min, ValueListener listener) {
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ignores changes made in code, such as setProgress during setup.
                if (fromUser) {
                    // Adds min back, undoing the shift in addSlider: progress 5 with min 5 reports
                    // 10.
                    listener.onValue(progress + min);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
    }
}
