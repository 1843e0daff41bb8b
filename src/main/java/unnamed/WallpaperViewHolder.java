/*
 * RecyclerView holder for a wallpaper row; nameView is not set here and must be assigned by
 * whoever creates it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
   public TextView nameView;

   public WallpaperViewHolder(View view) {
      super(view);
   }
}
