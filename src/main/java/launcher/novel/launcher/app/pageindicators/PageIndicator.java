package launcher.novel.launcher.app.pageindicators;

/**
 * A view that shows which page of a paged view is current; the paged view tells it the scroll
 * position and the number of pages.
 */
public interface PageIndicator {
    /**
     * currentScroll runs from 0 at the first page to totalScroll at the last.
     */
    void setScroll(int currentScroll, int totalScroll);

    void setActiveMarker(int activePage);

    void setMarkersCount(int numMarkers);
}
