/*
 * Callback that receives a paged view together with a page index.
 */
package unnamed;

import launcher.novel.launcher.app.PagedView;

public interface PageChangeListener3 {
    void onPageChanged(PagedView view, int index);
}
