/*
 * Caches the image and title views of a RecyclerView item so binding code can reach them without
 * repeated lookups; a layout lacking either id leaves that field null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.v2.R;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {

    public final ImageView imageView;

    public final TextView titleView;

    public ItemViewHolder3(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.image);
        this.titleView = (TextView) view.findViewById(R.id.title);
    }
}
