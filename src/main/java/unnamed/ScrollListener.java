package unnamed;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.notify.badge.setting.NotificationBadgeActivity;

import java.util.ArrayList;

import launcher.novel.launcher.app.index.SectionIndexer;

/**
 * Keeps the letter ruler of the badge app list in step with the list: the letters of the first
 * and last visible rows are highlighted. The rows above the common apps count as the top ("2",
 * drawn as the history icon).
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final NotificationBadgeActivity activity;

    public ScrollListener(NotificationBadgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        NotificationBadgeActivity activity = this.activity;
        if (activity.rulerView == null || activity.adapter == null) {
            return;
        }
        int first = activity.layoutManager.findFirstVisibleItemPosition();
        int last = activity.layoutManager.findLastVisibleItemPosition();
        // -1 means no row is laid out, so the ruler is left as it is.
        if (first < 0 || last < 0) {
            return;
        }
        activity.rulerView.selectRange(sectionAt(first), sectionAt(last));
    }

    /** The ruler letter of a row. */
    public String sectionAt(int position) {
        ArrayList items = activity.adapter.model.items;
        // A position past the model counts as the top.
        if (position >= items.size()) {
            return "2";
        }
        ListItem2 item = (ListItem2) items.get(position);
        // Only type 1005 rows are apps with a letter. Other rows count as the top.
        if (item.type != 1005) {
            return "2";
        }
        // item.index indexes commonApps, not the adapter rows.
        AppInfo2 app = (AppInfo2) activity.commonApps.get(item.index);
        String section = SectionIndexer.getInstance(activity).getSectionName("" + app.label);
        if (TextUtils.isEmpty(section)) {
            return "2";
        }
        section = section.toUpperCase();
        // Sections made only of digits share the single "#" letter.
        return TextUtils.isDigitsOnly(section) ? "#" : section;
    }
}
