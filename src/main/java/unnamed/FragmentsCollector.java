package unnamed;

import androidx.viewpager.widget.PagerAdapter;

import com.galnerel.edit.studio.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Receives the icon studio's option pages whenever they are set: the pager shows them anew.
 */
public final class FragmentsCollector implements ResultMapper {
    public final MainActivity activity;

    public FragmentsCollector(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object transform(Object value, Continuation continuation) {
        // The new pages in value are not read here. Notifying the adapter makes the pager redraw
        // its pages.
        PagerAdapter adapter = this.activity.getBinding().viewPager.getAdapter();
        // With no adapter yet, there is nothing to refresh.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
