package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The options of one load, each stored under its option key; an option without a value reads as
 * null.
 */
public class RequestInfo {
    /**
     * One value per option key; a later put replaces the earlier, and keys match by equals.
     */
    public final Map values = new HashMap();

    public Object get(Object option) {
        return values.get(option);
    }
}
