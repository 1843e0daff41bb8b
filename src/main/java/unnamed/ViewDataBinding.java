package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the layout bindings: holds the root view, finds the bound views of an inflated layout,
 * and runs a binding's pending updates on the next frame after a rebind is requested.
 */
public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** The binding component given at creation (not used by these bindings). */
    public final Object bindingComponent;
    /** The root view of the bound layout. */
    public final View root;
    private boolean pendingRebind;

    /**
     * The flag is cleared before the bindings run, so a rebind requested while they run schedules
     * another pass instead of being lost.
     */
    public final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /**
     * localFieldCount is not kept.
     */
    public ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.root = root;
    }

    /** Applies the bound values to the views and clears the dirty flags. */
    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Marks every value changed and schedules a rebind. */
    public void invalidateAll() {
        requestRebind();
    }

    public View getRoot() {
        return root;
    }

    /** Runs the pending updates now, if there are any. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules {@link #executePendingBindings} for the next frame of the root view. */
    public void requestRebind() {
        // The lock makes sure that two requests arriving together post only one runnable.
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // Posting to the root runs the bindings on its UI thread. Any number of requests made
        // before that pass share it.
        root.post(rebindRunnable);
    }

    /** Marks the root view as bound by this binding, so the binding can be found from it. */
    public void setRootTag(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    /** The binding a root view was bound to, or null. */
    public static ViewDataBinding getBinding(View view) {
        // A null view or a tag of another type gives null.
        Object tag = view != null ? view.getTag(androidx.databinding.library.R.id.dataBinding) : null;
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    /**
     * Collects the bound views of a layout into an array of {@code numBindings} slots. The root
     * takes slot 0; a view tagged "binding_N" takes slot N, and a view whose id is in
     * {@code viewsWithIds} takes the slot mapped to it. Included layouts are not used here.
     */
    public static Object[] mapBindings(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    /** The same for a layout with several root views, which take the slots their tags name. */
    public static Object[] mapBindings(View[] roots, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(root, bindings, viewsWithIds, false);
        }
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            // For example, the tag "binding_3" claims slot 3.
            if (text.startsWith(BINDING_TAG_PREFIX)) {
                index = parseIndex(text, BINDING_TAG_PREFIX.length());
            } else if (text.startsWith("layout") && text.lastIndexOf('_') > 0) {
                index = parseIndex(text, text.lastIndexOf('_') + 1);
            }
        }
        // The root falls back to slot 0 only when its tag names no slot.
        if (index < 0 && isRoot) {
            index = 0;
        }
        // The id map is consulted only when no tag gave a slot.
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        // The first view to claim a slot keeps it. Parents are visited before their children, so a
        // parent wins over its descendants. Slots outside the array are ignored.
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        // Children are always walked, whether or not this view took a slot.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String text, int start) {
        try {
            // For example, "binding_12" gives 12, and "binding_x" gives -1.
            return Integer.parseInt(text.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
