package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.fragment.BaseFragment;

import launcher.novel.launcher.app.v2.R;

/**
 * The grid of an icon studio page: shows the page's options and hands a tapped one to the page's
 * listener.
 */
public final class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.Holder> {
    public final BaseFragment fragment;
    /** Forwards to the page's listener, which the page sets in its constructor. */
    public final OnOptionSelectedListener listener;

    public OptionAdapter(BaseFragment fragment) {
        this.fragment = fragment;
        // Reads fragment.listener at each tap, not at construction, so a listener the page sets
        // later still gets the tap.
        this.listener = new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(Option option) {
                OptionAdapter.this.fragment.listener.onOptionSelected(option);
            }
        };
    }

    @Override
    public int getItemCount() {
        // Reads the page's list live; after changing the list, call a notify method.
        return this.fragment.items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_icon_edit_option_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Option option = this.fragment.items.get(position);
        holder.icon.setImageResource(option.iconRes);
        holder.name.setText(option.name);
        // A new click listener on every bind, so a recycled holder reports the option it shows
        // now.
        holder.itemView.setOnClickListener(new GestureClickListener(this, 3, option));
    }

    /** One option's views. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.option_icon);
            this.name = itemView.findViewById(R.id.option_name);
        }
    }
}
