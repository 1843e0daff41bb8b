/*
 * Measures a section holding a home-screen preview card and, on first measure, sizes that card
 * from its parent's width and a scale factor. onFinishInflate must run before onMeasure, because
 * onMeasure uses the card looked up there without a null check. The card is resized only while a
 * side of its layout params is 10 pixels or less, so once it has a larger size, later passes leave
 * it alone.
 */
package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import launcher.novel.launcher.app.v2.R;

import unnamed.ScaleHelper;

public final class WallpaperSectionView extends SectionView {

    public CardView mPreviewCard;
    public FrameLayout mWrapView;

    public WallpaperSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        mPreviewCard = findViewById(R.id.home_preview);
        mWrapView = mPreviewCard.findViewById(R.id.wallpaper_wrap_view);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CardView cardView = mPreviewCard;
        if (cardView.getVisibility() != GONE) {
            Context context = getContext();
            float scale;
            if (context.getResources().getBoolean(R.bool.wallpaper_home_preview_9_16)) {
                // With the 9:16 preview flag, the scale is capped at 1080/572, so a larger helper
                // factor cannot enlarge the card further.
                scale = Math.min(1080f / 572f, ScaleHelper.getInstance().getScale(context));
            } else {
                scale = ScaleHelper.getInstance().getScale(context);
            }
            // Candidate sizes come from the parent's measured width: a parent of 1000 at scale 1.5
            // gives width 500, width2 800, i 750 and i2 1200.
            int width = (int) (((ViewGroup) cardView.getParent()).getMeasuredWidth() * 0.5f);
            boolean is916 = getContext().getResources().getBoolean(R.bool.wallpaper_home_preview_9_16);
            int width2 = (int) (((ViewGroup) cardView.getParent()).getMeasuredWidth() * 0.8f);
            int i = (int) (width * scale);
            int i2 = (int) (width2 * scale);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();

            // Values of 10 or less, including the negative MATCH_PARENT and WRAP_CONTENT
            // constants, mean the card has no concrete size yet, so it gets width2 by i2.
            if (mlp.width <= 10 || mlp.height <= 10) {
                mlp.width = width2;
                mlp.height = i2;
                // When the scaled heights differ, the parent is re-measured at its full width and
                // height i, then the card exactly at width2 by i2, so this pass already reflects
                // the new params.
                if (i2 != i) {
                    ViewGroup parent = (ViewGroup) cardView.getParent();
                    int defaultSize = ((ViewGroup) cardView.getParent()).getMeasuredWidth();
                    int mMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(defaultSize, MeasureSpec.EXACTLY);
                    int mMeasureSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.EXACTLY);
                    parent.measure(mMeasureSpec2, mMeasureSpec);
                    int mMeasureSpec1 = View.MeasureSpec.makeMeasureSpec(width2, MeasureSpec.EXACTLY);
                    int mMeasureSpec3 = View.MeasureSpec.makeMeasureSpec(i2, MeasureSpec.EXACTLY);
                    cardView.measure(mMeasureSpec1, mMeasureSpec3);
                }
                cardView.setRadius(getResources().getDimension(R.dimen.wallpaper_picker_entry_card_corner_radius));
            }
        }
        if (mWrapView != null) {
            mWrapView.getLayoutParams();
        }
    }
}
