/*
 * Circular progress bar drawn by CircleProgressDrawable. Its arc colour, secondary colour and
 * stroke width come from styled attributes, with theme-store defaults. It can show the value as a
 * percentage in a separate TextView whose parent is hidden once progress reaches the maximum.
 */
package com.welrovan.theme.store.progress;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import launcher.novel.launcher.app.v2.R;

import unnamed.CircleProgressDrawable;
import unnamed.CircleProgressState;
import unnamed.ThemeStyleable;

public final class CircleProgressBar extends ProgressBar {
    /**
     * Not set in this class. While it is null, setProgress() only updates the bar itself.
     */
    public TextView percentText;

    public CircleProgressBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ThemeStyleable.circleProgressBar, i, 0);
        obtainStyledAttributes.getInteger(0, 0);
        Resources resources2 = context.getResources();
        int primaryColor = ResourcesCompat.getColor(resources2, R.color.theme_store_color_primary, null);
        // Index 2 of the styled attributes gives the arc colour and falls back to the theme-store
        // primary colour. Indices 1 and 5 below do the same for the secondary colour and the
        // stroke width.
        int color = obtainStyledAttributes.getColor(2, primaryColor);
        Resources resources3 = context.getResources();
        int primaryDarkColor = ResourcesCompat.getColor(resources3, R.color.theme_color_primary_dark, null);
        int color2 = obtainStyledAttributes.getColor(1, primaryDarkColor);
        Resources resources4 = context.getResources();
        float dimension = resources4.getDimension(R.dimen.ts_color_circle_loading_strokewidth);
        float dimension2 = obtainStyledAttributes.getDimension(5, dimension);
        // The maximum defaults to 100 when the attribute at index 0 is absent, and it is applied
        // only to a determinate bar.
        int max = obtainStyledAttributes.getInt(0, 100);
        CircleProgressDrawable drawable = new CircleProgressDrawable(context, isIndeterminate());
        if (isIndeterminate()) {
            setIndeterminateDrawable(drawable);
        } else {
            setProgressDrawable(drawable);
            setMax(max);
            setProgress(0);
        }
        // The drawable's state is changed after the drawable is installed, so each change is
        // followed by invalidateSelf() to redraw it.
        CircleProgressState circleProgressBarState = drawable.state;
        circleProgressBarState.arcPaint.setColor(color);
        drawable.invalidateSelf();
        circleProgressBarState.secondaryColor = color2;
        drawable.invalidateSelf();
        circleProgressBarState.strokeWidth = dimension2;
        Paint paint = circleProgressBarState.secondaryPaint;
        // The same width goes to both paints, so the secondary track and the arc stay equally
        // thick.
        paint.setStrokeWidth(dimension2);
        circleProgressBarState.arcPaint.setStrokeWidth(dimension2);
        drawable.invalidateSelf();
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void setProgress(int i) {
        super.setProgress(i);
        TextView textView = this.percentText;
        if (textView != null) {
            textView.setText(i + "%");
        }
        // This compares the raw argument, not the clamped value. With max 100, setProgress(100)
        // hides the parent, while setProgress(120) shows "120%" and hides nothing. Once hidden,
        // the parent is not shown again by lower values.
        if (i == getMax()) {
            View view = this.percentText;
            if (view != null) {
                view = (View) view.getParent();
            }
            // If percentText is null, view stays null here and nothing is hidden.
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
