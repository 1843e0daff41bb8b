package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Helpers that turn arrays into lists and search them.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** The index of the first element equal to the value, or -1. */
    public static int indexOf(Object value, Object[] array) {
        for (int i = 0; i < array.length; i++) {
            // A null value matches only a null element; otherwise equals decides.
            if (value == null ? array[i] == null : value.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }

    /** A new list of the elements, free to change. */
    public static <T> ArrayList<T> arrayListOf(T[] elements) {
        // A new list, so changing it never writes through to the array.
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** A list of the elements that cannot change. */
    public static <T> List<T> listOf(T[] elements) {
        // Arrays.asList wraps the array, so later changes to the array show in this list.
        return elements.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(elements));
    }

    /**
     * Like arrayListOf, gives a new list that can be changed.
     */
    public static <T> List<T> toList(T[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** A list of the elements that are not null. */
    public static <T> List<T> listOfNotNull(T[] elements) {
        ArrayList<T> list = new ArrayList<>();
        for (T element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    /**
     * For a list index that has gone past Integer.MAX_VALUE.
     */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
