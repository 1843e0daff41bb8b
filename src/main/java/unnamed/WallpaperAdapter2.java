/*
 * RecyclerView adapter showing wallpaper preview tiles. Each bound view carries its position as a
 * tag, and the adapter is the click listener for all of them. Two named items load bundled
 * drawables and, when clicked, launch a separate app or its store page. Other items load their
 * preview image, and a click opens PreviewActivity for known types or shows a toast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.tortadex.preview.PreviewActivity;
import com.tortadex.wallpaper.WallpaperItem;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

public final class WallpaperAdapter2 extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    public RequestManager requestManager;
    public ArrayList items;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent; the image height is then set explicitly below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_like_item, null);
        ImageViewHolder holder = new ImageViewHolder(view);
        ViewGroup.LayoutParams layoutParams = (holder.imageView = (ImageView) view.findViewById(R.id.image_preview))
                .getLayoutParams();
        // The shorter side comes from the view's metrics, while both 5dp gaps use the system
        // density.
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        // A third of the shorter screen side minus 5dp gaps, stretched to a 1.78 aspect ratio
        layoutParams.height = (int) (((Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels)
                - (int) (Resources.getSystem().getDisplayMetrics().density * 5.0F)) / 3
                - (int) (5.0F * Resources.getSystem().getDisplayMetrics().density)) * 1.78F);
        // Example: 1080x2340 px at density 3.0. 1080 - 15 = 1065, divided by 3 is 355, minus 15 is
        // 340, and 340 × 1.78 truncates to 605 px.
        return holder;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context context = this.context;
        // Falls back to Glide.with(context) on each bind when no request manager was set; the
        // fallback is not stored.
        RequestManager requestManager = this.requestManager != null ? this.requestManager : Glide.with(context);
        View itemView = holder.itemView;
        // The tag carries the bind-time position to onClick.
        itemView.setTag(position);
        itemView.setOnClickListener(this);
        // Holders of other types get only the tag and the click listener.
        if (holder instanceof ImageViewHolder) {
            ImageView imageView = ((ImageViewHolder) holder).imageView;
            WallpaperItem item = (WallpaperItem) items.get(position);
            // Both special names ignore item.preview and load bundled drawables; only the remote
            // preview gets a placeholder.
            if (TextUtils.equals("Photo_Wallpaper", item.name)) {
                requestManager.load(R.drawable.ic_photo_live_recommend_pre).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            } else if (TextUtils.equals("Geometry_Wallpaper", item.name)) {
                requestManager.load(R.drawable.ic_random_geometric_pre).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            } else {
                requestManager.load(item.preview).transition(DrawableTransitionOptions.withCrossFade()).placeholder(new PlaceholderDrawable(imageView)).into(imageView);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        Object tag = view.getTag();
        // Views without an Integer tag are ignored.
        if (tag instanceof Integer) {
            int position = (Integer) tag;
            WallpaperItem item = (WallpaperItem) this.items.get(position);
            if (TextUtils.equals("Photo_Wallpaper", item.name)) {
                // The store page opens when the app has no launch intent, or when starting the
                // intent throws.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage("photowall.live.wallpaper");
                if (intent != null) {
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        FileUtils.openAppStore(context, "photowall.live.wallpaper");
                    }
                } else {
                    FileUtils.openAppStore(context, "photowall.live.wallpaper");
                }
            } else if (TextUtils.equals("Geometry_Wallpaper", item.name)) {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.geometric.wallpaper");
                if (intent != null) {
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        FileUtils.openAppStore(context, "com.geometric.wallpaper");
                    }
                } else {
                    FileUtils.openAppStore(context, "com.geometric.wallpaper");
                }
            } else if (item.type == 0 || item.type == 1 || item.type == 4 || item.type == 2 || item.type == 3 || item.type == 5 || item.type == 7) {
                PreviewActivity.start(context, item, false);
            } else {
                Toast.makeText(context, "Please download the latest version", Toast.LENGTH_LONG).show();
            }
        }
    }
}
