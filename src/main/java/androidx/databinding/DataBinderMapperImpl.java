package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.DataBinderMapper;
import unnamed.ViewDataBinding;

/**
 * The app's merged mapper: the launcher module's mapper and every mapper it depends on, directly or
 * through other mappers. A layout goes to the first mapper that knows it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Search order: the launcher module's mapper first, then each mapper's dependencies, depth
     * first, in the order it lists them.
     */
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        // Classes already added. A mapper reached twice, or through a cycle of dependencies, is
        // kept once and its dependencies are walked once.
        Set<Class<?>> seen = new HashSet<>();
        addMapper(new launcher.novel.launcher.app.v2.DataBinderMapperImpl(), seen);
    }

    private void addMapper(DataBinderMapper mapper, Set<Class<?>> seen) {
        if (!seen.add(mapper.getClass())) {
            return;
        }
        mappers.add(mapper);
        for (Object dependency : mapper.collectDependencies()) {
            // Mappers of the AndroidX libraries bind no layouts of this app.
            if (dependency instanceof DataBinderMapper) {
                addMapper((DataBinderMapper) dependency, seen);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        // The first non-null binding wins, so a layout known to two mappers binds with the earlier
        // one. The result is null when no mapper knows the layout.
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(int layoutId, View[] views) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(layoutId, views);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
