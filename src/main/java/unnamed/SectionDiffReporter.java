package unnamed;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Brings the rows of the widget list up to a new list of packages and tells the adapter which rows
 * were removed, inserted or changed, so that the list animates only those.
 */
public final class SectionDiffReporter {
    public final IconCache2 iconCache;
    public final RecyclerView.Adapter listener;
    private final Comparator<WidgetRowEntry> comparator = new Comparator<WidgetRowEntry>() {
        // Orders names by the default locale's rules rather than by character codes.
        private final Collator collator = Collator.getInstance();

        @Override
        public int compare(WidgetRowEntry a, WidgetRowEntry b) {
            return collator.compare(String.valueOf(a.packageItem.title), String.valueOf(b.packageItem.title));
        }
    };

    public SectionDiffReporter(IconCache2 iconCache, RecyclerView.Adapter listener) {
        this.iconCache = iconCache;
        this.listener = listener;
    }

    /**
     * Sorts newEntries by app name and changes currentEntries, the adapter's rows, into them.
     */
    public void process(ArrayList currentEntries, ArrayList newEntries) {
        ArrayList<WidgetRowEntry> sorted = new ArrayList<>(newEntries);
        Collections.sort(sorted, comparator);
        // rows is currentEntries itself, changed in place as each change is reported.
        ArrayList<WidgetRowEntry> rows = currentEntries;
        int index = 0;
        int next = 0;
        // This is a merge walk, so currentEntries must already be in the same order. Otherwise
        // rows get removed and inserted again instead of matched.
        while (index < rows.size() || next < sorted.size()) {
            WidgetRowEntry current = index < rows.size() ? rows.get(index) : null;
            WidgetRowEntry entry = next < sorted.size() ? sorted.get(next) : null;
            // No row left means insert, and no new entry left means remove.
            int diff = current == null ? 1 : entry == null ? -1 : comparator.compare(current, entry);
            if (diff == 0 && !current.packageItem.packageName.equals(entry.packageItem.packageName)) {
                // Two apps of the same name: the one that is not in the new list goes.
                diff = containsPackage(sorted, current) ? 1 : -1;
            }
            if (diff < 0) {
                // index stays put because the next row shifts into it.
                rows.remove(index);
                listener.notifyItemRemoved(index);
            } else if (diff > 0) {
                rows.add(index, entry);
                listener.notifyItemInserted(index);
                index++;
                next++;
            } else {
                // The icon is compared by reference, so a new bitmap object counts as a change.
                if (current.packageItem.iconBitmap != entry.packageItem.iconBitmap
                        || !current.widgets.equals(entry.widgets)) {
                    rows.set(index, entry);
                    listener.notifyItemChanged(index);
                }
                index++;
                next++;
            }
        }
    }

    private static boolean containsPackage(ArrayList<WidgetRowEntry> entries, WidgetRowEntry row) {
        for (WidgetRowEntry entry : entries) {
            if (entry.packageItem.packageName.equals(row.packageItem.packageName)) {
                return true;
            }
        }
        return false;
    }
}
