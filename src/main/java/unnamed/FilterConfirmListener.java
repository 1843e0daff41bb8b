package unnamed;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.util.FlowLayout;

/**
 * The confirm button of the theme filter popup: the labels selected in the four groups (style,
 * shape, color, life) become the tab's selected filters, and the popup closes.
 */
public final class FilterConfirmListener implements View.OnClickListener {
    public final NewThemeTabActivity activity;
    public final FlowLayout[] groups;
    public final PopupWindow popupWindow;

    public FilterConfirmListener(NewThemeTabActivity activity, FlowLayout style, FlowLayout shape, FlowLayout color,
                                 FlowLayout life, PopupWindow popupWindow) {
        this.activity = activity;
        // The labels are added in this group order.
        this.groups = new FlowLayout[]{style, shape, color, life};
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        // The list is cleared first, so labels deselected since the last confirm drop out. With
        // nothing selected it stays empty.
        activity.selectedItems.clear();
        for (FlowLayout group : groups) {
            // A missing group adds nothing.
            if (group == null) {
                continue;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Only selected text labels count; other selected children are skipped.
                if (child.isSelected() && child instanceof TextView) {
                    activity.selectedItems.add(((TextView) child).getText().toString());
                }
            }
        }
        // The popup closes after the filters are stored.
        popupWindow.dismiss();
    }
}
