/*
 * Vertical, centred LinearLayout that inflates gnt_ad_native_layout into itself through data
 * binding. It forces its own id to ad_root_layout and wires the binding's adClickView to a
 * ClickActionListener built with code 15 and this view. Its attach and detach hooks only log.
 */
package com.da.config.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import launcher.novel.launcher.app.v2.R;

import unnamed.ClickActionListener;
import unnamed.DataBindingUtil;
import unnamed.GntAdNativeLayoutBinding;

public class NativeRootView extends LinearLayout {

    public NativeRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToParent is true, so the inflated layout becomes a child of this view as it is
        // built.
        GntAdNativeLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.gnt_ad_native_layout,
                this, true);
        // Set after super() has applied XML attributes, so any android:id given in the layout is
        // replaced.
        setId(R.id.ad_root_layout);
        binding.adClickView.setOnClickListener(new ClickActionListener(15, this));
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i("NativeRootView", "onAttachedToWindow: ");
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.i("NativeRootView", "onDetachedFromWindow: ");
    }
}
