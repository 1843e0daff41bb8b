/*
 * Splits the screen into a preview frame on top and a scrolling settings view below it, and draws
 * a shadow strip along the boundary. The preview's extra height comes from how far down the
 * settings content reaches. measurePreview works out that offset, and onLayout places both
 * children with it. needsRemeasure limits the offset search to the first pass and to passes after
 * the view's height changes.
 */
package launcher.novel.launcher.app.setting.preview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.widget.RippleScrollView;

import unnamed.DensityUtils;

public final class SettingPreviewLayout extends ViewGroup {

	/**
	 * When set, the next measurePreview recomputes previewTopOffset; otherwise it reuses the
	 * stored value.
	 */
	public boolean needsRemeasure;

	public FrameLayout previewFrame = findViewById(R.id.previewFrame);
	public RippleScrollView mainView = findViewById(R.id.mainView);

	public Drawable dividerShadow;

	/**
	 * Extra height added to the preview frame's minimum height; it stays 0 until a measure pass
	 * sets it.
	 */
	public int previewTopOffset;

	public SettingPreviewLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SettingPreviewLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle, 0);

		Resources resources = context.getResources();
		dividerShadow = resources.getDrawable(R.drawable.extra_divider_shadow_gradient_top);
		// Forces the first measurePreview to compute the offset.
		needsRemeasure = true;
	}

	public final void measurePreview() {
		int startWidth = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY);
		int margin = DensityUtils.pxFromDp(24, getResources().getDisplayMetrics());
		// The height left for the settings view once the frame's minimum height, its own top
		// padding and the margin are taken out.
		int startHeight = getMeasuredHeight() - previewFrame.getMinimumHeight() - mainView.getPaddingTop() - margin;
		// This first measure gives the content children the heights that the loop below reads.
		mainView.measure(View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(startHeight, View.MeasureSpec.EXACTLY));

		ViewGroup mainContent = (ViewGroup) mainView.getChildAt(0);

		if (mainContent != null) {
			if (needsRemeasure) {
				int availableHeight = startHeight;
				int childCount = mainContent.getChildCount();

				// Subtracts each visible child's height plus vertical margins until the space runs
				// out. If the content fits, the previous offset is kept.
				for (int i = 0; i < childCount; i++) {
					View child = mainContent.getChildAt(i);
					ViewGroup.LayoutParams lp = child.getLayoutParams();
					int childHeight = child.getVisibility() == View.GONE ? 0 : (lp instanceof ViewGroup.MarginLayoutParams ? child.getMeasuredHeight() + ((ViewGroup.MarginLayoutParams) lp).topMargin + ((ViewGroup.MarginLayoutParams) lp).bottomMargin : child.getMeasuredHeight());
					int newAvailableHeight = availableHeight - childHeight;

					if (newAvailableHeight <= 0) {
						// With margin 24, 100 px left and a 110 px child, overflow is -14, so the
						// offset is 38. With 50 px left and a 200 px child, overflow is 126, so
						// the offset is the 50 px that remain.
						int overflow = childHeight - margin - availableHeight;
						previewTopOffset = overflow < margin ? margin - overflow : availableHeight;
						break;
					}

					availableHeight = newAvailableHeight;
				}
			}

			// The frame takes the offset plus its minimum height, and the settings view gets the
			// rest of the height, so together they fill the view.
			int frameHeight = previewTopOffset + previewFrame.getMinimumHeight();
			previewFrame.measure(startWidth, View.MeasureSpec.makeMeasureSpec(frameHeight, View.MeasureSpec.EXACTLY));
			mainView.measure(startWidth, View.MeasureSpec.makeMeasureSpec(getMeasuredHeight() - frameHeight, View.MeasureSpec.EXACTLY));

			// An 8dp strip that starts where the frame ends, at the top edge of the settings view.
			dividerShadow.setBounds(0, frameHeight, getMeasuredWidth(), frameHeight + DensityUtils.pxFromDp(8, getResources().getDisplayMetrics()));
			needsRemeasure = false;
		}
	}

	@Override
	public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean result = super.drawChild(canvas, child, drawingTime);

		// The shadow is drawn after the settings view, so it lies over that view's top edge.
		if (child == mainView) {
			dividerShadow.draw(canvas);
		}

		return result;
	}

	@Override
	public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
		int topPadding = insets.getSystemWindowInsetTop();
		int bottomPadding = insets.getSystemWindowInsetBottom();
		// Re-runs the split using the sizes from the last measure pass.
		measurePreview();
		return super.onApplyWindowInsets(insets);
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();

		// The children are looked up again here, once inflation has added them.
		previewFrame = findViewById(R.id.previewFrame);
		mainView = findViewById(R.id.mainView);

		dividerShadow = getResources().getDrawable(R.drawable.extra_divider_shadow_gradient_top);
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		int realWidth = r - l;
		// Must match the heights given in measurePreview, or the children would be laid out at
		// sizes other than the ones they were measured at.
		previewFrame.layout(0, 0, realWidth, previewTopOffset + previewFrame.getMinimumHeight());
		mainView.layout(0, previewTopOffset + previewFrame.getMinimumHeight(), realWidth, b - t);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height from before this pass is kept so a change in height can trigger a new offset
		// search.
		int originalHeight = getMeasuredHeight();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getMeasuredHeight() != originalHeight) {
			needsRemeasure = true;
		}
		measurePreview();
	}

}
