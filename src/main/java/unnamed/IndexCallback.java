/*
 * Callback for page scroll, selection and release events, each identified by an index.
 */
package unnamed;

public interface IndexCallback {
    void onPageScrolled(int index, int position);

    void onPageSelected(int index);

    void onPageReleased(int index);
}
