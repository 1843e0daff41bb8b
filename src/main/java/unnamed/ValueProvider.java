package unnamed;

import java.util.Objects;

/**
 * Returns the source value and fails if it is null.
 */
public final class ValueProvider implements LazyHolder {
    public final ScaleHelper source;
    public ValueProvider(ScaleHelper source) {
        this.source = source;
    }
    @Override
    public final Object get() {
        Object state = source.value;
        Objects.requireNonNull(state);
      return  state;
    }
}
