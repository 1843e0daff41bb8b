package unnamed;

import java.util.Objects;

/**
 * Returns the source value as a ComponentState and fails if it is null.
 */
public final class ValueProvider implements LazyHolder {
    public final ScaleHelper source;
    public ValueProvider(ScaleHelper source) {
        this.source = source;
    }
    @Override
    public final Object get() {
        // A value of another type throws ClassCastException.
        ComponentState state = (ComponentState) source.value;
        Objects.requireNonNull(state);
      return  state;
    }
}
