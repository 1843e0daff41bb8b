/*
 * Feeds a RecyclerView with the app list held by a ChooseActivity. Each row shows the app title,
 * its icon or the activity's default icon, and a check box that is ticked when the app's
 * ComponentName is in the activity's selectedApps list. The adapter keeps no data of its own and
 * reads the activity's lists on every call, so changes there appear at the next bind. Each bind
 * hands row clicks to a fresh AppClickListener.
 */
package unnamed;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.extra.chose.ChooseActivity;

import java.util.ArrayList;
import java.util.Objects;

import launcher.novel.launcher.app.v2.R;

public final class ChooseAppAdapter extends RecyclerView.Adapter {
    public final ChooseActivity activity;

    public ChooseAppAdapter(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.activity.apps.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions, so an id stays with a row only while the list order does not
        // change.
        return (long) position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        ChooseActivity chooseActivity = this.activity;
        // A null entry at this position fails fast with NullPointerException, before any view is
        // touched.
        AppInfo2 appEntry = (AppInfo2) chooseActivity.apps.get(position);
        Objects.requireNonNull(appEntry);
        holder.titleView.setText(appEntry.title);
        Bitmap bitmap = appEntry.icon;
        // A recycled bitmap cannot be drawn, so it is treated the same as a missing icon.
        if (bitmap == null || bitmap.isRecycled()) {
            holder.iconView.setImageResource(chooseActivity.defaultIcon);
        } else {
            holder.iconView.setImageBitmap(appEntry.icon);
        }
        CompoundButton checkBox = holder.checkBox;
        ComponentName componentName = appEntry.componentName;
        Objects.requireNonNull(componentName);
        ArrayList arrayList = chooseActivity.selectedApps;
        boolean checked = false;
        // A null selection list means no row is checked.
        if (arrayList != null) {
            checked = arrayList.contains(componentName);
        }
        checkBox.setChecked(checked);
        View view = holder.itemView;
        // The row view is tagged with its entry. The new click listener replaces any listener left
        // from an earlier bind of this recycled view.
        view.setTag(appEntry);
        view.setOnClickListener(new AppClickListener(chooseActivity, holder, appEntry, this, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.choose_app_item_layout, viewGroup, false);
        Objects.requireNonNull(inflate);
        return new AppViewHolder(inflate);
    }
}
