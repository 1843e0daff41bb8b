package unnamed;

import android.util.Property;

/**
 * A float property of a launcher object, chosen by id.
 * Id 28: the value of one alpha channel of a {@link BitmaskAnimatorSet}.
 */
public final class FloatProperty extends Property<Object, Float> {
    public final int id;

    public FloatProperty(int id, Class<Float> type, String name) {
        super(type, name);
        this.id = id;
    }

    @Override
    public Float get(Object object) {
        // Every id takes the default branch, so the object must be a DragLayerAnimator or the cast
        // throws.
        switch (id) {
            default:
                return ((DragLayerAnimator) object).value;
        }
    }

    @Override
    public void set(Object object, Float value) {
        switch (id) {
            default:
                ((DragLayerAnimator) object).setValue(value);
                return;
        }
    }
}
