/*
 * Sizes a section so its height fits one row of square entries laid out four across, scaled by the
 * ScaleHelper factor for the current context; width follows the parent's spec while height is
 * forced exact.
 */
package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.v2.R;

import unnamed.ScaleHelper;

public class WallpaperRecommendSectionView extends SectionView {

    public WallpaperRecommendSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        RecyclerView recyclerView = findViewById(R.id.internal_wallpaper_rv);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float scale = ScaleHelper.getInstance().getScale(getContext());
        // The width is split into four columns with three gaps, then scaled, and the inner cast
        // makes the division integer: a width of 1000, padding of 40 and gaps of 20 give
        // 1000-40-60=900, then 900/4=225, then 225 at scale 1.0.
        int width = (int) ((int) (MeasureSpec.getSize(widthMeasureSpec) - getResources().getDimension(R.dimen.wallpaper_section_horizontal_padding) - getResources().getDimension(R.dimen.wallpaper_picker_entry_drawable_padding) * 3) / 4 * scale);
        float height = width + getResources().getDimension(R.dimen.section_bottom_padding);


        float width2 = getResources().getDimension(R.dimen.section_top_padding);
        float height2 = height + width2;
        float height3 = height2 + 12;
        float height4 = height3 + getResources().getDimension(R.dimen.wallpaper_picker_entry_margin_vertical);
        // The incoming height spec is ignored; the entry size plus both paddings, a fixed 12 and
        // the vertical margin become an exact height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (height4), MeasureSpec.EXACTLY));
    }
}
