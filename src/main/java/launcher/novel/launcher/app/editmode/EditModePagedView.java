/*
 * Shows the launcher's apps as a paged grid of icons for edit mode, 4 columns by 4 rows per page.
 * The first measure after apps is filled sets the page size and page count, then calls syncPages.
 * syncPages rebuilds one CellLayout per page and calls syncAppsPageItems, which lays that page's
 * slice of apps into its cells and reuses icons detached from earlier pages. Clicking an icon
 * either opens a chooser activity or adds a shortcut for that app to the workspace page nearest
 * the visible center. launcher must be set before measuring or clicking, because both read it
 * directly.
 */
package launcher.novel.launcher.app.editmode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.extra.chose.ChooseActivity;

import java.util.ArrayList;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.PagedView;
import launcher.novel.launcher.app.Workspace;
import launcher.novel.launcher.app.pageindicators.PageIndicatorDots;

import launcher.novel.launcher.app.v2.R;

import unnamed.AppInfo;
import unnamed.CellItem;
import unnamed.DeviceProfile;
import unnamed.AppComponentHolder;
import unnamed.ListUtils;
import unnamed.CollectionUtils;

public class EditModePagedView extends PagedView implements View.OnClickListener, View.OnKeyListener {
    public int columns;
    public int rows;
    public int pageCount;
    public int pageWidth;
    public int pageHeight;
    /**
     * Set on the first measure that sees a non-empty apps list; after that, onMeasure no longer
     * rebuilds the pages.
     */
    public boolean pagesMeasured;
    /**
     * Icons detached from old pages in syncPages; syncAppsPageItems takes them from the end of the
     * list before it inflates new ones.
     */
    public final ArrayList recycledViews;
    public final LayoutInflater pageInflater;
    public final LayoutInflater appInflater;
    public Launcher launcher;
    /**
     * AppInfo entries in display order; position i goes to page i / (columns * rows).
     */
    public ArrayList apps;

    public EditModePagedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.columns = 4;
        this.rows = 4;
        this.pagesMeasured = false;
        this.recycledViews = new ArrayList();
        this.pageInflater = LayoutInflater.from(context);
        this.appInflater = LayoutInflater.from(context);
        AppComponentHolder.getInstance(context).getClass();
        this.apps = new ArrayList();
    }

    @Override
    public final void onPageSwitched(int page, boolean animated) {
        // Refills the newly shown page, so its icons match the current apps list.
        syncAppsPageItems(page);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public final void syncPages() {
        int page = 0;
        for (int index = 0; index < getChildCount(); index++) {
            if (getChildAt(index) instanceof CellLayout) {
                CellLayout childAt = (CellLayout) getChildAt(index);
                // The icons are detached and kept for reuse before removeAllViews throws the old
                // pages away.
                this.recycledViews.addAll(childAt.detachIcons());
            }
        }
        removeAllViews();
        Log.i("EditModePagedView", "syncPages: " + this.pageCount);
        while (page < this.pageCount) {
            Launcher.getLauncher(getContext()).getClass();
            CellLayout cellLayout = (CellLayout) this.pageInflater.inflate(R.layout.overview_edit_page, this, false);
            cellLayout.childContainer.setMotionEventSplittingEnabled(false);
            cellLayout.childContainer.inEditMode = true;
            cellLayout.setGridSize(this.columns, this.rows);
            cellLayout.setGridSize(this.columns, this.rows);
            int childCount = cellLayout.getChildCount();
            // Children are hidden while the page is measured at most pageWidth by pageHeight, then
            // made visible again.
            for (int i = 0; i < childCount; i++) {
                cellLayout.getChildAt(i).setVisibility(View.GONE);
            }
            int makeMeasureSpec = MeasureSpec.makeMeasureSpec(this.pageWidth, MeasureSpec.AT_MOST);
            int makeMeasureSpec2 = MeasureSpec.makeMeasureSpec(this.pageHeight, MeasureSpec.AT_MOST);
            cellLayout.setMinimumWidth(this.pageWidth);
            cellLayout.measure(makeMeasureSpec, makeMeasureSpec2);
            int childCount2 = cellLayout.getChildCount();
            for (int i = 0; i < childCount2; i++) {
                cellLayout.getChildAt(i).setVisibility(View.VISIBLE);
            }
            // -1 is MATCH_PARENT for both width and height.
            addView(cellLayout, new ViewGroup.LayoutParams(-1, -1));
            // The page must already be added, because syncAppsPageItems finds it with
            // getChildAt(page).
            syncAppsPageItems(page);
            page++;
        }
    }

    public final void syncAppsPageItems(int page) {
        // Example with 4x4: page 2 gives start 32 and end 47; with 40 apps, min is 40, so apps 32
        // to 39 fill 8 cells.
        int start = page * (this.columns * this.rows);
        int end = ((this.columns * this.rows) + start) - 1;
        int min = Math.min(end + 1, this.apps.size());
        if (page > 0) {
            min = Math.min(end + 1, this.apps.size());
        }
        // Requires that syncPages has already created this page; otherwise the cast or the call
        // below fails on a null child.
        CellLayout cellLayout = (CellLayout) getChildAt(page);
        Log.i("EditModePagedView", "syncAppsPageItems: " + cellLayout + " " + page);
        cellLayout.removeAllViewsInLayout();
        Resources resources = this.launcher.getResources();
        for (int index = start; index < min; index++) {
            AppInfo appInfo;
            try {
                // A failed lookup becomes null and that slot is skipped, which leaves its cell
                // empty.
                appInfo = (AppInfo) this.apps.get(index);
            } catch (Exception e) {
                appInfo = null;
            }
            if (appInfo != null) {
                BubbleTextView bubbleTextView;
                if (CollectionUtils.isNotEmpty(this.recycledViews)) {
                    bubbleTextView = (BubbleTextView) this.recycledViews.remove(this.recycledViews.size() - 1);
                    bubbleTextView.setPressedState(false);
                    // A recycled icon may still be attached to a parent, and a view must be
                    // removed from its parent before it is added to another.
                    if (bubbleTextView.getParent() != null) {
                        ((ViewGroup) bubbleTextView.getParent()).removeView(bubbleTextView);
                    }
                } else {
                    bubbleTextView = (BubbleTextView) this.appInflater.inflate(R.layout.all_apps_icon, cellLayout, false);
                }
                bubbleTextView.applyFromAppInfo(appInfo);
                bubbleTextView.setOnClickListener(this);
                bubbleTextView.setOnKeyListener(this);
                bubbleTextView.setIconScale(0.8f);
                bubbleTextView.setTextColor(resources.getColor(android.R.color.white));
                // Example: offset 5 with 4 columns gives column 1, row 1; in RTL, column becomes 4
                // - 1 - 1 = 2.
                int offset = index - start;
                int column = offset % this.columns;
                int row = offset / this.columns;
                if (isRtl) {
                    column = (this.columns - column) - 1;
                }
                // The app's list index is passed as the child id.
                cellLayout.addViewToCellLayout(bubbleTextView, index, new CellLayout.LayoutParams(column, row, 1, 1), false);
            }
        }
    }

    @Override
    public final String getCurrentPageDescription() {
        // nextPage is -1 when no page change is pending, so the current page is reported.
        int page = this.nextPage;
        if (page == -1) {
            page = this.currentPage;
        }
        // Page numbers are shown starting from 1, e.g. "2" of pageCount.
        return String.format(getContext().getString(R.string.default_scroll_format), new Object[] { Integer.valueOf(page + 1), Integer.valueOf(this.pageCount) });
    }

    @Override
    public final View getPageAt(int index) {
        return getChildAt(index);
    }

    @Override
    public final void onClick(View view) {
        // Icons must carry their AppInfo as the view tag; applyFromAppInfo is expected to set it.
        Intent intent = ((AppInfo) view.getTag()).intent;
        // Apps with flags 256 open ChooseActivity with request code 35 and an empty preselection
        // list, and add no shortcut.
        if (((AppInfo) view.getTag()).flags == 256) {
            String title;
            ArrayList arrayList = new ArrayList();
            title = this.launcher.getString(R.string.select_desktop_folder_apps_title);
            Activity activity = this.launcher;
            activity.startActivityForResult(new Intent(activity, ChooseActivity.class).putParcelableArrayListExtra("bound_selected_apps", arrayList).putExtra("bound_request_code", 35).putExtra("extra_show_WORKSPACE_HIDE_OPT", false).putExtra("bound_activity_title", title), 35);
            return;
        }
        long screenId;
        Launcher launcher = this.launcher;
        Workspace workspace = launcher.workspace;
        // Workspace scroll plus its offset; adding half the viewport width gives the visible
        // center in scroll coordinates.
        int scrollX = workspace.getScrollX() + workspace.getScrollOffset();
        int center = workspace.viewportRect.width() / 2 + scrollX;
        int childCount = workspace.getChildCount();
        int minDistance = Integer.MAX_VALUE;
        int closestPage = -1;
        // Find the workspace page whose center is closest to the visible center
        for (int page = 0; page < childCount; page++) {
            int halfWidth = workspace.getPageAt(page).getMeasuredWidth() / 2;
            // Distance between a page's center and the visible center; e.g. page scroll 1080, half
            // width 540, center 1700 gives 80.
            int abs = Math.abs(workspace.getScrollForPage(page) + halfWidth - center);
            if (abs < minDistance) {
                closestPage = page;
                minDistance = abs;
            }
        }
        // With no workspace pages, closestPage stays -1 and the current page is used.
        CellLayout cellLayout = (CellLayout) workspace.getChildAt(closestPage == -1 ? workspace.getCurrentPage() : closestPage);
        screenId = workspace.getIdForScreen(cellLayout);
        // A negative screen id means the page has no id, and the click does nothing.
        if (screenId >= 0) {
            int[] iArr = new int[2];
            // Looks for a free 1x1 cell on the chosen page; if the page is full, the workspace is
            // told and nothing is added.
            if (!cellLayout.findCellForSpan(1, 1, iArr)) {
                this.launcher.workspace.onLayoutFull(cellLayout);
                Log.e("EditModePagedView", "fail to add folder from editmode to workspace, cause by full layout");
                return;
            }
            int cellX = iArr[0];
            int cellY = iArr[1];
            Launcher launcher2 = this.launcher;
            int[] iArr2 = launcher2.tempCell;
            // The target layout is looked up again by container -100 and screen id; if it is
            // missing, nothing is added.
            CellLayout targetLayout = launcher2.getCellLayout(-100, screenId);
            if (targetLayout != null) {
                // This second search runs when the first search reported negative coordinates.
                if (cellX < 0 || cellY < 0) {
                    if (!targetLayout.findCellForSpan(1, 1, iArr2)) {
                        launcher2.workspace.onLayoutFull(targetLayout);
                        return;
                    }
                } else {
                    iArr2[0] = cellX;
                    iArr2[1] = cellY;
                }
                // A new item of type 0 is built from the app's intent; its title and icon come
                // from the icon cache.
                CellItem cellItem = new CellItem();
                cellItem.itemType = 0;
                cellItem.intent = intent;
                launcher2.iconCache.getTitleAndIcon(cellItem, false);
                Workspace targetWorkspace = launcher2.workspace;
                // The shortcut view is built under the workspace's current page, then the item is
                // written to the database at the chosen screen and cell, and finally bound to the
                // workspace.
                BubbleTextView shortcut = (BubbleTextView) launcher2.createShortcut((ViewGroup) targetWorkspace.getChildAt(targetWorkspace.currentPage), cellItem);
                launcher2.modelWriter.addItemToDatabase(cellItem, -100, screenId, iArr2[0], iArr2[1]);
                launcher2.workspace.bindNewItem(cellItem, shortcut);
                return;
            }
            return;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        DeviceProfile profile = this.launcher.deviceProfile;
        // Height fits the grid rows at 95% cell height plus padding; e.g. cellHeightPx 100, 4
        // rows, cellPaddingX 8 gives 380 + 32 = 412.
        int height = (int) (profile.cellHeightPx * 0.95f * this.rows + profile.cellPaddingX * 4);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        if (!this.pagesMeasured && !this.apps.isEmpty()) {
            this.pagesMeasured = true;
            // The page size comes from the measured size recorded before this pass, minus padding.
            this.pageWidth = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
            this.pageHeight = (getMeasuredHeight() - getPaddingTop()) - getPaddingBottom();
            setMeasuredDimension(size, height);
            this.columns = 4;
            this.rows = 4;
            // Example: 37 apps at 16 per page gives ceil(2.31) = 3 pages.
            this.pageCount = (int) Math.ceil(((double) this.apps.size()) / ((double) (this.columns * this.rows)));
            if (!this.pagesMeasured) {
                requestLayout();
            } else {
                syncPages();
            }
        }
        // The parent measures with the exact computed height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Returning false leaves every key event to default handling.
        return false;
    }

    @Override
    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        View view = this.pageIndicator;
        if (view != null) {
            ((PageIndicatorDots) view).setScroll(scrollX, this.maxScrollX);
        }
    }

    @Override
    public final void setAlpha(float f) {
        super.setAlpha(f);
        View view = this.pageIndicator;
        if (view != null) {
            // The page indicator is kept at the same alpha as the pages.
            view.setAlpha(f);
        }
    }

    @Override
    public final void setVisibility(int visibility) {
        super.setVisibility(visibility);
        View view = this.pageIndicator;
        if (view != null) {
            // The page indicator shows and hides together with this view.
            view.setVisibility(visibility);
        }
    }
}
