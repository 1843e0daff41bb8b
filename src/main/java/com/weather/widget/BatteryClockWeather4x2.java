package com.weather.widget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import launcher.novel.launcher.app.v2.R;

import unnamed.ReceiverCompat;
import unnamed.SwitchingReceiver;

/**
 * A 4 x 2 clock and weather widget that also shows the battery level, updated by the battery
 * broadcast while the widget is attached.
 */
public class BatteryClockWeather4x2 extends FrameLayout {
    public final SwitchingReceiver batteryReceiver = new SwitchingReceiver(1, this);
    public TextView batteryView;
    public boolean receiverRegistered;

    public BatteryClockWeather4x2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag pairs each registration with one unregistration and prevents registering twice.
        if (!receiverRegistered) {
            // ACTION_BATTERY_CHANGED is sticky, so registering returns the last broadcast and the
            // level shows at once.
            Intent sticky = ReceiverCompat.registerReceiver(getContext(), batteryReceiver,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED), null, Context.RECEIVER_EXPORTED);
            receiverRegistered = true;
            if (sticky != null) {
                // Falls back to 100 and status 2 (BATTERY_STATUS_CHARGING) when the extras are
                // missing. Any other status, including full, counts as not charging.
                updateBattery(sticky.getIntExtra("level", 100), sticky.getIntExtra("status", 2) == 2);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, hence
        // the flag.
        if (receiverRegistered) {
            getContext().unregisterReceiver(batteryReceiver);
            receiverRegistered = false;
        }
    }

    public void updateBattery(int level, boolean charging) {
        // The view is looked up on the first update and kept. If it is absent, the update shows
        // nothing.
        if (batteryView == null) {
            batteryView = findViewById(R.id.battery_level);
        }
        if (batteryView != null) {
            batteryView.setText(getResources().getString(R.string.battery_level_format, level));
            batteryView.setSelected(charging);
        }
    }
}
