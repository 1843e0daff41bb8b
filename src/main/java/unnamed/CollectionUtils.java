package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Helpers over collections: emptiness, the first or last element, taking a prefix, copying into
 * lists and sets, concatenating and joining as text.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** True for a collection that is not null and holds at least one element. */
    public static boolean isNotEmpty(Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    /** The first {@code n} elements of a list (all of them when it is shorter). */
    public static List take(int n, List list) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        // A count of 0 returns the immutable empty list, unlike the mutable copy below.
        if (n == 0) {
            return Collections.emptyList();
        }
        // Copied so that later changes to the source list do not show through the subList view,
        // and the reverse.
        return new ArrayList(list.subList(0, Math.min(n, list.size())));
    }

    /** The elements in their order, without repeats. */
    public static Set toSet(Iterable iterable) {
        Set set = new LinkedHashSet();
        for (Object element : iterable) {
            set.add(element);
        }
        return set;
    }

    /** A new list of the elements, free to change. */
    public static List toMutableList(Collection collection) {
        return new ArrayList(collection);
    }

    public static Iterable asIterable(Iterable iterable) {
        return iterable;
    }

    /** A new list of the elements of both, first then second. */
    public static List plus(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        for (Object element : second) {
            result.add(element);
        }
        return result;
    }

    /**
     * True when at least one add changed the target; a set that already holds every element gives
     * false.
     */
    public static boolean addAll(Collection target, Iterable elements) {
        boolean changed = false;
        for (Object element : elements) {
            // Uses |= rather than || so that every element is added, not only those up to the
            // first change.
            changed |= target.add(element);
        }
        return changed;
    }

    /** The first element; the list must not be empty. */
    public static Object firstOf(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** The last element; the list must not be empty. */
    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    /**
     * Null both for an empty list and for a list whose last element is null.
     */
    public static Object lastOrNull(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Appends the elements to the builder with the separator between them. */
    public static StringBuilder joinTo(Iterable iterable, StringBuilder builder, CharSequence separator) {
        Iterator iterator = iterable.iterator();
        boolean first = true;
        while (iterator.hasNext()) {
            // The separator goes before every element but the first, so none trails at the end.
            if (!first) {
                builder.append(separator);
            }
            // append(Object) writes a null element as "null".
            builder.append(iterator.next());
            first = false;
        }
        return builder;
    }
}
