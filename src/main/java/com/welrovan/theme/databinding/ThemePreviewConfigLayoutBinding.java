package com.welrovan.theme.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the stand-alone theme customise screen (theme_preview_config_activity). The
 * background choice is borderOption (with background) or defaultOption (none); the colour choice
 * is none, translucent, white or transparent (auto), or the colour picker.
 */
public final class ThemePreviewConfigLayoutBinding {
    public final View root;
    public final View topBar;
    public final View back;
    public final ImageView wallpaper;
    public final RecyclerView previewList;
    public final ViewPager2 shapePager;
    public final LinearLayout pointLayout;
    public final RadioGroup bgGroup;
    public final RadioButton borderOption;
    public final RadioButton defaultOption;
    public final RadioGroup bgColorGroup;
    public final RadioButton noneOption;
    public final RadioButton translucentOption;
    public final RadioButton whiteOption;
    public final RadioButton transparentOption;
    public final View colorPicker;
    public final SeekBar seekBar;

    /**
     * Every view is looked up once under root. A missing id leaves its field null, and a view of
     * another type makes the cast throw.
     */
    public ThemePreviewConfigLayoutBinding(View root) {
        this.root = root;
        this.topBar = root.findViewById(R.id.top_bar);
        this.back = root.findViewById(R.id.back);
        this.wallpaper = (ImageView) root.findViewById(R.id.wallpaper);
        this.previewList = (RecyclerView) root.findViewById(R.id.preview_list);
        this.shapePager = (ViewPager2) root.findViewById(R.id.shape_pager);
        this.pointLayout = (LinearLayout) root.findViewById(R.id.point_layout);
        this.bgGroup = (RadioGroup) root.findViewById(R.id.bg_group);
        // The ids differ from the field names: exist is borderOption and no is defaultOption.
        this.borderOption = (RadioButton) root.findViewById(R.id.exist);
        this.defaultOption = (RadioButton) root.findViewById(R.id.no);
        this.bgColorGroup = (RadioGroup) root.findViewById(R.id.bg_color_group);
        this.noneOption = (RadioButton) root.findViewById(R.id.none);
        // Here gradual is translucentOption and whole is whiteOption.
        this.translucentOption = (RadioButton) root.findViewById(R.id.gradual);
        this.whiteOption = (RadioButton) root.findViewById(R.id.whole);
        this.transparentOption = (RadioButton) root.findViewById(R.id.transparent);
        this.colorPicker = root.findViewById(R.id.color_picker);
        this.seekBar = (SeekBar) root.findViewById(R.id.seek_bar);
    }
}
