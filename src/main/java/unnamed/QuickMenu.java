package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A small popup menu shown by a long-pressed view: a list of items, each with an id, an icon and
 * a title. Picking an item closes the menu and tells the listener its id.
 */
public class QuickMenu {
    /** 0: the menu is centred on the anchor; 1: its left edge is the anchor's. */
    public int alignMode;
    /** 1: items show their title only; 2: icon and title. */
    public int itemStyle = 2;

    public final Activity activity;
    public final View anchor;
    public final Rect anchorRect;
    public final View source;
    public final QuickMenuListener listener;
    /**
     * Each item is {id, iconRes, titleRes}. show lists the items in the order they were added.
     */
    private final ArrayList<int[]> items = new ArrayList<>();
    public PopupWindow popup;

    public QuickMenu(Activity activity, View anchor, Rect anchorRect, View source, QuickMenuListener listener) {
        this.activity = activity;
        this.anchor = anchor;
        // Copied so that later changes to the caller's Rect do not move the menu.
        this.anchorRect = new Rect(anchorRect);
        this.source = source;
        this.listener = listener;
    }

    public void addItem(int id, int iconRes, int titleRes) {
        items.add(new int[]{id, iconRes, titleRes});
    }

    public void show() {
        // With no activity or no items, nothing is shown and popup is left as it was.
        if (activity == null || items.isEmpty()) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        // 12 dp in pixels. At density 2 that is 24 px, so rows get 48 px of side padding.
        int padding = Math.round(12 * density);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        list.setBackground(background);
        for (final int[] item : items) {
            TextView row = new TextView(activity);
            row.setText(item[2]);
            row.setTextColor(0xDE000000);
            row.setTextSize(16);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding * 2, padding, padding * 2, padding);
            // An icon id of 0 means no icon, even in style 2.
            if (itemStyle == 2 && item[1] != 0) {
                Drawable icon = activity.getDrawable(item[1]);
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
                row.setCompoundDrawablePadding(padding);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu closes first, so popup is already null when the listener hears the
                    // id.
                    dismiss();
                    listener.onMenuItemSelected(item[0]);
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Measured without limits, so the window takes the list's natural width and height.
        list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = list.getMeasuredWidth();
        int height = list.getMeasuredHeight();
        // The last argument makes the window focusable, so it takes touches and keys while shown.
        popup = new PopupWindow(list, width, height, true);
        // The list draws the rounded white shape, and the window's own background stays
        // transparent around it.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setElevation(8 * density);

        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Example: for an anchor spanning x 100 to 300 and a menu 120 wide, the centred x is 200 -
        // 60 = 140.
        int x = alignMode == 1 ? anchorRect.left : anchorRect.centerX() - width / 2;
        // Below the anchor when there is room, above it otherwise.
        int y = anchorRect.bottom + height <= screenHeight ? anchorRect.bottom : anchorRect.top - height;
        // Clamped at 0 so that a menu near the left or top edge starts on screen.
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
            // Cleared so that a second dismiss does nothing.
            popup = null;
        }
    }
}
