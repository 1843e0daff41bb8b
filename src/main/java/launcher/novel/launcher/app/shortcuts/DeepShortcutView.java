/*
 * A frame that holds one shortcut entry. After inflation it finds its text, icon and divider
 * children and sets the divider's right margin, and on each measure it records its full size as a
 * local rectangle.
 */
package launcher.novel.launcher.app.shortcuts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.v2.R;

import unnamed.DragHandler;
import unnamed.CellItem;

public class DeepShortcutView extends FrameLayout {

	public static final Point tempPoint = new Point();

	public CellItem dragSource;

	public BubbleTextView bubbleText;

	public View icon;

	public final Rect bounds = new Rect();

	public View divider;

	public DragHandler dragHandler;

	public DeepShortcutView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DeepShortcutView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();

		bubbleText = findViewById(R.id.bubble_text);
		icon = findViewById(R.id.icon);
		divider = findViewById(R.id.divider);
		// The cast works because children of a FrameLayout get FrameLayout.LayoutParams, a
		// subclass of MarginLayoutParams.
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) divider.getLayoutParams();
		// 20dp, converted with the system display density rather than the density of this view's
		// context.
		lp.rightMargin = (int) (20 * Resources.getSystem().getDisplayMetrics().density);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int width = getMeasuredWidth();
		int height = getMeasuredHeight();

		// Covers the whole view in local coordinates and is refreshed on every measure.
		bounds.set(0, 0, width, height);
	}

}
