/*
 * Lets animators drive one alpha for all children of a ViewGroup: set stores the value in a view
 * tag and copies it to every child, and get reads that tag back, reporting 1.0 when nothing has
 * been stored yet.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import launcher.novel.launcher.app.v2.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA;

    static {
        CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");
    }

    @Override
    public final Object get(Object viewObject) {
        ViewGroup view = (ViewGroup) viewObject;
        Float tag = (Float) view.getTag(R.id.mtrl_internal_children_alpha_tag);
        return tag != null ? tag : Float.valueOf(1.0f);
    }

    @Override
    public final void set(Object viewObject, Object value) {
        ViewGroup view = (ViewGroup) viewObject;
        float alpha = ((Float) value).floatValue();
        view.setTag(R.id.mtrl_internal_children_alpha_tag, value);
        int count = view.getChildCount();
        // Only children present at this moment receive the alpha; views added later keep their own
        // value while get still reports the tagged one.
        for (int i = 0; i < count; i++) {
            view.getChildAt(i).setAlpha(alpha);
        }
    }

    public ChildrenAlphaProperty(Class type, String name) {
        super(type, name);
    }
}
