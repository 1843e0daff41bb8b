/*
 * A shortcut label that treats taps in its end-side drag-handle strip as a request for a hint.
 * Those taps show a toast telling the user to long-press, instead of a normal click. onMeasure
 * places the strip, onTouchEvent records whether a press began inside it, and performClick reads
 * that flag.
 */
package launcher.novel.launcher.app.shortcuts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TtsSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import java.util.regex.Pattern;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.v2.R;

import unnamed.DensityUtils;

/**
 * Shortcut text view that shows a hint toast when its drag handle area is clicked.
 */
public class DeepShortcutTextView extends BubbleTextView {

	/**
	 * Strip at the end edge in view-local coordinates, rebuilt on each measure.
	 */
	public final Rect dragHandleBounds = new Rect();

	public final int dragHandleAreaWidth;
	/**
	 * Set on each press-down and read by the click that follows it.
	 */
	public boolean touchInDragHandle = false;
	public Toast toast;

	public DeepShortcutTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DeepShortcutTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		Resources r = getResources();

		// Drag handle touch width: end padding, handle size and half the drawable padding
		dragHandleAreaWidth = (r.getDimensionPixelSize(R.dimen.popup_padding_end) +
				r.getDimensionPixelSize(R.dimen.deep_shortcut_drag_handle_size) +
				(r.getDimensionPixelSize(R.dimen.deep_shortcut_drawable_padding) / 2));
	}

	/**
	 * Left empty so this label never draws an icon drawable.
	 */
	@Override
	public final void applyIconDrawable(Drawable d) {}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int width = dragHandleAreaWidth;
		int height = getMeasuredHeight();

		dragHandleBounds.set(0, 0, width, height);
		// The strip stays at x=0 for right-to-left layouts; otherwise it moves to the right edge.
		// For example, a 300 px view with a 60 px strip gets 240..300.
		if (!DensityUtils.isRtl(getResources())) {
			dragHandleBounds.offset(getMeasuredWidth() - dragHandleBounds.width(), 0);
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Only the down event decides, so a drag that ends outside the strip still counts by where
		// it started.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			touchInDragHandle = dragHandleBounds.contains(x, y);
		}
		return super.onTouchEvent(event);
	}

	@Override
	public final boolean performClick() {
		if (touchInDragHandle) {
			// Cancelling the previous toast stops repeated taps from queuing several hints.
			if (toast != null) {
				toast.cancel();
			}
			CharSequence text = getContext().getText(R.string.long_press_shortcut_to_add);
			CharSequence accessText = getContext().getString(R.string.long_accessible_way_to_add_shortcut);
			Pattern textPattern = DensityUtils.PATTERN;
			SpannableString spanned = new SpannableString(text);
			// A TtsSpan over the whole text gives screen readers a different phrasing to speak.
			spanned.setSpan(new TtsSpan.TextBuilder(accessText.toString()).build(),
					0, spanned.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			toast = Toast.makeText(getContext(), spanned, Toast.LENGTH_SHORT);
			toast.show();
			// Returns without calling super, so click listeners do not run for taps in the handle.
			return true;
		}
		return super.performClick();
	}

}
