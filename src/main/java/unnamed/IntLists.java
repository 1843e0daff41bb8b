package unnamed;

import java.util.ArrayList;

/**
 * Turns int arrays into lists.
 */
public final class IntLists {
    private IntLists() {
    }

    public static ArrayList toList(int[] values) {
        ArrayList list = new ArrayList(values.length);
        for (int value : values) {
            // Each int is boxed. An empty array gives an empty list.
            list.add(value);
        }
        return list;
    }
}
