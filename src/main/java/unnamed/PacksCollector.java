package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Receives each new value of a flow; kind 15: the icon studio's app list arrived: the app strip
 * shows it and, when no app is chosen yet, the first one is.
 */
public final class PacksCollector implements ResultMapper {
    public final int kind;
    public final Object target;

    public PacksCollector(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object transform(Object value, Continuation continuation) {
        switch (this.kind) {
            case 15: {
                MainActivity activity = (MainActivity) this.target;
                List apps = (List) value;
                RecyclerView strip = activity.getBinding().iconList;
                // The layout manager is set only once; later values only swap the adapter.
                if (strip.getLayoutManager() == null) {
                    strip.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                }
                strip.setAdapter(new IconListAdapter(activity, apps));
                // The first app is picked only when none is chosen yet, so a new list keeps the
                // user's choice. An empty list picks nothing.
                if (activity.loadedState.getValue() == null && !apps.isEmpty()) {
                    activity.loadedState.setValue(apps.get(0));
                }
                return Unit.INSTANCE;
            }
            default:
                // Only kind 15 is handled; any other kind throws.
                throw new IllegalStateException("PacksCollector kind " + this.kind);
        }
    }
}
