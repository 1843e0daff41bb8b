/*
 * Interface for any source whose items can be walked with an Iterator.
 */
package unnamed;

import java.util.Iterator;

public interface ItemSource {
    Iterator iterator();
}
