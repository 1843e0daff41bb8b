package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import com.tortadex.edit.EditActivity;
import com.tortadex.picmotion.PicMotionActivity;
import com.tortadex.preview.PreviewActivity;
import com.tortadex.video.CustomVideoSelectorActivity;
import com.tortadex.wallpaper.TopLikeRecyclerView;
import com.tortadex.wallpaper.WallpaperItem;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

/**
 * Binds a mixed list whose entries carry view types 1, 2, 4, 8, 16, 32, 64 and 128, and routes
 * each click by the tapped entry's type.
 */
public final class WallpaperListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Activity activity;
    public EventRequest dataHolder;
    public RequestOptions requestOptions;

    @Override
    public final int getItemCount() {
        return ((ArrayList) this.dataHolder.payload).size();
    }

    @Override
    public final int getItemViewType(int position) {
        return ((WallpaperListEntry) ((ArrayList) this.dataHolder.payload).get(position)).viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int likes;
        RequestOptions requestOptions = this.requestOptions;
        EventRequest eventRequest = this.dataHolder;
        Activity activity = this.activity;
        View view = viewHolder.itemView;
        // The position is stored as the view's tag because onClick reads the entry from the tag,
        // not from the adapter. It reflects the most recent bind.
        view.setTag(Integer.valueOf(position));
        view.setOnClickListener(this);
        if (viewHolder instanceof WallpaperViewHolder2) {
            int itemViewType = getItemViewType(position);
            // Types 128 and 64 are fixed tiles with a local placeholder. The prime badge is made
            // INVISIBLE so it keeps its space, and the like row is made GONE.
            if (itemViewType == 128) {
                WallpaperViewHolder2 holder = (WallpaperViewHolder2) viewHolder;
                Glide.with(activity).load(R.drawable.ic_random_geometric_pre).
                        transition(DrawableTransitionOptions.withCrossFade()).
                        apply(requestOptions).into(holder.imageView);
                View primeIconView = holder.primeIconView;
                if (primeIconView != null) {
                    primeIconView.setVisibility(4);
                }
                holder.likeContainer.setVisibility(8);
            } else if (itemViewType == 64) {
                WallpaperViewHolder2 holder = (WallpaperViewHolder2) viewHolder;
                Glide.with(activity).load(R.drawable.ic_photo_live_recommend_pre).
                        transition(DrawableTransitionOptions.withCrossFade()).
                        apply(requestOptions).into(holder.imageView);
                View primeIconView = holder.primeIconView;
                if (primeIconView != null) {
                    primeIconView.setVisibility(4);
                }
                holder.likeContainer.setVisibility(8);
            } else {
                WallpaperViewHolder2 holder = (WallpaperViewHolder2) viewHolder;
                View likeContainer = holder.likeContainer;
                WallpaperItem wallpaperItem = ((WallpaperListEntry) ((ArrayList) eventRequest.payload).get(position)).item;
                Glide.with(activity).
                        load(wallpaperItem.thumbUrl).transition(DrawableTransitionOptions.withCrossFade()).
                        apply(requestOptions).into(holder.imageView);
                // The shown count adds one for a like stored on the device. For example, 41 likes
                // plus a local like shows 42.
                boolean isLiked = PrefsHelper.isLiked(activity, wallpaperItem.name);
                int baseLikes = wallpaperItem.likes;
                if (isLiked) {
                    likes = baseLikes + 1;
                } else {
                    likes = baseLikes;
                }
                holder.likesNumberView.setText("" + likes);
                View primeIconView = holder.primeIconView;
                if (primeIconView != null) {
                    // The badge is hidden only while the prime lock is on and the item is not
                    // prime. In every other case it is shown.
                    primeIconView.setVisibility((AdUtils.primeUser || wallpaperItem.prime) ? 0 : 4);
                }
                likeContainer.setVisibility(0);
                likeContainer.setSelected(isLiked);
                // A fresh listener is built on every bind, capturing this holder, item and
                // position.
                likeContainer.setOnClickListener(new WallpaperClickListener2(this, holder, wallpaperItem, position));
            }
        } else if (viewHolder instanceof WallpaperViewHolder) {
            ((ArrayList) eventRequest.payload).get(position);
            ((WallpaperViewHolder) viewHolder).nameView.setText(null);
        } else if (viewHolder instanceof TopLikeViewHolder) {
            TopLikeViewHolder topLikeViewHolder = (TopLikeViewHolder) viewHolder;
            topLikeViewHolder.viewAllView.setOnClickListener(new ViewAllClickListener(this, position));
            ArrayList wallpapers = ((WallpaperListEntry) ((ArrayList) eventRequest.payload).get(position)).wallpapers;
            TopLikeRecyclerView topLikeRecyclerView = topLikeViewHolder.recyclerView;
            topLikeRecyclerView.getClass();
            WallpaperAdapter2 wallpaperAdapter = topLikeRecyclerView.wallpaperAdapter;
            ArrayList items = wallpaperAdapter.items;
            // A null list leaves the nested adapter's previous items in place. Otherwise the
            // nested list is rebuilt from the first five entries.
            if (wallpapers != null) {
                items.clear();
                // Only the first five top liked wallpapers are shown.
                int min = Math.min(wallpapers.size(), 5);
                for (int index = 0; index < min; index++) {
                    items.add((WallpaperItem) wallpapers.get(index));
                }
                wallpaperAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Types 1, 16 and 32 share VideoViewHolder with different layouts, and types 2, 64 and 128
        // share the wallpaper_item layout. Any other type returns null. Views are inflated without
        // a parent.
        if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallpaper_diy_item, null);
            return new VideoViewHolder(view);
        } else if (viewType == 2 || viewType == 64 || viewType == 128) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallpaper_item, null);
            WallpaperViewHolder2 holder = new WallpaperViewHolder2(view);
            holder.imageView = (ImageView) view.findViewById(R.id.image_preview);
            holder.likesNumberView = (TextView) view.findViewById(R.id.likes_number);
            holder.likeContainer = view.findViewById(R.id.like_container);
            holder.primeIconView = view.findViewById(R.id.prime_icon);
            return holder;
        } else if (viewType == 4) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.top_like_view, null);
            TopLikeViewHolder topLikeViewHolder = new TopLikeViewHolder(view);
            topLikeViewHolder.recyclerView = (TopLikeRecyclerView) view.findViewById(R.id.recyclerview);
            topLikeViewHolder.viewAllView = view.findViewById(R.id.view_all);
            return topLikeViewHolder;
        } else if (viewType == 8) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallpaper_title_item, null);
            WallpaperViewHolder wallpaperViewHolder = new WallpaperViewHolder(view);
            wallpaperViewHolder.nameView = (TextView) view.findViewById(R.id.title);
            return wallpaperViewHolder;
        } else if (viewType == 16) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallpaper_video_item, null);
            return new VideoViewHolder(view);
        } else if (viewType != 32) {
            return null;
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallpaper_pic_motion_item, null);
            return new VideoViewHolder(view);
        }
    }

    @Override
    public final void onClick(View view) {
        EventRequest eventRequest = this.dataHolder;
        Activity activity = this.activity;
        Object tag = view.getTag();
        // Views without an Integer tag are ignored.
        if (!(tag instanceof Integer)) {
            return;
        }
        int position = ((Integer) tag).intValue();
        int viewType = ((WallpaperListEntry) ((ArrayList) eventRequest.payload).get(position)).viewType;
        // Types 4, 8 and 128 have no click action.
        if (viewType != 1) {
            if (viewType == 2) {
                WallpaperItem wallpaperItem = ((WallpaperListEntry) ((ArrayList) eventRequest.payload).get(position)).item;
                int type = wallpaperItem.type;
                // Wallpaper types 0 to 5 and 7 open the preview. Any other type only shows a
                // toast.
                if (type == 0 || type == 1 || type == 4 || type == 2 || type == 3 || type == 5 || type == 7) {
                    PreviewActivity.start(activity, wallpaperItem, false);
                } else {
                    Toast.makeText(activity, "Please download the latest version", 1).show();
                }
            } else if (viewType == 16) {
                CustomVideoSelectorActivity.start(activity);
            } else if (viewType == 32) {
                PicMotionActivity.start(activity);
            } else if (viewType == 64) {
                // Opens the package if it is installed. If it is missing or the launch throws, the
                // store page is opened instead.
                Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage("photowall.live.wallpaper");
                if (launchIntentForPackage != null) {
                    try {
                        activity.startActivity(launchIntentForPackage);
                        return;
                    } catch (Exception ignored) {
                    }
                }
                FileUtils.openAppStore(activity, "photowall.live.wallpaper");
            }
        } else {
            EditActivity.start(activity);
        }
    }
}
