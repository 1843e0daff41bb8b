/*
 * An image view for preferences that applies its max width and height while measuring. It also
 * copies its visibility onto an enclosing icon_frame parent, so the frame hides along with the
 * icon.
 */
package com.solririo.setting.preferences.preferences;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import launcher.novel.launcher.app.v2.R;

public class PreferenceImageView extends ImageView {

    public PreferenceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreferenceImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the parent allows at most a size or leaves it free, a set maximum replaces the spec
        // with AT_MOST of that maximum, if the maximum is smaller or the mode is UNSPECIFIED. For
        // example, AT_MOST 200 with a max width of 120 becomes AT_MOST 120. EXACTLY specs and the
        // default Integer.MAX_VALUE maximum are left unchanged.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            int maxWidth = getMaxWidth();
            if (maxWidth != Integer.MAX_VALUE &&
                    (maxWidth < MeasureSpec.getSize(widthMeasureSpec) || widthMode == MeasureSpec.UNSPECIFIED)) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
            }
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            int maxHeight = getMaxHeight();
            if (maxHeight != Integer.MAX_VALUE &&
                    (maxHeight < MeasureSpec.getSize(heightMeasureSpec) || heightMode == MeasureSpec.UNSPECIFIED)) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void setVisibility(int visibility) {
        super.setVisibility(visibility);

        ViewParent parent = getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            // Only a parent with the id icon_frame follows along; any other parent keeps its own
            // visibility.
            if (parentView.getId() == R.id.icon_frame) {
                parentView.setVisibility(visibility);
            }
        }
    }
}
