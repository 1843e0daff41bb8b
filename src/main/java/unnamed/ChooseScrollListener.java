package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.extra.chose.ChooseActivity;
import com.welrovan.extra.chose.views.RulerView;

/**
 * Lights up, on the app chooser's side ruler, the sections of the rows now on screen: from the
 * section of the first visible row to that of the last.
 */
public final class ChooseScrollListener extends RecyclerView.OnScrollListener {
    public final ChooseActivity activity;

    public ChooseScrollListener(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        RulerView ruler = activity.rulerView;
        if (!(layoutManager instanceof LinearLayoutManager) || ruler == null) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        // Both are -1 while the list shows no rows.
        if (first < 0 || last < 0) {
            return;
        }
        ruler.highlightStart = sectionIndexOf(ruler.letters, first);
        ruler.highlightEnd = sectionIndexOf(ruler.letters, last);
        ruler.invalidate();
    }

    /**
     * The ruler entry of the section a row is in: the last entry whose first row is at or before
     * it (the sections are on the ruler in the order of the list).
     */
    private int sectionIndexOf(String letters, int position) {
        int index = -1;
        // There is no early break, so the last matching entry in ruler order wins. Example: A at
        // 0, B at 5, C at 12, row 7 gives 1.
        for (int i = 0; i < letters.length(); i++) {
            Integer start = (Integer) activity.letterIndexMap.get(letters.substring(i, i + 1));
            if (start != null && start <= position) {
                index = i;
            }
        }
        // -1 when no entry starts at or before the row, or the ruler is empty.
        return index;
    }
}
