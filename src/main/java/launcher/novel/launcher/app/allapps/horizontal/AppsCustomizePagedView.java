/*
 * Lays out the app drawer as horizontal pages. loadApps pulls apps, folders, hidden apps and
 * predicted apps from the drawer's store and sorts the apps by name. refreshPages then recounts
 * the pages and either requests a layout or rebuilds the pages; the first measure pass that finds
 * apps marks the data ready and triggers that rebuild. syncPages inflates one cell-layout page per
 * counted page, and syncPageItems fills a single page in flat-index order: the padded
 * predicted-app header on page 0, then folders, then sorted apps, reusing icons detached from the
 * previous pages. Page index n maps to child getChildCount() - n - 1, and pageContainers holds
 * each page's icon container in page order so setPageIndex can highlight an icon by its flat
 * index.
 */
package launcher.novel.launcher.app.allapps.horizontal;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.DeleteDropTarget;
import launcher.novel.launcher.app.DragSource;
import launcher.novel.launcher.app.Launcher;
import unnamed.FileUtils;
import launcher.novel.launcher.app.CellContainerLayout;
import launcher.novel.launcher.app.Workspace;
import launcher.novel.launcher.app.dragndrop.DragOptions;
import launcher.novel.launcher.app.folder.Folder;
import launcher.novel.launcher.app.folder.FolderIcon;
import launcher.novel.launcher.app.graphics.Palette;
import launcher.novel.launcher.app.index.SectionIndexer;
import launcher.novel.launcher.app.model.ModelCache;
import launcher.novel.launcher.app.Utilities;
import launcher.novel.launcher.app.pageindicators.PageIndicatorDots;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.sorting.AppNameComparator;
import launcher.novel.launcher.app.touch.ItemClickHandler;
import launcher.novel.launcher.app.touch.ItemLongClickHandler;
import launcher.novel.launcher.app.views.RulerView;

import unnamed.AppComponentHolder;
import unnamed.AppInfo;
import unnamed.ContextUtils;
import unnamed.CollectionUtils;
import unnamed.ColorChangeTarget;
import unnamed.DeviceProfile;
import unnamed.DragListener;
import unnamed.DropInfo;
import unnamed.DropTarget;
import unnamed.FilterCoordinator;
import unnamed.FolderInfo;
import unnamed.FontLoader;
import unnamed.ItemInfo;
import unnamed.ProtoMessageInts;

public class AppsCustomizePagedView
        extends PagedViewWithDraggableItems
        implements DragSource, DragListener, View.OnClickListener, View.OnKeyListener, DropTarget {

    /**
     * Shared grid sizes: the constructor seeds both from the drawer column count, with one column
     * fewer for Y in landscape, and syncPageItems later overwrites them with cellCountY and
     * cellCountX.
     */
    public static int sCellCountY;
    public static int sCellCountX;
    /**
     * Number of pages: (folders + padded header + sorted apps) divided by cellCountX * cellCountY,
     * rounded up, set by updatePageCount and read by syncPages and the page description.
     */
    private int numAppsPages;
    protected CellLayout measuringLayout;
    /**
     * Grid columns and rows from the device profile's drawer column and row counts; zero until
     * onFinishInflate sets them.
     */
    protected int cellCountX = 0;
    protected int cellCountY = 0;
    /**
     * Predicted apps padded with empty AppInfo items to whole rows (at most three rows); they
     * occupy the first cells of page 0.
     */
    ArrayList<AppInfo> headerApps = new ArrayList<>();
    private DeviceProfile deviceProfile;
    private int columnCount;
    private Typeface typeface;
    private int typefaceStyle;
    /**
     * Flat index of the activated icon, or -1 when none is activated.
     */
    public int selectedIndex  =  -1;
    /**
     * Only type 1 is accepted by syncPages and getCurrentPageDescription; type 2 changes the
     * near-page bounds and skips syncPageItems.
     */
    private int contentType  =  1;
    /**
     * Starts at -1 and is only read during the first data-ready measure pass.
     */
    private int restoreIndex  =  -1;
    /** The page and scroll x to return to when the restore alarm fires; page -1 while none is pending. */
    public int pendingPage = INVALID_PAGE;
    /**
     * Scroll x that goes with pendingPage.
     */
    public int pendingScroll;
    private ArrayList<AppInfo> allApps  =  new ArrayList<>();
    private ArrayList<FolderInfo> folders  =  new ArrayList<>();
    /**
     * Predicted apps taken from the store, capped at cellCountX so they fill at most one row.
     */
    private ArrayList<AppInfo> predictedApps  =  new ArrayList<>();
    /**
     * Parallel lists built by loadApps from the secure setting: each parsed component and its
     * package name.
     */
    private ArrayList<ComponentName> protectedComponents;
    private ArrayList<String> protectedPackages;
    /**
     * Measured size of this view minus its padding; used as AT_MOST specs when each new page is
     * measured.
     */
    private int contentWidth;
    private int contentHeight;
    /**
     * onTouch consumes events on icons only while this equals 2.
     */
    private int touchState  =  1;
    /**
     * Icon container of each page, indexed by page number; rebuilt by syncPages and walked by
     * setPageIndex and clearActivatedIcons.
     */
    public ArrayList<CellContainerLayout> pageContainers  =  new ArrayList<>();
    /**
     * Icons detached from the old pages in syncPages and reused last-first by syncPageItems, which
     * saves inflating new ones.
     */
    private final ArrayList<BubbleTextView> recycledIcons  =  new ArrayList<>();
    private final LayoutInflater layoutInflater;
    /**
     * Copy of allApps sorted with AppNameComparator; these icons follow the header and folders in
     * flat-index order.
     */
    private ArrayList<AppInfo> sortedApps;
    /**
     * View found by id in onFinishInflate; its hit rect is reported to the drag layer.
     */
    private AppsCustomizePagedView content;
    public Launcher launcher;

    /**
     * Enables overscroll and fading of adjacent screens, and seeds the static grid sizes from the
     * device profile's drawer column count.
     */
    public AppsCustomizePagedView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        new ModelCache();

        new ModelCache();
        new ArrayList<>();

        new Rect();
        new Rect();
        new Rect();
        new AccelerateInterpolator(0.9f);
        new DecelerateInterpolator(4.0f);
        fadeInAdjacentScreens = true;

        layoutInflater = LayoutInflater.from(context);

        context.getPackageManager();

        allApps = new ArrayList<>();
        sortedApps = new ArrayList<>();

        new ArrayList<>();

        AppComponentHolder.getInstance(context)
            .getClass();
        new Canvas();
        setAllowOverScroll(true);
        final DeviceProfile profile = AppComponentHolder.getInstance(context)
                  .invariantProfile
                  .getDeviceProfile(context);
        // Only the default AUTO setting is raised to YES, so the pager is exposed to accessibility
        // services unless the layout said otherwise.
        if (getImportantForAccessibility() == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        final int n = 1;

        LayoutInflater.from(context);
        getResources();

        // Orientation 2 is landscape, where sCellCountY gets one less than the column count: with
        // 5 columns, portrait gives X=5 and Y=5, and landscape gives X=5 and Y=4.
        sCellCountX = columnCount = profile.drawerColumnCount;
        if (getResources().getConfiguration().orientation == 2) {
            columnCount = columnCount - n;
        }
        sCellCountY = columnCount;
    }

    /**
     * Binds one header icon; n is its index within headerApps and decides the last-row flag.
     */
    private void bindAppIcon(
            final BubbleTextView bubbleTextView, final AppInfo info, final int n) {
        // If the header fits in one row, every icon is on the last row; with two rows, indices
        // from cellCountX on; otherwise indices from 2*cellCountX on. With cellCountX 4 and 8
        // header items, indices 4 to 7 are flagged.
        bubbleTextView.setOnLastRow(headerApps.size() <= cellCountX
                || n >= cellCountX && headerApps.size() <= cellCountX * 2
                || n >= cellCountX * 2);
        // Padding placeholders have no component, so their listeners are cleared and they stay
        // inert even when a recycled icon is reused for them.
        if (info.componentName != null) {
            bubbleTextView.setOnClickListener(ItemClickHandler.INSTANCE);
            bubbleTextView.setOnLongClickListener(ItemLongClickHandler.INSTANCE);
            bubbleTextView.setOnTouchListener(this);
            bubbleTextView.setOnKeyListener(this);
        } else {
            bubbleTextView.setOnClickListener(null);
            bubbleTextView.setOnLongClickListener(null);
            bubbleTextView.setOnTouchListener(null);
            bubbleTextView.setOnKeyListener(null);
        }
        bubbleTextView.applyFromAppInfo(info);
    }

    /**
     * Gives visible pages a hardware layer (type 2) and every other page no layer (type 0), based
     * on the visible page range.
     */
    private void updateLayerTypes() {
        final int childCount = getChildCount();
        getVisiblePages(tempVisiblePagesRange);
        int n = tempVisiblePagesRange[0];
        int n2 = tempVisiblePagesRange[1];
        int n3;
        // With a single visible page, also keep a neighbouring page on a hardware layer
        if (n == n2) {
            if (n2 < childCount - 1) {
                n2++;
                n3  =  n2;
            } else if (n > 0) {
                n--;
                n3  =  n;
            } else {
                n3  =  -1;
            }
        } else {
            n3  =  n + 1;
        }
        for (int i = 0; i < childCount; ++i) {
            final View child = getPageAt(i);
            boolean b;
            // A page in range keeps a layer if it is the forced neighbour, is not a CellLayout, or
            // its child container is not fully transparent.
            if (n <= i && i <= n2 && (i == n3
                    || !(child instanceof CellLayout)
                    || ((CellLayout) child).childContainer
                                                                        .getAlpha() > 0)) {
                b = true;
            } else {
                b = false;
            }
            if (b) {
                if (child.getLayerType() != 2) {
                    child.setLayerType(2, null);
                }
            } else {
                child.setLayerType(0, null);
            }
        }
    }

    /**
     * Passing headerApps itself to setAppItems skips the padding branch, and false skips the
     * in-place rebind.
     */
    private void updatePageCount() {
        setAppItems(headerApps, false);
        final int size = sortedApps.size();
        final int itemCount = headerApps.size() + size;
        // Example: 2 folders, 5 header cells and 40 apps on a 5x4 grid gives 47 / 20 = 2.35, which
        // rounds up to 3 pages.
        numAppsPages  =  (int) Math.ceil((float) (folders.size() + itemCount) / (cellCountX * cellCountY));
    }

    /**
     * Replaces the header with a padded copy of list, rebuilding all pages when the header's row
     * count changes; when b is true it also rebinds the header icons on page 0 in place.
     */
    public final void setAppItems(final ArrayList<AppInfo> list, final boolean b) {
        if (list != headerApps) {
            final ArrayList<AppInfo> items  =  new ArrayList<AppInfo>();
            items.addAll(list);
            // Padding target is one, two or three rows. With cellCountX 5: 3 items pad to 5, 7 pad
            // to 10, 12 pad to 15, and 17 items get no padding.
            if (items.size() > 0) {
                final int size = items.size();
                int n2 = cellCountX;
                if (size > cellCountX) {
                    n2 = cellCountX * 2;
                    if (items.size() > cellCountX * 2) {
                        n2 = cellCountX * 3;
                    }
                }
                // Pad the header with empty items up to a full row
                for (int i = items.size(); i < n2; ++i) {
                    items.add(new AppInfo());
                }
            }
            final ArrayList<AppInfo> previous = headerApps;
            // Rows are counted with integer division. A change in row count shifts every folder
            // and app cell, so the pages are rebuilt; otherwise the list is just swapped.
            if (previous != null && previous.size() / cellCountX != items.size() / cellCountX) {
                this.headerApps  =  items;
                refreshPages();
                return;
            }
            this.headerApps  =  items;
        }
        if (headerApps.size()  ==  0) {
            return;
        }
        // In-place rebind: reuse the icon already at the cell or inflate one, mirror the column
        // for RTL, store cell and screen 0 on the item, then re-add the icon at its index.
        if (b) {
            final View page = getPageAt(0);
            if (page != null && page instanceof AppsCustomizeCellLayout) {
                final CellLayout cellLayout = (AppsCustomizeCellLayout) page;
                final boolean rtl = isRtl;
                int index = 0;
                for (int i = 0; i < this.headerApps.size(); ++i) {
                    final AppInfo m  =  headerApps.get(i);
                    BubbleTextView bubbleTextView = null;
                    int n2 = index % cellCountX;
                    final int n = index / cellCountX;
                    // Any exception from the cell lookup or the cast leaves the variable null, so
                    // a fresh icon is inflated.
                    try {
                        bubbleTextView = (BubbleTextView) cellLayout.getChildAtCell(n2, n);
                    } catch (Exception ex) {}
                    if (bubbleTextView == null) {
                        bubbleTextView = (BubbleTextView)
                                layoutInflater.inflate(R.layout.all_apps_icon, cellLayout, false);
                    }
                    if (rtl) {
                        n2 = cellCountX - n2 - 1;
                    }
                    m.cellX  =  n2;
                    m.cellY  =  n;
                    m.screenId  =  0;
                    bindAppIcon(bubbleTextView, m, i);
                    // The icon is removed before being added again, so a reused icon does not end
                    // up in the layout twice.
                    cellLayout.removeView(bubbleTextView);
                    cellLayout.addViewToCellLayout(bubbleTextView, index,
                            new CellLayout.LayoutParams(n2, n, 1, 1), false);
                    ++index;
                }
            }
        }
    }

    @Override
    public final void onDrop(final DropInfo dragObject) {}

    /**
     * After the base switch, for content type 1 with a visible, non-transparent ruler, highlights
     * the section range from the page's first app to its last child.
     */
    @Override
    public final void onPageSwitched(final int n, final boolean b) {
        super.onPageSwitched(n, b);
        if (contentType == 1) {
            final RulerView rulerView = launcher.getAppsView()
                    .getRulerView();
            if (rulerView != null) {
                if (rulerView.getVisibility() == View.VISIBLE) {
                    if (rulerView.getAlpha() != 0.0f) {
                        final AppsCustomizeCellLayout appsCustomizeCellLayout =
                                (AppsCustomizeCellLayout) getPageAt(n);
                        if (appsCustomizeCellLayout == null) {
                            return;
                        }
                        final CellContainerLayout container =
                                (CellContainerLayout) appsCustomizeCellLayout.getChildAt(0);
                        if (container == null) {
                            return;
                        }
                        String s = "";
                        View childAt = null;
                        String s2;
                        // Page 0 with a header starts the range at "1". On other pages the first
                        // app is looked up at child index headerApps.size(), and its title's
                        // section name is used when its tag is an ItemInfo.
                        if (n == 0 && headerApps.size() > 0) {
                            s2 = "1";
                        } else {
                            childAt = container.getChildAt(headerApps.size());
                            s2 = s;
                        }
                        final View childAt2 = container.getChildAt(container.getChildCount() - 1);
                        if (childAt != null && childAt.getTag() instanceof ItemInfo) {
                            final ItemInfo info = (ItemInfo) childAt.getTag();
                            s2 = SectionIndexer.getInstance(getContext())
                                         .getSectionName((String) info.title);
                        }
                        // The end of the range stays an empty string unless the last child's tag
                        // is an ItemInfo.
                        if (childAt2 != null && childAt2.getTag() instanceof ItemInfo) {
                            final ItemInfo lastInfo = (ItemInfo) childAt2.getTag();
                            s = SectionIndexer.getInstance(getContext())
                                        .getSectionName((String) lastInfo.title);
                        }
                        rulerView.setHighlightRange(s2, s);
                    }
                }
            }
        }
    }

    @Override
    public final boolean acceptDrop(final DropInfo dragObject) {
        // Accepts only items whose itemType is 0.
        return dragObject.dragInfo.itemType  ==  0;
    }

    @Override
    public final void onDragEnd() {}

    @Override
    protected final void onScrollProgress(final float n) {}

    @Override
    public final void onDragEnter(final DropInfo dragObject) {}

    @Override
    public final void onDragOver(final DropInfo dragObject) {}

    /**
     * Layers are refreshed once scrolling settles, because the visible range has changed.
     */
    @Override
    public final void onPageSettled(final int n) {
        updateLayerTypes();
    }

    @Override
    public final void getHitRectRelativeToDragLayer(final Rect rect) {
        content.getHitRect(rect);
    }

    @Override
    protected final int getPageNearLowerBound(final int n) {
        // For type 2 the near window is up to three pages around n, clamped to the ends. With 10
        // pages: n=0 gives 0 to 2, and n=9 gives 7 to 9. Other types treat every page as near.
        if (contentType == 2) {
            final int childCount = getChildCount();
            return Math.max(Math.min(n - 1, childCount - Math.min(childCount, 3)), 0);
        }
        return 0;
    }

    @Override
    protected final int getPageNearUpperBound(final int n) {
        final int childCount = getChildCount();
        if (contentType == 2) {
            return Math.min(Math.max(n + 1, Math.min(childCount, 3) - 1), childCount - 1);
        }
        return childCount - 1;
    }

    @Override
    protected final boolean handlePageAction(final int n, final int n2, final int n3) {
        return super.handlePageAction(n, n2, n3);
    }

    @Override
    public final void prepareAccessibilityDrop() {}

    @Override
    protected final String getCurrentPageDescription() {
        int page;
        // nextPage is -1 when no page change is in flight, so the current page is reported; the
        // number shown is 1-based.
        if ((page = this.nextPage)  ==  -1) {
            page = this.currentPage;
        }
        if (this.contentType != 1) {
            throw new RuntimeException("Invalid ContentType");
        }
        final int count = this.numAppsPages;
        return String.format(this.getContext()
                                     .getString(R.string.default_scroll_format),
                page + 1, count);
    }

    @Override
    public final void onDropCompleted(final View view, final DropInfo dragObject, final boolean b) {
        if (b && !(view instanceof DeleteDropTarget)) {
            final boolean isFolder = view instanceof Folder;
        }
        // When the drop failed, cleanup of the drag view is not deferred.
        if (!b) {
            if (view instanceof Workspace) {
                final Workspace workspace = (Workspace) view;
                final ItemInfo g = dragObject.dragInfo;
            }
            dragObject.deferDragViewCleanup = false;
        }
    }

    /**
     * Fills page n from the flat item order, for every content type except 2.
     */
    @Override
    public final void syncPageItems(final int n, final boolean b) {
        if (contentType != 2) {
            final boolean rtl = this.isRtl;
            sCellCountY = cellCountY;
            sCellCountX  =  cellCountX;
            // Page n covers flat indices n*cap to n*cap+cap-1, where cap is columns times rows.
            // With cap 20, page 2 covers indices 40 to 59.
            final int n2 = sCellCountX * sCellCountY;
            final int n3 = n * n2;
            final int n4 = n3 + n2;
            final AppsCustomizeCellLayout appsCustomizeCellLayout = (AppsCustomizeCellLayout) this.getPageAt(n);
            appsCustomizeCellLayout.clearLayout();
            final ArrayList<AppInfo> list = new ArrayList<>();
            final ArrayList<CharSequence> list2 = new ArrayList<>();
            // The drawer-text preference, default true, is applied only to the sorted app icons
            // below.
            final boolean textVisible = FileUtils.getBoolean(launcher, "ui_drawer_text_visible", true);
            // Header icons go only on page 0, in consecutive cells. On page 0 the stored cellY
            // equals the row, since sCellCountY * 0 adds nothing.
            if (n == 0 && this.headerApps.size() > 0) {
                int cell = 0;
                for (int i = 0; i < headerApps.size(); ++i) {
                    final AppInfo m = headerApps.get(i);
                    BubbleTextView bubbleTextView;
                    // A recycled icon gets its last-row flag reset and is detached from its old
                    // parent, because a view can have only one parent.
                    if (CollectionUtils.isNotEmpty(this.recycledIcons)) {
                        bubbleTextView = this.recycledIcons.remove(this.recycledIcons.size() - 1);
                        bubbleTextView.setOnLastRow(false);
                        if (bubbleTextView.getParent() != null) {
                            ((ViewGroup) bubbleTextView.getParent()).removeView(bubbleTextView);
                        }
                    } else {
                        bubbleTextView = (BubbleTextView)
                                this.layoutInflater.inflate(R.layout.all_apps_icon, appsCustomizeCellLayout, false);
                    }
                    int cellX = cell % cellCountX;
                    final int cellY = cell / cellCountX;
                    if (rtl) {
                        cellX = cellCountX - cellX - 1;
                    }
                    this.bindAppIcon(bubbleTextView, m, i);
                    final DeviceProfile profile = this.deviceProfile;
                    if (profile != null) {
                        bubbleTextView.setIconScale(profile.drawerIconScale);
                    }
                    m.cellX  =  cellX;
                    m.cellY  =  sCellCountY * n + cellY;
                    m.screenId  =  n;
                    appsCustomizeCellLayout.addViewToCellLayout(bubbleTextView, cell, new CellLayout.LayoutParams(cellX, cellY, 1, 1), false);
                    ++cell;
                }
            }
            // Flat order: header at 0 to size-1, folders next, then apps. With a 5-cell header, 2
            // folders and cap 20: page 0 holds folders at 5 and 6 and apps 0 to 12 at 7 to 19;
            // page 1 holds apps 13 to 32. Header indices fall outside both checks, so they are
            // skipped here.
            final int size = this.headerApps.size();
            final int n5 = size + this.folders.size();
            for (int j = n3; j < n4; ++j) {
                final int n6 = j - size;
                if (n6 >= 0 && n6 < this.folders.size()) {
                    final FolderInfo folderInfo = this.folders.get(n6);
                    final FolderIcon folderIcon = FolderIcon.fromXml(R.layout.all_apps_folder_icon, launcher, appsCustomizeCellLayout, folderInfo);
                    folderIcon.setOnLongClickListener(ItemLongClickHandler.INSTANCE);
                    folderIcon.setOnTouchListener(this);
                    folderIcon.setOnKeyListener(this);
                    final Typeface iconTypeface = this.typeface;
                    if (iconTypeface != null) {
                        folderIcon.setTextTypeface(iconTypeface, typefaceStyle);
                    }
                    // Column comes from the flat index and row from the offset within the page;
                    // this lines up because cap is a multiple of cellCountX.
                    final int n7 = j % cellCountX;
                    final int n8 = (j - n3) / cellCountX;
                    // The folder stores the unmirrored column; only the layout params are mirrored
                    // for RTL.
                    folderInfo.cellX  =  n7;
                    folderInfo.cellY  =  n8;
                    folderInfo.screenId  =  n;
                    int n9;
                    if (rtl) {
                        n9 = cellCountX - n7 - 1;
                    } else {
                        n9 = n7;
                    }
                    appsCustomizeCellLayout.addViewToCellLayout(folderIcon, j, new CellLayout.LayoutParams(n9, n8, 1, 1), false);
                }
                final int n10 = j - n5;
                if (n10 >= 0 && n10 < this.sortedApps.size()) {
                    AppInfo value = null;
                    // An exception here leaves the cell empty.
                    try {
                        value = this.sortedApps.get(n10);
                    } catch (Exception ex) {}
                    if (value != null) {
                        BubbleTextView bubbleTextView2;
                        if (CollectionUtils.isNotEmpty(this.recycledIcons)) {
                            bubbleTextView2 = this.recycledIcons.remove(this.recycledIcons.size() - 1);
                            bubbleTextView2.setOnLastRow(false);
                            if (bubbleTextView2.getParent() != null) {
                                ((ViewGroup) bubbleTextView2.getParent()).removeView(bubbleTextView2);
                            }
                        } else {
                            bubbleTextView2 = (BubbleTextView)
                                    this.layoutInflater.inflate(R.layout.all_apps_icon, appsCustomizeCellLayout, false);
                        }
                        // The tag carries the AppInfo, which onPageSwitched reads as an ItemInfo
                        // for section names.
                        bubbleTextView2.setTag(value);
                        bubbleTextView2.applyFromAppInfo(value);
                        final DeviceProfile profile = this.deviceProfile;
                        if (profile != null) {
                            bubbleTextView2.setIconScale(profile.drawerIconScale);
                        }
                        bubbleTextView2.setTextVisibility(textVisible);
                        bubbleTextView2.setOnClickListener(ItemClickHandler.INSTANCE);
                        bubbleTextView2.setOnLongClickListener(ItemLongClickHandler.INSTANCE);
                        bubbleTextView2.setOnTouchListener(this);
                        bubbleTextView2.setOnKeyListener(this);
                        final Typeface iconTypeface = this.typeface;
                        if (iconTypeface != null) {
                            bubbleTextView2.setTypeface(iconTypeface, typefaceStyle);
                        }
                        final int n11 = j % cellCountX;
                        final int n12 = (j - n3) / cellCountX;
                        // As with folders, the item keeps the unmirrored column and the view's
                        // params are mirrored for RTL.
                        value.cellX  =  n11;
                        value.cellY  =  n12;
                        value.screenId  =  n;
                        int n13;
                        if (rtl) {
                            n13 = cellCountX - n11 - 1;
                        } else {
                            n13 = n11;
                        }
                        appsCustomizeCellLayout.addViewToCellLayout(bubbleTextView2, j, new CellLayout.LayoutParams(n13, n12, 1, 1), false);
                        list.add(value);
                        list2.add(value.contentDescription);
                    }
                }
            }
            // Layer types are recomputed once the page's children are in place.
            updateLayerTypes();
        }
    }

    /**
     * Rebuilds the page views: harvests icons into the recycle pool, removes all pages, then
     * inflates numAppsPages empty cell layouts and records their containers.
     */
    @Override
    public final void syncPages() {
        // Icons must be detached before removeAllViews so syncPageItems can reuse them.
        for (int i = 0; i < getChildCount(); ++i) {
            final CellLayout cellLayout = (CellLayout) getPageAt(i);
            this.recycledIcons.addAll(cellLayout.detachIcons());
        }
        removeAllViews();
        final Context context = getContext();
        if (this.contentType != 1) {
            throw new RuntimeException("Invalid ContentType");
        }
        for (int j = 0; j < this.numAppsPages; ++j) {
            final AppsCustomizeCellLayout appsCustomizeCellLayout = (AppsCustomizeCellLayout) LayoutInflater.from(context)
                    .inflate(R.layout.all_apps_celllayout, null, false);
            appsCustomizeCellLayout.setGridSize(cellCountX, cellCountY);
            int dimensionPixelOffset = 0;
            int dimensionPixelOffset2 = 0;
            appsCustomizeCellLayout.setOnClickListener(ItemClickHandler.INSTANCE);
            // Children stay GONE while the page is measured with AT_MOST specs (Integer.MIN_VALUE
            // is MeasureSpec.AT_MOST) of the content size, and are shown again afterwards.
            for (int childCount = appsCustomizeCellLayout.getChildCount(), k = 0; k < childCount; ++k) {
                appsCustomizeCellLayout.getChildAt(k).setVisibility(View.GONE);
            }
            final int measureSpec = View.MeasureSpec.makeMeasureSpec(this.contentWidth, Integer.MIN_VALUE);
            final int measureSpec2 = View.MeasureSpec.makeMeasureSpec(this.contentHeight, Integer.MIN_VALUE);
            appsCustomizeCellLayout.setMinimumWidth(this.contentWidth);
            appsCustomizeCellLayout.measure(measureSpec, measureSpec2);
            final int dimensionPixelOffset3 = this.getResources()
                    .getDimensionPixelOffset(R.dimen.fastscroll_track_max_width);
            // Start and end padding apply only with the "a-z" scrollbar style; the bottom padding
            // is always the fast-scroll track width.
            if (TextUtils.equals("a-z", ContextUtils.getScrollbarStyle(getContext()))) {
                dimensionPixelOffset = this.getResources()
                        .getDimensionPixelOffset(R.dimen.all_app_padding_start);
                dimensionPixelOffset2 = this.getResources()
                        .getDimensionPixelOffset(R.dimen.all_app_padding_end);
            }
            appsCustomizeCellLayout.setPadding(dimensionPixelOffset, 0, dimensionPixelOffset2, dimensionPixelOffset3);
            for (int childCount2 = appsCustomizeCellLayout.getChildCount(), l = 0; l < childCount2; ++l) {
                appsCustomizeCellLayout.getChildAt(l).setVisibility(View.VISIBLE);
            }
            // Each page fills the pager (-1 is MATCH_PARENT in both directions).
            this.addView(appsCustomizeCellLayout, new ViewGroup.LayoutParams(-1, -1));
        }
        // Filled through getPageAt, so list index i holds page i's container even though children
        // are stored in reverse.
        this.pageContainers.clear();
        for (int childCount3 = this.getChildCount(), n = 0; n < childCount3; ++n) {
            this.pageContainers.add(((CellLayout) this.getPageAt(n)).childContainer);
        }
    }

    @Override
    public final void fillInLogContainerData(final View view, final ItemInfo info, final ProtoMessageInts target, final ProtoMessageInts targetParent) {
    }

    @Override
    public final View getPageAt(final int n) {
        // With 3 children, page 0 is child 2 and page 2 is child 0.
        return this.getChildAt(this.indexToPage(n));
    }

    @Override
    public final boolean beginDrag(final View view) {
        // Returns false whenever the base class refuses to start the drag.
        if (!super.beginDrag(view)) {
            return false;
        }
        final boolean isIcon = view instanceof BubbleTextView;
        return true;
    }

    @Override
    public final void onClick(final View view) {}

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Loads the profile and grid size, finds the content view, builds a measuring layout with
     * square cells of the drawer cell width and an sCellCountX by sCellCountX grid, and loads the
     * typeface later applied to folder and app icons.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        final DeviceProfile profile = AppComponentHolder.getInstance(this.getContext())
                .invariantProfile
                .getDeviceProfile(this.getContext());
        deviceProfile = profile;
        final int iconSize = profile.iconSizePx;
        cellCountX = profile.drawerColumnCount;
        cellCountY = profile.drawerRowCount;
        content = (AppsCustomizePagedView) findViewById(R.id.apps_customize_pane_content);
        (measuringLayout = new CellLayout(this.getContext(), null)).setHapticFeedbackEnabled(false);
        measuringLayout.setCellDimensions(profile.drawerCellWidthPx, profile.drawerCellWidthPx);
        measuringLayout.setGridSize(sCellCountX, sCellCountX);
        measuringLayout.childContainer
         .setMotionEventSplittingEnabled(false);
        measuringLayout.removeAllViews();
        typeface = FontLoader.getTypeface(this.getContext());
        typefaceStyle = FontLoader.getTypefaceStyle(this.getContext());
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onKey(final View view, final int keyCode, final KeyEvent event) {
        // Returning false leaves key events to the default handling.
        return false;
    }

    @Override
    protected final void onMeasure(final int n, final int n2) {
        final int size = View.MeasureSpec.getSize(n);
        final int size2 = View.MeasureSpec.getSize(n2);
        // Runs once: the first pass after apps are loaded marks the data ready, records the size,
        // rereads the grid, recounts pages, stores the content size and invalidates the page data
        // so the pages get built. launcher must be set before this pass.
        if (!this.isDataReady() && !this.sortedApps.isEmpty()) {
            this.setDataIsReady();
            this.setMeasuredDimension(size, size2);
            final DeviceProfile profile = AppComponentHolder.getInstance(this.getContext())
                    .invariantProfile
                    .getDeviceProfile(this.getContext());
            cellCountX = profile.drawerColumnCount;
            cellCountY = profile.drawerRowCount;
            this.updatePageCount();
            contentWidth = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
            contentHeight = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
            View.MeasureSpec.makeMeasureSpec(contentWidth, Integer.MIN_VALUE);
            View.MeasureSpec.makeMeasureSpec(contentHeight, Integer.MIN_VALUE);
            ((AppsCustomizeLayout) launcher.findViewById(R.id.apps_customize_pane)).getClass();
            Math.max(0, (restoreIndex < 0 || restoreIndex >= sortedApps.size()) ? 0 : (restoreIndex / (cellCountX * cellCountY)));
            this.invalidatePageData();
        }
        // Every pass, including the first, ends with the base measure.
        super.onMeasure(n, n2);
    }

    @Override
    protected final void onScrollChanged(final int n, final int n2, final int n3, final int n4) {
        super.onScrollChanged(n, n2, n3, n4);
        // The page indicator follows the scroll position against maxScrollX, so setupPageIndicator
        // must run before the pager scrolls.
        pageIndicator.setScroll(n, maxScrollX);
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Touches on icons and folders are consumed only in state 2; otherwise they pass on to the
        // icon's own handlers.
        return touchState == 2;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public final void onViewAdded(final View view) {
        // Each page added, whether by syncPages or otherwise, routes intercepted touches to this
        // view and is made clickable.
        if (view instanceof CellLayout) {
            final CellLayout cellLayout = (CellLayout) view;
            cellLayout.setOnInterceptTouchListener(this);
            cellLayout.setClickable(true);
        }
        super.onViewAdded(view);
    }

    @Override
    public final void checkDragStart(final MotionEvent motionEvent) {}

    @Override
    public final boolean isDropEnabled() {
        return false;
    }

    @Override
    public final void onDragExit(final DropInfo dragObject) {
    }

    @Override
    public final void removeAllViews() {
        super.removeAllViews();
    }

    @Override
    public final void removeView(final View view) {
        super.removeView(view);
    }

    /**
     * Clears the selection and deactivates every BubbleTextView in all recorded containers.
     */
    public final void clearActivatedIcons() {
        selectedIndex  =  -1;
        final Iterator<CellContainerLayout> iterator = pageContainers.iterator();
        while (iterator.hasNext()) {
            final CellContainerLayout container = iterator.next();
            for (int i = 0; i < container.getChildCount(); ++i) {
                final View child = container.getChildAt(i);
                if (child instanceof BubbleTextView) {
                    child.setActivated(false);
                }
            }
        }
    }

    @Override
    public final void setPadding(final int n, final int n2, final int n3, final int n4) {
        super.setPadding(n, n2, n3, n4);
    }

    /**
     * Switches to the page holding flat index n and activates the icon there. A page change also
     * runs onPageSwitched so the ruler follows.
     */
    public final void setPageIndex(int n) {
        final int n2 = cellCountX * cellCountY;
        int n3;
        if (n2 > 0) {
            n3  =  n / n2;
        } else {
            n3  =  0;
        }
        if (n3 != currentPage) {
            setCurrentPage(n3);
            onPageSwitched(n3, true);
        }
        // When the predicted row is only partly filled, indices past it skip the placeholder
        // cells. With cellCountX 5 and 3 predicted apps, index 3 becomes 5. The page was chosen
        // before this shift.
        if (predictedApps.size() > 0 && predictedApps.size() < cellCountX && n >= predictedApps.size()) {
            n = n + cellCountX - predictedApps.size();
        }
        if (selectedIndex != n) {
            selectedIndex  =  n;
            final int n4 = cellCountX * cellCountY;
            int n5;
            if (n4 > 0) {
                n5  =  n / n4;
            } else {
                n5  =  0;
            }
            // Position within the page: with cap 20, n=27 gives page 1 and child 7. The count
            // includes folders, which are not BubbleTextViews and are never activated.
            final int n6 = n % n4;
            for (int i = 0; i < pageContainers.size(); ++i) {
                final CellContainerLayout container = pageContainers.get(i);
                boolean activated;
                for (int j = 0; j < container.getChildCount(); ++j) {
                    final View child = container.getChildAt(j);
                    if (child instanceof BubbleTextView) {
                        if (i  ==  n5 && j  ==  n6) {
                            activated = true;
                        } else {
                            activated = false;
                        }
                        child.setActivated(activated);
                    }
                }
            }
        }
    }

    /**
     * Returns to a remembered place: the page becomes current, then the pager scrolls to scrollX.
     * With no page pending (-1) the pager stays where it is.
     */
    public final void applyPendingScroll(final int page, final int scrollX) {
        if (page == INVALID_PAGE) {
            return;
        }
        // The pending page is cleared before moving, so a later call passing pendingPage does
        // nothing.
        pendingPage = INVALID_PAGE;
        setCurrentPage(page);
        scrollTo(scrollX, getScrollY());
    }

    @Override
    public final void onDragStart(final DropInfo dragObject, final DragOptions options) {
    }

    /**
     * Reloads all drawer content from the store and rebuilds the pages; launcher must be set
     * first.
     */
    public final void loadApps() {
        allApps.clear();
        final FilterCoordinator store = launcher.getAppsView()
                .getAppsStore();
        allApps.addAll(store.getApps());
        folders.clear();
        folders.addAll(store.getFolders());
        // Hidden apps are removed by equality from the full list; folders are kept as the store
        // returns them.
        allApps.removeAll(store.getHiddenApps());
        predictedApps.clear();
        // Predicted apps are on by default and are capped at one row; passing true to setAppItems
        // also rebinds page 0 in place.
        if (PreferenceManager.getDefaultSharedPreferences(launcher)
                    .getBoolean("drawer_predictive_apps", true)) {
            for (final AppInfo info : store.getPredictedApps()) {
                if (predictedApps.size() < cellCountX) {
                    predictedApps.add(info);
                }
            }
        }
        setAppItems(predictedApps, true);
        if (launcher != null) {
            String string;
            // The setting is split on "|", and entries that ComponentName cannot parse are
            // skipped.
            if ((string = Settings.Secure.getString(launcher.getContentResolver(), "protected_components"))  ==  null) {
                string = "";
            }
            final String[] split = string.split("\\|");
            protectedComponents  =  new ArrayList<ComponentName>(split.length);
            protectedPackages  =  new ArrayList<String>(split.length);
            final String[] array = split;
            for (int length = array.length, i = 0; i < length; ++i) {
                final ComponentName unflattenFromString = ComponentName.unflattenFromString(array[i]);
                if (unflattenFromString != null) {
                    protectedComponents.add(unflattenFromString);
                    protectedPackages.add(unflattenFromString.getPackageName());
                }
            }
        }
        (sortedApps  =  new ArrayList<AppInfo>(allApps)).iterator();
        new AppNameComparator(getContext());
        // Sorting a fresh copy leaves allApps in store order; refreshPages then recounts and
        // rebuilds.
        Collections.sort(sortedApps, AppNameComparator.getInstance());
        refreshPages();
    }

    /**
     * Finds the page indicator and picks its active color from the drawer background settings:
     * 0xFF000000 (black) for dark text or light backgrounds, -1 (white) for dark, transparent or
     * default, or the custom color.
     */
    public final void setupPageIndicator(final FrameLayout frameLayout) {
        pageIndicator = frameLayout.findViewById(R.id.apps_customize_page_indicator);
        initParentViews(frameLayout);
        int n;
        if (Utilities.isAutoColor(getContext())) {
            if (ColorChangeTarget.getInstance(getContext())
                        .supportsDarkText) {
                n = -16777216;
            } else {
                n = -1;
            }
        } else if (Utilities.isLightBackground(getContext())) {
            n = -16777216;
        } else if (Utilities.isDarkBackground(getContext())) {
            n = -1;
        } else if (Utilities.isTransparentBackground(getContext())) {
            n = -1;
        } else if (ContextUtils.isCustomColor(getContext())) {
            n = ContextUtils.getCustomColor(getContext());
        } else {
            n = -1;
        }
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString("pref_drawer_bg_color_style", "Dark");
        final View indicator = pageIndicator;
        if (indicator != null) {
            if (indicator instanceof PageIndicatorDots) {
                ((PageIndicatorDots) indicator).setActiveColor(n);
                final int defaultColor = Palette.defaultColor;
                ((PageIndicatorDots) pageIndicator).setInactiveColor(0x7B000000 | (n & 0xFFFFFF));
            }
        }
    }

    public final void setLauncher(final Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    protected final int indexToPage(final int n) {
        // Reverses the child order: page n is child getChildCount() - n - 1.
        return (getChildCount() - n - 1);
    }

    @Override
    protected final void initPagedView() {
        super.initPagedView();
        this.getContext()
                  .getResources()
                  .getInteger(R.integer.config_workspaceOverviewShrinkPercentage);
    }

    /**
     * Before the data is ready, a layout is requested so the first measure pass builds the pages;
     * afterwards the page data is invalidated directly.
     */
    public final void refreshPages() {
        this.updatePageCount();
        if (!this.isDataReady()) {
            this.requestLayout();
        } else {
            this.invalidatePageData();
        }
    }
}
