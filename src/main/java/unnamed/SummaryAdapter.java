package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.v2.R;

/**
 * The rows of a SummaryListDialog: title, summary (hidden when empty), icon (when given) and a
 * radio button that is checked on the selected row. A tap picks the row.
 */
public final class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.RowHolder> {
    public final SummaryListDialog dialog;

    public SummaryAdapter(SummaryListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getItemCount() {
        // A dialog without items shows no rows.
        return dialog.items == null ? 0 : dialog.items.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(dialog.rowLayoutRes, parent, false);
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(final RowHolder holder, int position) {
        ListItem item = (ListItem) dialog.items.get(position);
        holder.title.setText(item.title);
        holder.summary.setText(item.summary);
        // A summary that is null or empty hides its view.
        holder.summary.setVisibility(item.summary == null || item.summary.isEmpty() ? View.GONE : View.VISIBLE);
        // Visibility is set in both branches, because rows are recycled.
        if (item.icon != null) {
            holder.icon.setImageDrawable(item.icon);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        // While selectedIndex is -1, no row is checked.
        holder.radio.setChecked(position == dialog.selectedIndex);
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time, because the position captured at bind time may
                // be stale after changes.
                dialog.pick(holder.getAdapterPosition());
            }
        };
        holder.itemView.setOnClickListener(pick);
        // The radio button takes clicks itself, so it gets the same listener as the row.
        holder.radio.setOnClickListener(pick);
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView summary;
        public final ImageView icon;
        public final RadioButton radio;

        public RowHolder(View view) {
            super(view);
            // Each row layout must contain these four ids. A missing one leaves its field null.
            title = (TextView) view.findViewById(R.id.row_title);
            summary = (TextView) view.findViewById(R.id.row_summary);
            icon = (ImageView) view.findViewById(R.id.row_icon);
            radio = (RadioButton) view.findViewById(R.id.row_radio);
        }
    }
}
