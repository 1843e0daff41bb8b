package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.fragment.ThemePreviewConfigFragment;

import launcher.novel.launcher.app.v2.R;

/**
 * Pages of the customise panel's shape picker: each page is a grid of spanCount x pageRows shapes
 * of the fragment's list. Checking a shape gives the theme preview that shape (or, for one of the
 * theme's own, that set of icon layers) and reloads it; one shape stays checked across the pages.
 */
public final class PageChangeListener2 extends RecyclerView.Adapter<PageChangeListener2.PageHolder> {
    public final ThemePreviewConfigFragment fragment;

    public PageChangeListener2(ThemePreviewConfigFragment fragment) {
        this.fragment = fragment;
    }

    public final int pageSize() {
        return fragment.spanCount * fragment.pageRows;
    }

    @Override
    public final int getItemCount() {
        int size = fragment.shapeItems.size();
        // Rounds up: 20 shapes at 3 x 3 per page give 2 full pages plus one page of 2, so 3 pages.
        return size / pageSize() + (size % pageSize() > 0 ? 1 : 0);
    }

    @Override
    public final PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView page = new RecyclerView(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setLayoutManager(new GridLayoutManager(parent.getContext(), fragment.pageRows));
        return new PageHolder(page);
    }

    @Override
    public final void onBindViewHolder(PageHolder holder, int page) {
        ((RecyclerView) holder.itemView).setAdapter(new ShapeAdapter(this, page));
    }

    /** Makes the shape at {@code index} the one the preview uses. */
    public final void selectShape(int index, CompoundButton button) {
        ShapeItem item = (ShapeItem) fragment.shapeItems.get(index);
        IconThemeLoader state = fragment.themeState;
        // A named shape replaces the icon shape. An empty key clears the shape and, when the item
        // has one, switches to its set of icon layers.
        if (item.key.length() > 0) {
            state.setIconShape(AdIdHelper.shapeFromName(item.key));
        } else {
            state.setIconShape(null);
            if (item.iconBackSet != null) {
                state.iconBackSet = item.iconBackSet;
                // matchIndex falls back to 0 when the set is not in the list.
                state.matchIndex = Math.max(0, state.iconBackSets.indexOf(item.iconBackSet));
            }
        }
        fragment.setControlsEnabled(item.key);
        int previous = fragment.selectedIndex;
        fragment.selectedIndex = index;
        // Unchecks the previous choice's button unless it is the one just checked, so one shape
        // stays checked across pages.
        if (fragment.checkedButton != null && fragment.checkedButton != button) {
            fragment.checkedButton.setChecked(false);
        }
        fragment.checkedButton = button;
        // Pages are rebound only when the choice moved. Rebinding sets each button's checked state
        // from selectedIndex.
        if (previous != index) {
            notifyDataSetChanged();
        }
        // Reloads the preview only after the shape state and the selection are set.
        fragment.loadTheme();
    }

    /** One page of the grid of shapes. */
    public static final class PageHolder extends RecyclerView.ViewHolder {
        public PageHolder(RecyclerView page) {
            super(page);
        }
    }

    /** The shapes of one page. */
    public static final class ShapeAdapter extends RecyclerView.Adapter<ThemeFeedViewHolder> {
        public final PageChangeListener2 pages;
        public final int page;

        public ShapeAdapter(PageChangeListener2 pages, int page) {
            this.pages = pages;
            this.page = page;
        }

        @Override
        public final int getItemCount() {
            int start = page * pages.pageSize();
            // The last page holds the remainder: with 20 shapes at 9 per page, page 2 shows 20 -
            // 18 = 2.
            return Math.min(pages.pageSize(), pages.fragment.shapeItems.size() - start);
        }

        @Override
        public final ThemeFeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            IconShapeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.icon_shape_item, parent, false);
            ThemeFeedViewHolder holder = new ThemeFeedViewHolder(binding.getRoot());
            holder.binding = binding;
            return holder;
        }

        @Override
        public final void onBindViewHolder(ThemeFeedViewHolder holder, int position) {
            // The item's index in the whole list, not just on this page.
            final int index = page * pages.pageSize() + position;
            ThemePreviewConfigFragment fragment = pages.fragment;
            ShapeItem item = (ShapeItem) fragment.shapeItems.get(index);
            IconShapeItemBinding binding = (IconShapeItemBinding) holder.binding;
            CompoundButton button = binding.shapeButton;
            // The listener is cleared before setChecked, so binding a recycled button does not
            // call selectShape.
            button.setOnCheckedChangeListener(null);
            button.setText(item.label);
            Drawable icon = item.icon;
            if (icon == null && item.iconRes != 0) {
                icon = ResourcesCompat.getDrawable(button.getResources(), item.iconRes, null);
            }
            if (icon != null) {
                // For a screen 1080 px wide with 3 rows: 1080 * 0.9 / 3 * 0.45 = 145.8, so the
                // icon is 145 px square.
                int size = (int) (fragment.displayMetrics.widthPixels * 0.9 / fragment.pageRows * 0.45);
                icon.setBounds(0, 0, size, size);
                button.setCompoundDrawables(null, icon, null, null);
            }
            boolean checked = index == fragment.selectedIndex;
            button.setChecked(checked);
            if (checked) {
                // Remembered so that a later choice can uncheck it.
                fragment.checkedButton = button;
            }
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                    // Unchecking does nothing; only a check selects a shape.
                    if (isChecked) {
                        pages.selectShape(index, view);
                    }
                }
            });
        }
    }
}
