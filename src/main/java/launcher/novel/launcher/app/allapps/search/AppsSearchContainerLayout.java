/*
 * A text field that acts as the drawer's search box. It shows an icon span ahead of its hint,
 * registers as a search listener while attached, and clears a leftover query on request. Layout
 * keeps it centered in its parent's padded area, and measurement caps its width at the device
 * profile's available width. Insets move it below the top inset and set the drawer's vertical
 * translation, in the same way as the drawer's search bar.
 */
package launcher.novel.launcher.app.allapps.search;

import android.content.Context;
import android.graphics.Rect;
import android.text.Selection;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import launcher.novel.launcher.app.ExtendedEditText;
import launcher.novel.launcher.app.Launcher;

import unnamed.DeviceProfile;
import unnamed.IconSpan;
import unnamed.InsetsListener;
import unnamed.SearchState;
import unnamed.SearchTarget;

public class AppsSearchContainerLayout extends ExtendedEditText implements SearchTarget, InsetsListener {
    public final Launcher launcher;
    public final SearchState searchController;
    public final float baseTranslationY;
    public final float translationOffset;

    public AppsSearchContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppsSearchContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.launcher = Launcher.getLauncher(context);
        this.searchController = new SearchState();
        Selection.setSelection(new SpannableStringBuilder(), 0);
        this.baseTranslationY = getTranslationY();
        this.translationOffset = this.baseTranslationY - ((float) getPaddingTop());
        // Two spaces are prepended to the hint and an IconSpan covers only the first, so the
        // second space stays between the span and the hint text.
        SpannableString textHint = new SpannableString("  " + getHint());
        textHint.setSpan(new IconSpan(getContext()), 0, 1, 34);
        setHint(textHint);
    }

    @Override
    public final void applyInsets(Rect insets) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        float f = this.baseTranslationY;
        lp.topMargin = Math.round(Math.max(-f, ((float) insets.top) - this.translationOffset));
        requestLayout();
        Launcher launcher2 = this.launcher;
        if (launcher2.deviceProfile.isTransposed()) {
            launcher2.allAppsController.setVerticalTranslation(0.0f);
        } else {
            launcher2.allAppsController.setVerticalTranslation(insets.bottom + lp.topMargin + f);
        }
    }

    @Override
    public final void checkQueryEmpty() {
        // A search that was left with text is reset to an empty query.
        if (!TextUtils.isEmpty(this.searchController.query)) {
            this.searchController.query = "";
            setText("");
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with removal on detach, so the listener list does not keep a
        // detached field.
        this.launcher.appsView.searchHelper.listeners.add(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.launcher.appsView.searchHelper.listeners.remove(this);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View container = (View) getParent();
        int containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
        // For example, a 1080-px parent with 20-px side padding has 1040 px of content; an 800-px
        // field laid out at left 0 gets a translationX of 120 + 20 = 140, which centers it.
        setTranslationX((float) ((((containerWidth - (right - left)) / 2) + container.getPaddingLeft()) - left));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DeviceProfile grid = this.launcher.deviceProfile;
        // The box is never wider than the screen the device profile describes.
        int width = Math.min(MeasureSpec.getSize(widthMeasureSpec), grid.availableWidthPx);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
    }
}
