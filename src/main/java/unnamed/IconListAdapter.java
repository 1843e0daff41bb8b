package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.MainActivity;

import java.util.List;

import launcher.novel.launcher.app.v2.R;

/**
 * The icon studio's app strip: every app with its own icon; tapping one makes it the app the
 * preview shows.
 */
public final class IconListAdapter extends RecyclerView.Adapter<IconListAdapter.Holder> {
    public final MainActivity activity;
    /**
     * Holds AppInfo2 objects. Anything else fails the cast in onBindViewHolder.
     */
    public final List apps;

    public IconListAdapter(MainActivity activity, List apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_studio_item, parent, false);
        // Each row is 72 dp wide and as tall as the strip. At density 2.625 that is 189 px, and
        // the cast truncates any fraction.
        view.setLayoutParams(new RecyclerView.LayoutParams((int) (72 * parent.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AppInfo2 app = (AppInfo2) this.apps.get(position);
        holder.icon.setImageBitmap(app.icon);
        holder.name.setText(app.title);
        // Selection is by object identity. loadedState must hold the same AppInfo2 instance as the
        // list for its row to show as selected.
        holder.itemView.setSelected(app == this.activity.loadedState.getValue());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the tapped app to loadedState. Whatever observes it decides what the
                // preview shows.
                IconListAdapter.this.activity.loadedState.setValue(app);
            }
        });
    }

    /** One app's views. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.item_icon);
            this.name = itemView.findViewById(R.id.item_name);
        }
    }
}
