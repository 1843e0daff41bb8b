package unnamed;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solririo.setting.preferences.preferences.prefs.MDPrefSpinnerView;

/**
 * The entries of a spinner preference row's drop-down list; a tap picks the entry and closes the
 * list as confirmed, so the row saves it.
 */
public final class PopupAdapter extends RecyclerView.Adapter<SettingsViewHolder> {
    public final MDPrefSpinnerView view;

    public PopupAdapter(MDPrefSpinnerView view) {
        this.view = view;
    }

    @Override
    public final int getItemCount() {
        // No entries gives an empty list rather than a failure.
        return view.entries == null ? 0 : view.entries.length;
    }

    @Override
    public final SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(view.getContext()).inflate(view.itemLayout, parent, false);
        return new SettingsViewHolder(row);
    }

    @Override
    public final void onBindViewHolder(SettingsViewHolder holder, int position) {
        if (holder.title != null) {
            holder.title.setText(view.entries[position]);
        }
        if (holder.summary != null) {
            CharSequence[] summaries = view.entrySummaries;
            // Summaries may be shorter than entries; a position past their end hides the summary
            // instead of throwing.
            boolean hasSummary = summaries != null && summaries.length > position;
            holder.summary.setText(hasSummary ? summaries[position] : null);
            holder.summary.setVisibility(hasSummary ? View.VISIBLE : View.GONE);
        }
        if (holder.icon != null) {
            // Icons follow the same rule: a missing icon hides the view.
            boolean hasIcon = view.entryIcons != null && view.entryIcons.length > position;
            holder.icon.setImageDrawable(hasIcon ? view.entryIcons[position] : null);
            holder.icon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
        }
        if (holder.checkBox != null) {
            holder.checkBox.setChecked(position == view.selectedIndex);
        }
        // The current choice is marked through both the check box and the row's selected state.
        holder.itemView.setSelected(position == view.selectedIndex);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, not the bound one, because rows move when they
            // are rebound; NO_POSITION means the row is on its way out, so the click is ignored.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            view.selectedIndex = index;
            // This is set before dismiss, so whatever handles the dismiss sees a positive result
            // together with the new index.
            view.dialogResult = DialogInterface.BUTTON_POSITIVE;
            if (view.dialog != null) {
                view.dialog.dismiss();
            }
        });
    }
}
