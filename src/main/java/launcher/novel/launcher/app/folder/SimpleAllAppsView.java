/*
 * Shows a paged grid of apps in which the user ticks any number of them, keeping the chosen
 * component names in an insertion-ordered set. The constructor fixes the grid shape and the view's
 * pixel size, and onMeasure enforces that size. A caller sets apps and pageCount and calls
 * syncPages, which builds one SimpleCellLayout per page and fills it through syncPageItems. Each
 * cell is a CheckableTextView tagged with its AppInfo. A click goes to onClick, which toggles that
 * component in selectedComponents, updates the check mark and refreshes the host activity's title
 * through updateTitle.
 */
package launcher.novel.launcher.app.folder;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import launcher.novel.launcher.app.FastBitmapDrawable;
import launcher.novel.launcher.app.LauncherModel;
import launcher.novel.launcher.app.PagedView;
import launcher.novel.launcher.app.pageindicators.PageIndicatorDots;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.widget.CheckableTextView;

import unnamed.AppInfo;
import unnamed.IndexCallback;
import unnamed.AppComponentHolder;
import unnamed.DensityUtils;

public class SimpleAllAppsView extends PagedView<PageIndicatorDots> implements View.OnClickListener {
    public static final int EMPTY_FLAG = 0;

    /**
     * Pixel size of the full cell grid, set once in the constructor; onMeasure adds padding to
     * these and measures exactly, so the parent's size hints are ignored.
     */
    public final int totalWidth;
    public final int totalHeight;
    public final LauncherModel model;

    /**
     * AppInfo items in display order; syncPageItems and updateTitle read it without a null check,
     * so it must be set before either runs.
     */
    public ArrayList apps;
    /**
     * Selected ComponentNames in the order they were ticked; each cell's checked state is read
     * from here, so choices survive page rebuilds.
     */
    public final LinkedHashSet selectedComponents;
    /**
     * Receives every scroll change from onScrollChanged, so it must be set before the view can
     * scroll.
     */
    public IndexCallback pageIndicator;
    /**
     * Number of pages syncPages builds, not derived from apps here; for example 20 apps on a 4 by
     * 4 portrait grid need 2 pages to all appear.
     */
    public int pageCount;
    public LinearLayout cellLayout;
    /**
     * Optional host that shows the selection count; while null, updateTitle only refreshes
     * appCount.
     */
    public AppsSelectActivity activity = null;
    public int appCount;

    public SimpleAllAppsView(final Context context, final AttributeSet attr) {
        this(context, attr, EMPTY_FLAG);
    }

    public SimpleAllAppsView(final Context context, final AttributeSet attr, final int defStyle) {
        super(context, attr, EMPTY_FLAG);
        allowOverScroll = false;
        int columnCount;
        int rowCount;
        final AppComponentHolder holder = AppComponentHolder.getInstance(context);
        model = holder.model;
        setAlwaysDrawnWithCacheEnabled(false);
        final PackageManager packageManager = context.getPackageManager();
        final HashMap addedPackageNames = new HashMap<>();
        selectedComponents = new LinkedHashSet<>();
        // Grid shape is 4 columns by 2 rows in landscape, 4 by 4 otherwise, and 7 by 4 on tablets
        // in either orientation; syncPages repeats these rules per page, so both places must
        // change together.
        final int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            columnCount = 4;
            rowCount = 2;
        } else {
            columnCount = 4;
            rowCount = 4;
        }
        boolean tablet = getResources()
                .getBoolean(R.bool.is_tablet);
        if (tablet) {
            columnCount = 7;
            rowCount = 4;
        }
        final Resources res = getContext().getResources();
        final int cellWidth = res.getDimensionPixelSize(R.dimen.folder_select_cell_width);
        final int cellHeight = res.getDimensionPixelSize(R.dimen.folder_select_cell_height);
        // For a portrait phone this gives totalWidth = 4 × folder_select_cell_width and
        // totalHeight = 4 × folder_select_cell_height.
        totalWidth = columnCount * cellWidth;
        totalHeight = rowCount * cellHeight;
    }

    @Override
    public final void syncPageItems(final int index, final boolean immediate) {
        // Rebuilds one page from scratch: its old cells are dropped, then one cell is made for
        // each app that falls on this page.
        final SimpleCellLayout layout = (SimpleCellLayout) getChildAt(index);
        layout.removeAllViewsInLayout();
        final int countX = layout.columnCount;
        final int countY = layout.rowCount;
        // With a 4 by 4 grid there are 16 cells per page, so page 2 starts at app 32 and stops
        // after app 47 or after the last app, whichever comes first; the last page may be partly
        // empty.
        final int startIndex = index * (countX * countY);
        final SimpleAllAppsView parent = layout.allApps;
        final List apps = parent.apps;
        final Set selectedComponents = parent.selectedComponents;
        for (int i = startIndex, end = Math.min(startIndex + (countX * countY), apps.size()); i < end; i++) {
            final int bindIndex = i - startIndex;
            final int cellX = bindIndex % countX;
            // Cells fill row by row, so bindIndex 5 on a 4-column grid lands at cellX 1, cellY 1.
            final int cellY = bindIndex / countX;
            // bindIndex plus the page offset equals i, the app's position in the list.
            final AppInfo appInfo = (AppInfo) apps.get(bindIndex + (index * (countX * countY)));
            final CheckableTextView appView = new CheckableTextView(layout.getContext());
            appView.checkOnClick = false;
            appView.setGravity(Gravity.CENTER_HORIZONTAL);
            appView.setMaxLines(1);
            appView.setEllipsize(TextUtils.TruncateAt.END);
            final Resources res = layout.getContext().getResources();
            // Selection mark, scaled to 17dp wide
            final Bitmap bm = BitmapFactory.decodeResource(res,
                    R.drawable.folder_select).copy(Bitmap.Config.ARGB_8888, true);
            final float width = bm.getWidth();
            final float newWidth = DensityUtils.pxFromDp(17.0F, res.getDisplayMetrics());
            // Scaling both axes by newWidth / width keeps the mark's aspect ratio.
            final float scaleWidth = newWidth / width;
            final Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleWidth);
            final Bitmap bm2 = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            final BitmapDrawable indicator = new BitmapDrawable(appView.getContext().getResources(), bm2);
            appView.indicator = indicator;
            // App icon, scaled to 48dp wide
            Bitmap iconBitmap = appInfo.iconBitmap;
            Bitmap targetIcon = iconBitmap;
            float targetWidth = (float) DensityUtils.pxFromDp(48.0F, layout.getContext().getResources().getDisplayMetrics());
            // One width-based factor scales both axes; for example a 96px-wide icon, with 48dp at
            // 144px on a 3x screen, gets a factor of 1.5.
            float scaleFactor = targetWidth / (float) appInfo.iconBitmap.getWidth();
            Matrix matrix1 = new Matrix();
            matrix1.postScale(scaleFactor, scaleFactor);
            targetIcon = Bitmap.createBitmap(targetIcon, 0, 0, targetIcon.getWidth(), targetIcon.getHeight(), matrix1, true);
            Drawable icon = new FastBitmapDrawable(0, targetIcon);
            appView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            appView.setText(appInfo.title);
            appView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            appView.setTextColor(AppsSelectActivity.titleTextColor);
            // Clicks go to this view's onClick, which finds the app through the tag set below.
            appView.setOnClickListener(parent);
            // The checked state comes from the selection set, so pages rebuilt by syncPages show
            // earlier choices.
            appView.setChecked(selectedComponents.contains(appInfo.componentName));
            appView.setPadding(0, 20, 0, 0);
            appView.setTag(appInfo);
            final Typeface typeface = AppsSelectActivity.typeface;
            if (typeface != null) {
                appView.setTypeface(typeface, AppsSelectActivity.typefaceStyle);
            }
            final SimpleCellLayout.LayoutParams lp = new SimpleCellLayout.LayoutParams(-1, -1);
            lp.cellX = cellX;
            lp.cellY = cellY;
            // Only cells that lie inside the grid are added.
            if (cellX >= 0 && cellX <= countX - 1 && cellY >= 0 && cellY <= countY - 1) {
                layout.addView(appView, lp);
            }
        }
    }

    @Override
    public final void syncPages() {
        // All pages are dropped first, so calling this again replaces the pages instead of adding
        // more.
        removeAllViews();
        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final Context context = getContext();
        // One cell layout per page
        for (int i = 0; i < pageCount; i++) {
            final SimpleCellLayout cll = new SimpleCellLayout(context, this);
            cll.allApps = this;
            final Resources res = context.getResources();
            cll.cellWidth = res.getDimensionPixelSize(R.dimen.folder_select_cell_width);
            cll.cellHeight = res.getDimensionPixelSize(R.dimen.folder_select_cell_height);
            final int orientation = cll.getResources().getConfiguration().orientation;
            final boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
            // Each page uses the constructor's grid rules, which keeps totalWidth and totalHeight
            // equal to one page of cells.
            cll.columnCount = 4;
            cll.rowCount = landscape ? 2 : 4;
            boolean tablet = cll.getResources()
                    .getBoolean(R.bool.is_tablet);
            if (tablet) {
                cll.columnCount = 7;
                cll.rowCount = 4;
            }
            final AppComponentHolder holder = AppComponentHolder.getInstance(context);
            holder.iconCache.loadThemeSettings();
            addView(cll, lp);
            // syncPageItems finds the page by index through getChildAt, so the page must be added
            // before it is filled.
            syncPageItems(i, true);
        }
    }

    public final void updateTitle() {
        // The title template receives the selected count first and the total count second.
        final int appCount = this.appCount = apps.size();
        final int selectedCount = selectedComponents.size();

        if (activity != null) {
            final String template = activity.getString(R.string.apps_select_activity_title);
            activity.titleView.setText(String.format(template, Integer.valueOf(selectedCount), Integer.valueOf(appCount)));

        }
    }

    @Override
    public final void onClick(final View v) {
        final Object tag = v.getTag();
        if (tag instanceof AppInfo) {
            final AppInfo appInfo = (AppInfo) tag;
            final ComponentName cmp = appInfo.componentName;
            final Set selectedComponents = this.selectedComponents;
            // Clicking toggles membership; because the set compares ComponentNames, apps with the
            // same component share one selection.
            if (selectedComponents.contains(cmp)) {
                selectedComponents.remove(cmp);
            } else {
                selectedComponents.add(cmp);
            }
            // The check is set from the set after the toggle, so the cell shows what the set now
            // holds.
            if (v instanceof CheckableTextView) {
                ((CheckableTextView) v).setChecked(selectedComponents.contains(cmp));
            }
            updateTitle();
        }
    }

    // Fixed size: the whole cell grid plus padding
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(totalWidth + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(totalHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
    }

    @Override
    public final void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Passes the new horizontal offset and the largest possible scroll offset to the
        // indicator.
        pageIndicator.onPageScrolled(l, maxScrollX);
    }
}
