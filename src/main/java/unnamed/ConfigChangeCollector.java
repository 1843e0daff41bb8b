package unnamed;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Receives each new value of a flow; kind 12: a new icon studio style (loaded, or its icon pack
 * changed) becomes the activity's style and the preview is drawn again.
 */
public final class ConfigChangeCollector implements ResultMapper {
    public final int kind;
    public final Object target;

    public ConfigChangeCollector(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object transform(Object value, Continuation continuation) {
        switch (this.kind) {
            case 12: {
                MainActivity activity = (MainActivity) this.target;
                IconConfig config = (IconConfig) value;
                // A null value is ignored, keeping the current style and skipping the redraw.
                if (config != null) {
                    // Assigned before refreshing, so the redraw reads the new style.
                    activity.config = config;
                    activity.refreshIcons();
                }
                return Unit.INSTANCE;
            }
            default:
                // Only kind 12 is handled; any other kind fails on its first value.
                throw new IllegalStateException("ConfigChangeCollector kind " + this.kind);
        }
    }
}
