/*
 * Lays out one wallpaper preview item from layout_wp_preview_item through data binding and
 * prepares its progress bar. The constructor inflates the layout, attaches it to this FrameLayout
 * and keeps the binding that getBinding returns.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import launcher.novel.launcher.app.v2.R;

import unnamed.DataBindingUtil;
import unnamed.IconItem;
import unnamed.LiveEffectUtils;
import unnamed.ViewDataBinding;
import unnamed.LayoutWpPreviewItemBinding;

/**
 * 壁纸预览 布局
 * Wallpaper preview item layout
 */
public final class WallpaperPreviewItemView extends FrameLayout {
    public final LayoutWpPreviewItemBinding binding;
    public Integer progressValue;
    public boolean loaded;
    public IconItem previewItem;

    /**
     * binding is set once in the constructor, so the throwing branch is reached only if the
     * inflated binding was null.
     */
    public final LayoutWpPreviewItemBinding getBinding() {
        LayoutWpPreviewItemBinding current = this.binding;
        if (current == null) {
            LiveEffectUtils.throwUninitialized("binding");
            throw null;
        }

        return current;
    }

    public WallpaperPreviewItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_wp_preview_item, this, true);
        this.binding = (LayoutWpPreviewItemBinding) inflated;
        // Progress is a percentage from 0 to 100 and starts empty.
        this.getBinding().progressBar.setMax(100);
        this.getBinding().progressBar.setProgress(0);
        // Links the progress bar to its percentage label; the label's box hides once the bar is full.
        this.getBinding().progressBar.percentText = this.getBinding().percentText;
    }

    public WallpaperPreviewItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
