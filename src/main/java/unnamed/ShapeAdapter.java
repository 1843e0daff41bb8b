package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.fragment.BackgroundShapeBottomSheetFragment;
import com.galnerel.edit.studio.views.PathView;

import launcher.novel.launcher.app.v2.R;

/**
 * The shapes of the background shape sheet, each drawn by its path; tapping one makes it the
 * background's shape.
 */
public final class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.Holder> {
    public final BackgroundShapeBottomSheetFragment fragment;

    public ShapeAdapter(BackgroundShapeBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return this.fragment.shapeIcons.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        PathView view = new PathView(parent.getContext(), null);
        // 56 dp in pixels; at density 2.625 that is 147, and a fraction is dropped.
        int side = (int) (56 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(side, side);
        // Each margin is an eighth of the side, 7 dp.
        params.setMargins(side / 8, side / 8, side / 8, side / 8);
        view.setLayoutParams(params);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final IconShape shape = (IconShape) this.fragment.shapeIcons.get(position);
        final String name = nameOf(shape);
        holder.view.path = shape.path.getPath();
        // Cleared so the view does not reuse a path cached for the shape it showed before.
        holder.view.cachedPath = null;
        // A shape is highlighted when its name equals the background's shape; a shape with no name
        // never is.
        boolean chosen = name != null && name.equals(this.fragment.getBackground().getShape());
        holder.view.setBackgroundColor(holder.view.getResources().getColor(chosen ? R.color.studio_accent : R.color.studio_placeholder, null));
        holder.view.invalidate();
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A shape with no name in shapeNames cannot be stored, so tapping it does nothing.
                if (name == null) {
                    return;
                }
                ShapeAdapter.this.fragment.getBackground().setShape(name);
                // Rebinds every row, so the old choice's highlight clears as well.
                ShapeAdapter.this.notifyDataSetChanged();
                // Tells the launcher to redraw icons in the new shape.
                BootStateHelper.sendUpdateIconsBroadcast(v.getContext());
            }
        });
    }

    /** The style's name of a shape of the sheet's list. */
    private String nameOf(IconShape shape) {
        // Searches on every bind; the first matching name wins.
        for (String name : this.fragment.shapeNames) {
            // == compares identity: only the same IconShape instance matches.
            if (AdIdHelper.shapeFromName(name) == shape) {
                return name;
            }
        }
        return null;
    }

    /** One shape. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final PathView view;

        public Holder(PathView view) {
            super(view);
            this.view = view;
        }
    }
}
