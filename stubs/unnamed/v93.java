// Stand-in for a class of Google Play Billing (obfuscated name, as the app calls it). The billing
// library is not served here: this stand-in never connects to Google Play, so every request answers
// "service disconnected" / unpaid; only a test may put a purchase in (eg.testPurchases).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An immutable copy of a list. */
public final class v93 {
    public static List i(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
