package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

/**
 * Iterator picked by kind. Kind 4 walks the direct children of a view group (source) in order;
 * remove() takes the last returned child out of the group.
 */
public final class ChildViewIterator implements Iterator {
    public final int kind;
    public final Object source;
    public int index;

    public ChildViewIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return index < ((ViewGroup) source).getChildCount();
    }

    @Override
    public Object next() {
        ViewGroup group = (ViewGroup) source;
        int i = index;
        // The index moves on before the check, so a missing child still advances it.
        index = i + 1;
        View child = group.getChildAt(i);
        if (child == null) {
            throw new IndexOutOfBoundsException();
        }
        return child;
    }

    @Override
    public void remove() {
        ViewGroup group = (ViewGroup) source;
        // Steps back so the next call returns the child that moved into the freed slot; call only
        // after next().
        index--;
        group.removeViewAt(index);
    }
}
