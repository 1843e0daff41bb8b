package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solririo.setting.preferences.preferences.prefs.MDPrefSummaryListBaseView;

import java.util.ArrayList;

/**
 * The choices of a list preference row's dialog. A tap on a choice selects it; in a single-choice
 * list without a confirm button the tap also closes the dialog as confirmed, so the row saves it.
 */
public final class ListAdapter2 extends RecyclerView.Adapter<SettingsViewHolder> {
    public final MDPrefSummaryListBaseView view;

    public ListAdapter2(MDPrefSummaryListBaseView view) {
        this.view = view;
    }

    public final ArrayList<ListItem> items() {
        // A missing list counts as empty. Adding to that fresh list changes nothing.
        return view.items == null ? new ArrayList<>() : (ArrayList<ListItem>) view.items;
    }

    @Override
    public final int getItemCount() {
        return items().size();
    }

    @Override
    public final SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(view.getContext()).inflate(view.itemLayout, parent, false);
        return new SettingsViewHolder(row);
    }

    @Override
    public final void onBindViewHolder(SettingsViewHolder holder, int position) {
        ListItem item = items().get(position);
        if (holder.title != null) {
            holder.title.setText(item.title);
        }
        if (holder.summary != null) {
            holder.summary.setText(item.summary);
            holder.summary.setVisibility(TextUtils.isEmpty(item.summary) ? View.GONE : View.VISIBLE);
        }
        if (holder.icon != null) {
            holder.icon.setImageDrawable(item.icon);
            holder.icon.setVisibility(item.icon == null ? View.GONE : View.VISIBLE);
        }
        if (holder.checkBox != null) {
            // A multiple-choice list ticks each item by its own flag. A single-choice list ticks
            // only the row at selectedIndex.
            holder.checkBox.setChecked(view.multiSelect ? item.selected : position == view.selectedIndex);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, since rows may have moved after binding. It is
            // NO_POSITION while the row is being removed.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            if (view.multiSelect) {
                ListItem clicked = items().get(index);
                clicked.selected = !clicked.selected;
                notifyItemChanged(index);
                return;
            }
            view.selectedIndex = index;
            // The whole list is refreshed so the previous choice loses its tick.
            notifyDataSetChanged();
            // With a confirm button, a tap only moves the tick, and the button saves it.
            if (view.positiveText == null && view.dialog != null) {
                // The result is set before dismiss, so the row sees the dialog as confirmed when
                // it closes.
                view.dialogResult = DialogInterface.BUTTON_POSITIVE;
                view.dialog.dismiss();
            }
        });
    }
}
