package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.editIcon.EditInfoActivity;

/**
 * Grid of the icon editor's template entries ({@link EditInfoActivity#templateResIds}). The last
 * entry opens the image picker, the one before it the icon pack chooser, and every other entry
 * masks the current icon with that template shape.
 */
public final class IconTemplateAdapter extends RecyclerView.Adapter<IconTemplateAdapter.Holder> {

    public final EditInfoActivity activity;

    public IconTemplateAdapter(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        ImageView view = new ImageView(context);
        // At density 3 a row is 192 px high with 30 px padding.
        int size = (int) (64 * density);
        int padding = (int) (10 * density);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        view.setPadding(padding, padding, padding, padding);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setBackgroundResource(resolveSelectableBackground(context));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        // templateResIds must hold Integer drawable ids, or this cast throws.
        view.setImageResource((Integer) activity.templateResIds.get(position));
        view.setOnClickListener(holder);
    }

    @Override
    public int getItemCount() {
        return activity.templateResIds.size();
    }

    /** Runs the entry at position: picker, icon pack chooser, or template mask. */
    public void onEntryClicked(int position) {
        // Templates are positions 0 to count-3. With a count of 2 there are no templates; with 1
        // there is only the picker.
        int count = getItemCount();
        // getAdapterPosition gives -1 while the holder has no position; the tap is ignored.
        if (position < 0 || position >= count) {
            return;
        }
        if (position == count - 1) {
            if (activity.pickImageLauncher != null) {
                try {
                    // launch throws when no activity can pick images.
                    activity.pickImageLauncher.launch("image/*");
                } catch (Exception e) {
                    // No activity can pick images; nothing changes.
                }
            }
        } else if (position == count - 2) {
            EditInfoActivity.showThemePicker(activity);
        } else if ((activity.useAltBitmap ? activity.altBitmap : activity.defaultBitmap) != null) {
            EditInfoActivity.applyTemplate(activity, position);
        }
    }

    private static int resolveSelectableBackground(Context context) {
        android.util.TypedValue value = new android.util.TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        // This is 0 if the attribute does not resolve to a resource, and 0 leaves the view without
        // a background.
        return value.resourceId;
    }

    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            onEntryClicked(getAdapterPosition());
        }
    }
}
