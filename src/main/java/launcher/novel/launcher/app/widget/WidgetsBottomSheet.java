package launcher.novel.launcher.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import launcher.novel.launcher.app.AbstractFloatingView;
import launcher.novel.launcher.app.v2.R;

import unnamed.AppComponentHolder;
import unnamed.Insettable;
import unnamed.ItemInfo;
import unnamed.WidgetItem;
import unnamed.WidgetRowEntry;

/**
 * The widgets of one app, in a sheet that slides up from the bottom; opened from the app's
 * long-press menu.
 */
public class WidgetsBottomSheet extends BaseWidgetSheet implements Insettable {
    private static final int DEFAULT_CLOSE_DURATION = 200;

    /** The item whose app's widgets are shown. */
    public ItemInfo itemInfo;
    private final Rect insets = new Rect();

    public WidgetsBottomSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WidgetsBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default; this turns their drawing back on.
        setWillNotDraw(false);
        // This view is itself the sliding content, whereas the full sheet slides a child
        // container.
        content = this;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Re-applies the current slide progress after every layout pass.
        setSlideProgress(slideProgress);
    }

    /**
     * Fills the row with a cell for each widget of the item's app and user.
     */
    public void populateWidgets() {
        ArrayList<WidgetItem> widgets = new ArrayList<>();
        // itemInfo must be set and have a target component before this is called.
        String packageName = itemInfo.getTargetComponent().getPackageName();
        for (Object o : launcher.popupDataProvider.allWidgets) {
            // The list is untyped; every entry must be a WidgetRowEntry or the cast throws.
            WidgetRowEntry entry = (WidgetRowEntry) o;
            if (!entry.packageItem.packageName.equals(packageName)) {
                continue;
            }
            for (Object w : entry.widgets) {
                WidgetItem item = (WidgetItem) w;
                // Only widgets of the item's own user are kept, so the same app under another
                // profile is not mixed in.
                if (item.userHandle.equals(itemInfo.user)) {
                    widgets.add(item);
                }
            }
        }
        ViewGroup widgetRow = findViewById(R.id.widgets);
        ViewGroup widgetCells = widgetRow.findViewById(R.id.widgets_cell_list);
        // Clears the cells of an earlier call, so calling again does not duplicate them.
        widgetCells.removeAllViews();
        for (int i = 0; i < widgets.size(); i++) {
            WidgetCell widget = addItemCell(widgetCells);
            widget.applyFromItem(widgets.get(i), AppComponentHolder.getInstance(getContext()).previewStore);
            widget.ensurePreview();
            widget.setVisibility(View.VISIBLE);
            // Dividers go between cells only, not after the last: n widgets get n - 1 dividers.
            if (i < widgets.size() - 1) {
                LayoutInflater.from(getContext()).inflate(R.layout.widget_list_divider, widgetCells, true);
            }
        }
        // With no widgets the else branch still runs and the row holds only the padding view.
        if (widgets.size() == 1) {
            // A single widget is centred rather than left-aligned.
            ((FrameLayout.LayoutParams) widgetRow.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            // Otherwise an empty view pads the start of the row, which still scrolls edge to edge.
            View padding = LayoutInflater.from(getContext()).inflate(R.layout.widget_list_divider, widgetRow, false);
            padding.getLayoutParams().width = Math.round(16 * getResources().getDisplayMetrics().density);
            padding.setBackground(null);
            // Index 0 puts the padding before the first cell.
            widgetCells.addView(padding, 0);
        }
    }

    private WidgetCell addItemCell(ViewGroup parent) {
        WidgetCell widget = (WidgetCell) LayoutInflater.from(getContext()).inflate(R.layout.widget_cell, parent, false);
        widget.setOnClickListener(this);
        widget.setOnLongClickListener(this);
        parent.addView(widget);
        return widget;
    }

    @Override
    public void closeWithAnimation(boolean animate) {
        handleClose(animate, DEFAULT_CLOSE_DURATION);
    }

    @Override
    public boolean hasDragFlag(int type) {
        // True when the mask includes this sheet's bit; other bits in the mask don't matter.
        return (type & AbstractFloatingView.TYPE_WIDGETS_BOTTOM_SHEET) != 0;
    }

    @Override
    public int getSheetType() {
        return 2;
    }

    @Override
    public void setInsets(Rect newInsets) {
        // The sheet keeps clear of the side insets and pads its bottom above the navigation bar.
        int leftInset = newInsets.left - insets.left;
        int rightInset = newInsets.right - insets.right;
        int bottomInset = newInsets.bottom - insets.bottom;
        // Only the change since the last insets is added, so padding from the layout is kept and a
        // repeated call adds nothing. Example: bottom inset 0 to 48 adds 48, and back to 0 removes
        // it.
        insets.set(newInsets);
        setPadding(getPaddingLeft() + leftInset, getPaddingTop(), getPaddingRight() + rightInset,
                getPaddingBottom() + bottomInset);
    }

    @Override
    public Pair<View, String> getAccessibilityTarget() {
        // The title falls back to an empty name while itemInfo is unset.
        return Pair.create(findViewById(R.id.title), getContext().getString(R.string.widgets_bottom_sheet_title,
                itemInfo == null ? "" : itemInfo.title));
    }
}
