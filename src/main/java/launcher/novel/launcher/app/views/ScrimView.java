package launcher.novel.launcher.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.v2.R;

import unnamed.ViewPropertyAccessor;

/**
 * The dark layer behind the drawer and the folders: while the drawer is not closed it covers the
 * workspace with the scrim colour (the view's alpha sets how much) and draws the drawer's drag
 * handle at the bottom.
 */
public class ScrimView extends View {

    /** The alpha of the drag handle, 0 to 255. */
    public static final ViewPropertyAccessor DRAG_HANDLE_ALPHA = new ViewPropertyAccessor(5, Integer.class, "dragHandleAlpha");

    public final int scrimColor;
    /** The drag handle drawn at the bottom centre. */
    public Drawable drawable;
    public int drawableAlpha = 255;
    public final int dragHandleSize;

    public ScrimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrimColor = getResources().getColor(R.color.scrim_color);
        dragHandleSize = getResources().getDimensionPixelSize(R.dimen.vertical_drag_handle_size);
        drawable = getResources().getDrawable(R.drawable.drag_handle_indicator);
        // The callback, together with verifyDrawable, lets the handle's own invalidations redraw
        // this view.
        drawable.setCallback(this);
        drawable.setAlpha(drawableAlpha);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == drawable;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A handle without an intrinsic size is drawn twice dragHandleSize wide and half
        // dragHandleSize tall.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : dragHandleSize * 2;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : dragHandleSize / 2;
        int left = (w - width) / 2;
        // The handle is centred dragHandleSize above the bottom: h 2000, size 48 and height 24
        // give top 1940 and centre 1952.
        int top = h - dragHandleSize - height / 2;
        drawable.setBounds(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At rest nothing is drawn, whatever the alpha: a folder's close sets it to 1.
        Launcher launcher = Launcher.getLauncher(getContext());
        if (launcher != null && launcher.allAppsController.progress >= 1f) {
            return;
        }
        canvas.drawColor(scrimColor);
        // drawableAlpha only decides whether the handle is drawn; the drawable's own alpha is set
        // once in the constructor.
        if (drawableAlpha > 0) {
            drawable.draw(canvas);
        }
    }
}
