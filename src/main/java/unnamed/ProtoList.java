package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The list behind a repeated field of a protobuf-lite message. A message's lists are made
 * read-only when the message is built; a setter then copies the list with
 * {@link #mutableCopyWithCapacity} before it adds to it.
 */
public final class ProtoList extends ArrayList {
    /** The shared empty list that new messages start with; it is read-only. */
    public static final ProtoList EMPTY = new ProtoList(0);

    static {
        // EMPTY is shared by every new message, so it is made read-only as soon as it exists.
        EMPTY.isMutable = false;
    }

    /** False once the list is read-only. */
    public boolean isMutable = true;

    public ProtoList(int capacity) {
        super(capacity);
    }

    /** A changeable copy of this list with room for {@code capacity} elements. */
    public ProtoList mutableCopyWithCapacity(int capacity) {
        // A capacity below the current size throws: a list of 3 needs a capacity of 3 or more.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ProtoList copy = new ProtoList(capacity);
        // The copy is changeable even when this list is read-only.
        copy.addAll(this);
        return copy;
    }

    /** Makes the list read-only. */
    public void makeImmutable() {
        // This class never sets it back to true; use mutableCopyWithCapacity to get a changeable
        // copy.
        isMutable = false;
    }

    private void ensureIsMutable() {
        // Each changing method below calls this first, so a read-only list throws
        // UnsupportedOperationException.
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object element) {
        ensureIsMutable();
        return super.add(element);
    }

    @Override
    public void add(int index, Object element) {
        ensureIsMutable();
        super.add(index, element);
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureIsMutable();
        return super.addAll(collection);
    }

    @Override
    public Object set(int index, Object element) {
        ensureIsMutable();
        return super.set(index, element);
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        return super.remove(index);
    }

    @Override
    public void clear() {
        ensureIsMutable();
        super.clear();
    }
}
