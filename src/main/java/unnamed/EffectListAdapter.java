/*
 * Shows LiveEffectItem entries as rows with icon and title, and a badge on the row whose name
 * equals selectedId. Each row's clickable frame carries its position as a tag. A click on an item
 * other than the selected one stores its name, rebinds every row so the badge moves, and then
 * tells the listener if one is set. Clicking the selected item does nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortadex.LiveEffectItem;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

public final class EffectListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public LiveEffectListener listener;

    /**
     * May be null; TextUtils.equals treats two nulls as equal, so a null id badges an item whose
     * name is also null.
     */
    public String selectedId;

    public final ArrayList items;

    public EffectListAdapter(final String selectedId, final ArrayList items) {
        this.selectedId = selectedId;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final AppItemViewHolder effectViewHolder = (AppItemViewHolder) viewHolder;
        effectViewHolder.appIcon.setImageResource(((LiveEffectItem) this.items.get(n)).imageRes);
        effectViewHolder.titleText.setText(((LiveEffectItem) this.items.get(n)).title);
        if (TextUtils.equals(this.selectedId, ((LiveEffectItem) this.items.get(n)).getName())) {
            effectViewHolder.badgeIcon.setVisibility(View.VISIBLE);
        } else {
            effectViewHolder.badgeIcon.setVisibility(View.GONE);
        }
        // Rewritten on every bind because a recycled holder can move to another position; onClick
        // reads this tag to find the item.
        effectViewHolder.checkedOverlay.setTag((Object) n);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.libe_live_particle_item_vertical, parent, false);
        final AppItemViewHolder effectViewHolder = new AppItemViewHolder(inflate);
        effectViewHolder.appIcon = (ImageView) inflate.findViewById(R.id.iv_item);
        effectViewHolder.badgeIcon = (ImageView)inflate.findViewById(R.id.iv_select);
        effectViewHolder.titleText = (TextView)inflate.findViewById(R.id.tv_item);
        effectViewHolder.checkedOverlay = inflate.findViewById(R.id.fl_item);
        // One adapter serves as click listener for every row, so the click handler tells rows
        // apart only by the tag.
        effectViewHolder.checkedOverlay.setOnClickListener((View.OnClickListener) this);
        return effectViewHolder;
    }

    @Override
    public final void onClick(final View view) {
        if (view.getId() == R.id.fl_item) {
            // The tag is the boxed position stored in onBindViewHolder.
            final int intValue = (int) view.getTag();
            final LiveEffectItem liveEffectItem = (LiveEffectItem) this.items.get(intValue);
            if (!TextUtils.equals(liveEffectItem.getName(), this.selectedId)) {
                this.selectedId = liveEffectItem.getName();
                // Rebinding all rows is what hides the old badge and shows the new one; the
                // listener is called only after selectedId is updated.
                this.notifyDataSetChanged();
                final LiveEffectListener listener = this.listener;
                if (listener != null) {
                    listener.onItemSelected(liveEffectItem);
                }
            }
        }
    }
}
