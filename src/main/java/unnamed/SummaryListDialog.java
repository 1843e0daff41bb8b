package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A dialog that lists choices (ListItem rows in rowLayoutRes) with the selected one marked. A
 * pick stores the choice's value under key (the drawer style by default) and closes the dialog.
 */
public final class SummaryListDialog extends Dialog {
    public Activity activity;
    public CharSequence title;
    public TextView titleView;
    public RecyclerView recyclerView;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public CharSequence[] entryValues;
    public ArrayList items;
    public int rowLayoutRes;
    /**
     * -1 means nothing is selected yet.
     */
    public int selectedIndex = -1;
    /** Told of a pick; the dialog stores the value itself. */
    public CallbackAdapter3 listener;
    public String key = "pref_drawer_style";

    public SummaryListDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The dialog shows its own title row (titleView): the window's is left out.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Marks the row at index, stores its value and closes the dialog.
     */
    public void pick(int index) {
        selectedIndex = index;
        ListItem item = (ListItem) items.get(index);
        // The item's value is stored under key. apply writes to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(key, item.value).apply();
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            // Redraws the radio buttons so the new choice is marked before the dialog closes.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        dismiss();
    }
}
