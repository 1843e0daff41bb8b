package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

/**
 * The usage list of one day: each app's icon, label and time in hours and minutes.
 */
public final class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.Holder> {
    /**
     * A raw list of UsageRecord. Each element is cast when it is bound.
     */
    public ArrayList records = new ArrayList();

    @Override
    public int getItemCount() {
        return this.records.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_usage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        UsageRecord record = (UsageRecord) this.records.get(position);
        PackageManager packageManager = holder.itemView.getContext().getPackageManager();
        try {
            // record.label is used as a package name, to look up the app's real label and icon.
            ApplicationInfo info = packageManager.getApplicationInfo(record.label, 0);
            holder.name.setText(packageManager.getApplicationLabel(info));
            holder.icon.setImageDrawable(packageManager.getApplicationIcon(info));
        } catch (PackageManager.NameNotFoundException e) {
            // An app removed since: its package stands for its name.
            holder.name.setText(record.label);
            // Cleared so that a recycled row does not keep the previous app's icon.
            holder.icon.setImageDrawable(null);
        }
        // usageTime is in milliseconds and leftover seconds are dropped. For example, 9,000,000 ms
        // is 150 minutes, shown as 2 hours and 30 mins.
        long minutes = record.usageTime / 60000L;
        holder.time.setText((minutes / 60) + " " + holder.itemView.getResources().getString(R.string.use_hour) + " "
                + (minutes % 60) + " " + holder.itemView.getResources().getString(R.string.use_mins));
    }

    /** One app's views. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView time;

        public Holder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.usage_icon);
            this.name = itemView.findViewById(R.id.usage_name);
            this.time = itemView.findViewById(R.id.usage_time);
        }
    }
}
