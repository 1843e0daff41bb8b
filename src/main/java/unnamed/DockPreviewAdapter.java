package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * The dock of the running launcher in the dock background preview: the icon and label of each dock
 * position, as the launcher last laid them out (Launcher.dockIcons / dockLabels, keyed by
 * position).
 */
public final class DockPreviewAdapter extends RecyclerView.Adapter<DockPreviewAdapter.Holder> {
    /**
     * Not set here; it must be assigned before the first onCreateViewHolder.
     */
    public Context context;
    /**
     * Keyed by dock position as Integer. The item count comes from icons alone.
     */
    public HashMap icons = new HashMap();
    public HashMap labels = new HashMap();

    /** One dock position: its icon above its label. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;

        public Holder(LinearLayout view, ImageView icon, TextView label) {
            super(view);
            this.icon = icon;
            this.label = label;
        }
    }

    @Override
    public int getItemCount() {
        // Positions must run from 0 to size-1 with no gaps, since onBindViewHolder looks up each
        // row by its position.
        return icons.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // dp sizes are converted by density: at density 2, the 6 dp padding is 12 px and the 48 dp
        // icon 96 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        int pad = (int) (6 * density);
        item.setPadding(0, pad, 0, pad);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(context);
        int size = (int) (48 * density);
        item.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView label = new TextView(context);
        // Kept to one line with an ellipsis, so long labels do not make some rows taller.
        label.setSingleLine(true);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        item.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(item, icon, label);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // position boxes to Integer, matching the keys. A missing or non-Drawable value clears the
        // image, so a recycled row shows no old icon.
        Object icon = icons.get(position);
        holder.icon.setImageDrawable(icon instanceof Drawable ? (Drawable) icon : null);
        // Same rule as the icon: a missing or non-text label clears the text.
        Object label = labels.get(position);
        holder.label.setText(label instanceof CharSequence ? (CharSequence) label : null);
    }
}
