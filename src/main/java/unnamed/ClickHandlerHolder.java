package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.folder.FolderIcon;
import launcher.novel.launcher.app.touch.ItemClickHandler;
import launcher.novel.launcher.app.touch.ItemLongClickHandler;
import launcher.novel.launcher.app.v2.R;

/**
 * The drawer grid's adapter: one view per row of AlphabeticalAppsList. Icon rows take one grid
 * cell; header, divider and search rows take a whole grid row.
 */
public final class ClickHandlerHolder extends RecyclerView.Adapter<ClickHandlerHolder.RowHolder> {
    public static final int VIEW_TYPE_ICON = 2;
    public static final int VIEW_TYPE_EMPTY_SEARCH = 4;
    public static final int VIEW_TYPE_SEARCH_MARKET = 8;
    public static final int VIEW_TYPE_DIVIDER = 16;
    public static final int VIEW_TYPE_PREDICTION_ICON = 64;
    public static final int VIEW_TYPE_HEADER = 128;
    public static final int VIEW_TYPE_FOLDER = 256;
    /** Row types that fill one cell of the grid. */
    public static final int VIEW_TYPE_MASK_ICON = VIEW_TYPE_ICON | VIEW_TYPE_PREDICTION_ICON | VIEW_TYPE_FOLDER;

    public final Launcher launcher;
    public final AlphabeticalAppsList apps;
    public final LayoutInflater inflater;
    public final GridLayoutManager layoutManager;

    public ClickHandlerHolder(Context context, AlphabeticalAppsList apps) {
        this.launcher = Launcher.getLauncher(context);
        this.apps = apps;
        this.inflater = LayoutInflater.from(context);
        // GridLayoutManager rejects fewer than one span; the column count is read only here, so
        // later changes are not applied.
        int columns = Math.max(1, apps.columnCount);
        this.layoutManager = new GridLayoutManager(context, columns);
        this.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Non-icon rows span the whole row so headers and dividers never share it with
                // icons.
                return isViewType(getItemViewType(position), VIEW_TYPE_MASK_ICON) ? 1 : layoutManager.getSpanCount();
            }
        });
    }

    /**
     * True when viewType has a bit of mask set.
     */
    public static boolean isViewType(int viewType, int mask) {
        return (viewType & mask) != 0;
    }

    @Override
    public int getItemCount() {
        return apps.rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row must be an AdapterRow or this cast throws.
        return ((AdapterRow) apps.rows.get(position)).viewType;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case VIEW_TYPE_ICON:
            case VIEW_TYPE_PREDICTION_ICON: {
                BubbleTextView icon = (BubbleTextView) inflater.inflate(R.layout.all_apps_icon, parent, false);
                icon.setOnClickListener(ItemClickHandler.INSTANCE);
                icon.setOnLongClickListener(ItemLongClickHandler.INSTANCE);
                view = icon;
                break;
            }
            case VIEW_TYPE_FOLDER:
                // An empty frame; the folder icon is made on bind.
                view = new android.widget.FrameLayout(parent.getContext());
                break;
            case VIEW_TYPE_DIVIDER:
                view = inflater.inflate(R.layout.all_apps_divider, parent, false);
                break;
            default:
                // The header row (and the search rows, which this list never holds while no
                // search runs in it) take no space.
                view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                break;
        }
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        AdapterRow row = (AdapterRow) apps.rows.get(position);
        // Switches on the holder's type, which matches the row's because both come from
        // getItemViewType.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_ICON:
            case VIEW_TYPE_PREDICTION_ICON: {
                BubbleTextView icon = (BubbleTextView) holder.itemView;
                icon.applyFromAppInfo(row.appInfo);
                // A recycled view may still be activated from an earlier row.
                icon.setActivated(false);
                break;
            }
            case VIEW_TYPE_FOLDER: {
                ViewGroup frame = (ViewGroup) holder.itemView;
                // Holders are reused, so the previous folder icon must go before the new one is
                // added.
                frame.removeAllViews();
                FolderIcon folderIcon = FolderIcon.fromXml(R.layout.all_apps_folder_icon, launcher, frame, row.extraItem);
                folderIcon.setOnLongClickListener(ItemLongClickHandler.INSTANCE);
                frame.addView(folderIcon);
                break;
            }
            default:
                break;
        }
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(View itemView) {
            super(itemView);
        }
    }
}
