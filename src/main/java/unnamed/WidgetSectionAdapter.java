/*
 * A RecyclerView adapter that shows one row per entry in mWidgetSections. Each row has a title
 * taken from the section's package item and a container whose even children are widget cells and
 * odd children are dividers. onBindViewHolder grows that container or hides its surplus children
 * to fit the section, then fills the cells. onViewRecycled clears the cells and cancels their
 * preview requests. setPreviewsEnabled copies its flag into each cell's previewDeferred on rows
 * already on screen; rows bound later get it in onBindViewHolder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.widget.WidgetCell;
import launcher.novel.launcher.app.widget.WidgetImageView;
import launcher.novel.launcher.app.widget.WidgetsFullSheet;

public final class WidgetSectionAdapter extends RecyclerView.Adapter {
    public final WidgetsFullSheet clickListener;
    public final WidgetsFullSheet longClickListener;
    /**
     * Copied into each bound cell's previewDeferred; when it turns false, a held deferred bitmap
     * is applied.
     */
    public boolean mPreviewsEnabled;
    public final LayoutInflater mInflater;
    public final WidgetPreviewStore mWidgetPreviewLoader;
    public final ArrayList mWidgetSections = new ArrayList();
    public final int sectionIndent;
    public final SectionDiffReporter sectionMapper;

    public WidgetSectionAdapter(Context context, LayoutInflater inflater, WidgetPreviewStore widgetPreviewLoader, IconCache2 iconCache, WidgetsFullSheet clickListener, WidgetsFullSheet longClickListener) {
        this.mInflater = inflater;
        this.mWidgetPreviewLoader = widgetPreviewLoader;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.sectionIndent = context.getResources().getDimensionPixelSize(R.dimen.widget_section_indent);
        this.sectionMapper = new SectionDiffReporter(iconCache, this);
    }

    @Override
    public final int getItemCount() {
        return this.mWidgetSections.size();
    }

    @Override
    public final long getItemId(int i) {
        // The id is just the position, so ids shift whenever sections are inserted or removed.
        return (long) i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WidgetRowViewHolder holder = (WidgetRowViewHolder) viewHolder;
        WidgetRowEntry section = (WidgetRowEntry) this.mWidgetSections.get(i);
        List list = section.widgets;
        ViewGroup viewGroup = holder.cellContainer;
        int size = list.size();
        // One cell per widget plus a divider between neighbouring cells
        int max = Math.max(0, list.size() - 1) + size;
        int childCount = viewGroup.getChildCount();
        if (max > childCount) {
            while (childCount < max) {
                LayoutInflater layoutInflater = this.mInflater;
                // Odd indices get dividers and even indices get cells; growing from the current
                // count keeps this order because existing children already follow it.
                if ((childCount & 1) == 1) {
                    layoutInflater.inflate(R.layout.widget_list_divider, viewGroup);
                } else {
                    // The cell is inflated unattached so its listeners are set before it is added;
                    // the divider above is attached by inflate itself.
                    WidgetCell widgetCell = (WidgetCell) layoutInflater.inflate(R.layout.widget_cell, viewGroup, false);
                    widgetCell.setOnClickListener(this.clickListener);
                    widgetCell.setOnLongClickListener(this.longClickListener);
                    viewGroup.addView(widgetCell);
                }
                childCount++;
            }
        } else if (max < childCount) {
            // Surplus children are hidden, not removed, so a later bind with more widgets reuses
            // them; the loop below shows only the ones it needs.
            while (max < childCount) {
                viewGroup.getChildAt(max).setVisibility(View.GONE);
                max++;
            }
        }
        holder.title.applyFrom(section.packageItem);
        for (int i2 = 0; i2 < list.size(); i2++) {
            // Widget i sits at child 2i with its divider at 2i - 1, e.g. widget 2 uses cell 4 and
            // divider 3.
            int i3 = i2 * 2;
            WidgetCell widgetCell2 = (WidgetCell) viewGroup.getChildAt(i3);
            widgetCell2.applyFromItem((WidgetItem) list.get(i2), this.mWidgetPreviewLoader);
            boolean lockedHelper = this.mPreviewsEnabled;
            // Acts only on a change; switching to false applies any held bitmap once and drops it.
            if (widgetCell2.previewDeferred != lockedHelper) {
                widgetCell2.previewDeferred = lockedHelper;
                if (!lockedHelper) {
                    Bitmap permanentBtnBmp = widgetCell2.deferredBitmap;
                    if (permanentBtnBmp != null) {
                        widgetCell2.applyPreview(permanentBtnBmp);
                        widgetCell2.deferredBitmap = null;
                    }
                }
            }
            // Called after deferral is settled, so the request sees the current setting.
            widgetCell2.ensurePreview();
            widgetCell2.setVisibility(View.VISIBLE);
            if (i2 > 0) {
                viewGroup.getChildAt(i3 - 1).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup viewGroup2 = (ViewGroup) this.mInflater.inflate(R.layout.widgets_list_row_view, viewGroup, false);
        // The cell list gets the section indent as start padding and 1 pixel of end padding.
        viewGroup2.findViewById(R.id.widgets_cell_list).setPaddingRelative(this.sectionIndent, 0, 1, 0);
        return new WidgetRowViewHolder(viewGroup2);
    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
        WidgetRowViewHolder holder = (WidgetRowViewHolder) viewHolder;
        // Returning true lets RecyclerView recycle the holder even while its views have transient
        // state.
        return true;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        WidgetRowViewHolder holder = (WidgetRowViewHolder) viewHolder;
        ViewGroup viewGroup = holder.cellContainer;
        int childCount = viewGroup.getChildCount();
        // Steps by 2 to visit only the cells, relying on the cell/divider alternation from
        // binding.
        for (int i = 0; i < childCount; i += 2) {
            WidgetCell cell = (WidgetCell) viewGroup.getChildAt(i);
            cell.widgetImage.animate().cancel();
            WidgetImageView image = cell.widgetImage;
            image.bitmap = null;
            image.badge = null;
            image.invalidate();
            cell.widgetName.setText(null);
            cell.widgetDims.setText(null);
            CancellationSignal cancellationSignal = cell.activeRequest;
            if (cancellationSignal != null) {
                cancellationSignal.cancel();
                cell.activeRequest = null;
            }
        }
    }

    public final void setPreviewsEnabled(RecyclerView recyclerView, boolean z) {
        this.mPreviewsEnabled = z;
        // Only rows currently attached are updated; unlike binding, cells are found by type, not
        // index parity.
        for (int childCount = recyclerView.getChildCount() - 1; childCount >= 0; childCount--) {
            WidgetRowViewHolder holder = (WidgetRowViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(childCount));
            for (int childCount2 = holder.cellContainer.getChildCount() - 1; childCount2 >= 0; childCount2--) {
                View childAt = holder.cellContainer.getChildAt(childCount2);
                if (childAt instanceof WidgetCell) {
                    WidgetCell widgetCell = (WidgetCell) childAt;
                    boolean loadSearchCorpus = this.mPreviewsEnabled;
                    if (widgetCell.previewDeferred != loadSearchCorpus) {
                        widgetCell.previewDeferred = loadSearchCorpus;
                        if (!loadSearchCorpus) {
                            Bitmap widgetCounts = widgetCell.deferredBitmap;
                            if (widgetCounts != null) {
                                widgetCell.applyPreview(widgetCounts);
                                widgetCell.deferredBitmap = null;
                            }
                        }
                    }
                }
            }
        }
    }
}
