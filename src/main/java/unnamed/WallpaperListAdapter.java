/*
 * Feeds a RecyclerView in one of two roles, chosen by whether mineView is set. In the list role it
 * reads WallpaperListEntry rows from dataHolder.payload and makes a holder per viewType. It binds
 * thumbnails with Glide and requestOptions, and routes taps by the row's viewType to the preview,
 * editor, video, motion or app-launch screens. In the Mine role it binds and opens tiles from
 * mineView.localWallpapers through bindMineTile and openMineTile. Each bound item view carries its
 * position as an Integer tag and this adapter as its click listener, which is how onClick finds
 * the row.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import com.tortadex.edit.EditActivity;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.tortadex.picmotion.PicMotionActivity;
import com.tortadex.preview.PreviewActivity;
import com.tortadex.video.CustomVideoSelectorActivity;
import com.tortadex.wallpaper.TopLikeRecyclerView;
import com.tortadex.wallpaper.WallpaperItem;

import java.io.File;
import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

public final class WallpaperListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Activity activity;
    public EventRequest dataHolder;
    public RequestOptions requestOptions;
    /**
     * Second role: the tiles of Mine › Wallpaper (the view's localWallpapers): each saved
     * wallpaper opens the set-wallpaper screen, "Local" the gallery picker and "Other" the
     * wallpaper pickers of other apps. Null in the first role.
     */
    public MineWallpaperView mineView;
    /**
     * Built by the Mine constructor with the resource column count; nothing here attaches it or
     * itemDecoration to a view.
     */
    public GridLayoutManager layoutManager;
    public GridSpacingItemDecoration itemDecoration;

    /**
     * Leaves activity, dataHolder and requestOptions null. The list role reads all three, so they
     * must be assigned before the adapter is used.
     */
    public WallpaperListAdapter() {
    }

    public WallpaperListAdapter(MineWallpaperView mineView, Activity activity) {
        this.mineView = mineView;
        this.activity = activity;
        int columns = activity.getResources().getInteger(R.integer.theme_gire_wallpaper_column);
        this.layoutManager = new GridLayoutManager(activity, columns);
        this.itemDecoration = new GridSpacingItemDecoration(columns,
                (int) activity.getResources().getDimension(R.dimen.theme_item_list_padding_start_end));
    }

    @Override
    public final int getItemCount() {
        // In the Mine role dataHolder is never read, so it may stay null.
        if (this.mineView != null) {
            return this.mineView.localWallpapers.size();
        }
        return ((ArrayList) this.dataHolder.payload).size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (this.mineView != null) {
            // Every Mine tile uses the single tile layout, so the view type is fixed at 0.
            return 0;
        }
        return ((WallpaperListEntry) ((ArrayList) this.dataHolder.payload).get(position)).viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (this.mineView != null) {
            bindMineTile(viewHolder, position);
            return;
        }
        int likes;
        RequestOptions requestOptions = this.requestOptions;
        EventRequest eventRequest = this.dataHolder;
        Activity activity = this.activity;
        View view = viewHolder.itemView;
        // onClick reads this position tag back. It is set on every bind because holders are reused
        // for other positions.
        view.setTag(Integer.valueOf(position));
        view.setOnClickListener(this);
        if (viewHolder instanceof WallpaperViewHolder2) {
            int itemViewType = getItemViewType(position);
            // Types 128 and 64 are fixed tiles showing bundled drawables. They hide the prime icon
            // and the like counter.
            if (itemViewType == 128) {
                WallpaperViewHolder2 holder = (WallpaperViewHolder2) viewHolder;
                Glide.with(activity).load(R.drawable.ic_random_geometric_pre).
                        transition(DrawableTransitionOptions.withCrossFade()).
                        apply(requestOptions).into(holder.imageView);
                View primeIconView = holder.primeIconView;
                if (primeIconView != null) {
                    // 4 is View.INVISIBLE, so the icon keeps its space in the layout.
                    primeIconView.setVisibility(4);
                }
                holder.likeContainer.setVisibility(View.GONE);
            } else if (itemViewType == 64) {
                WallpaperViewHolder2 holder = (WallpaperViewHolder2) viewHolder;
                Glide.with(activity).load(R.drawable.ic_photo_live_recommend_pre).
                        transition(DrawableTransitionOptions.withCrossFade()).
                        apply(requestOptions).into(holder.imageView);
                View primeIconView = holder.primeIconView;
                if (primeIconView != null) {
                    primeIconView.setVisibility(4);
                }
                holder.likeContainer.setVisibility(View.GONE);
            } else {
                WallpaperViewHolder2 holder = (WallpaperViewHolder2) viewHolder;
                View likeContainer = holder.likeContainer;
                WallpaperItem wallpaperItem = ((WallpaperListEntry) ((ArrayList) eventRequest.payload).get(position)).item;
                Glide.with(activity).
                        load(wallpaperItem.thumbUrl).transition(DrawableTransitionOptions.withCrossFade()).
                        apply(requestOptions).into(holder.imageView);
                // The count shown is the item's stored likes plus one when PrefsHelper reports it
                // liked, so 41 stored and liked shows 42.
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
                    // The icon is shown (0 is View.VISIBLE) for every item when AdUtils.primeUser
                    // is true, otherwise only for prime items.
                    primeIconView.setVisibility((AdUtils.primeUser || wallpaperItem.prime) ? 0 : 4);
                }
                likeContainer.setVisibility(View.VISIBLE);
                likeContainer.setSelected(isLiked);
                // A new listener is made on each bind, carrying the current holder, item and
                // position, so a recycled holder acts on its new item.
                likeContainer.setOnClickListener(new WallpaperClickListener2(this, holder, wallpaperItem, position));
            }
        } else if (viewHolder instanceof WallpaperViewHolder) {
            ((ArrayList) eventRequest.payload).get(position);
            ((WallpaperViewHolder) viewHolder).nameView.setText(null);
        } else if (viewHolder instanceof TopLikeViewHolder) {
            TopLikeViewHolder topLikeViewHolder = (TopLikeViewHolder) viewHolder;
            topLikeViewHolder.viewAllView.setOnClickListener(new ViewAllClickListener(this, position));
            // When the row has no wallpapers list, the inner adapter keeps whatever it showed
            // before.
            ArrayList wallpapers = ((WallpaperListEntry) ((ArrayList) eventRequest.payload).get(position)).wallpapers;
            TopLikeRecyclerView topLikeRecyclerView = topLikeViewHolder.recyclerView;
            topLikeRecyclerView.getClass();
            WallpaperAdapter2 wallpaperAdapter = topLikeRecyclerView.wallpaperAdapter;
            ArrayList items = wallpaperAdapter.items;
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
        if (this.mineView != null) {
            View tile = LayoutInflater.from(this.activity).inflate(R.layout.mine_wallpaper_item, viewGroup, false);
            return new RecyclerView.ViewHolder(tile) {
            };
        }
        // Only view types 1, 2, 4, 8, 16, 32, 64 and 128 get a holder; any other value returns
        // null. Types 1, 16 and 32 share VideoViewHolder with different layouts.
        if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallpaper_diy_item, null);
            return new VideoViewHolder(view);
        } else if (viewType == 2 || viewType == 64 || viewType == 128) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallpaper_item, null);
            // Types 2, 64 and 128 share one layout and holder; onBindViewHolder tells them apart
            // by type.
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
        if (this.mineView != null) {
            // In the Mine role the tag is cast without the Integer check used below, so this
            // relies on bindMineTile having set it.
            openMineTile((unnamed.WallpaperItem) this.mineView.localWallpapers.get((Integer) view.getTag()));
            return;
        }
        EventRequest eventRequest = this.dataHolder;
        Activity activity = this.activity;
        Object tag = view.getTag();
        // A view without an Integer position tag is ignored.
        if (!(tag instanceof Integer)) {
            return;
        }
        int position = ((Integer) tag).intValue();
        int viewType = ((WallpaperListEntry) ((ArrayList) eventRequest.payload).get(position)).viewType;
        // Only types 1, 2, 16, 32 and 64 react; a tap on type 4, 8 or 128 does nothing.
        if (viewType != 1) {
            if (viewType == 2) {
                WallpaperItem wallpaperItem = ((WallpaperListEntry) ((ArrayList) eventRequest.payload).get(position)).item;
                int type = wallpaperItem.type;
                // Item types 0 to 5 and 7 open the preview. Any other, such as 6 or 8, shows a
                // long toast instead.
                if (type == 0 || type == 1 || type == 4 || type == 2 || type == 3 || type == 5 || type == 7) {
                    PreviewActivity.start(activity, wallpaperItem, false);
                } else {
                    Toast.makeText(activity, "Please download the latest version", Toast.LENGTH_LONG).show();
                }
            } else if (viewType == 16) {
                CustomVideoSelectorActivity.start(activity);
            } else if (viewType == 32) {
                PicMotionActivity.start(activity);
            } else if (viewType == 64) {
                // If that package has a launch intent it is started. If the intent is missing or
                // starting it throws, FileUtils.openAppStore is called with the same package.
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

    /** Shows one tile of Mine › Wallpaper: a saved wallpaper's thumbnail, or a picker's name. */
    private void bindMineTile(RecyclerView.ViewHolder viewHolder, int position) {
        // This is unnamed.WallpaperItem, whose type is a String, not the imported WallpaperItem
        // with an int type.
        unnamed.WallpaperItem item = (unnamed.WallpaperItem) this.mineView.localWallpapers.get(position);
        View view = viewHolder.itemView;
        view.setTag(Integer.valueOf(position));
        view.setOnClickListener(this);
        ImageView image = view.findViewById(R.id.wallpaperitem);
        TextView label = view.findViewById(R.id.wallpaper_category_name);
        // Only "normal" tiles load a picture from item.path. Every other type shows a label and an
        // icon: "Local" gets the add icon, and any other value gets the Other label and the
        // default icon.
        if ("normal".equals(item.type)) {
            label.setVisibility(View.GONE);
            Glide.with(this.activity).load(new File(item.path)).placeholder(this.mineView.placeholderDrawable).into(image);
        } else {
            label.setVisibility(View.VISIBLE);
            label.setText("Local".equals(item.type) ? R.string.wallpaper_mine_local : R.string.wallpaper_mine_other);
            image.setImageResource("Local".equals(item.type) ? R.drawable.ic_wallpaper_add : R.drawable.ic_wallpaper_default_images);
        }
    }

    /**
     * A saved wallpaper opens the set-wallpaper screen with the stored picture (the thumbnail when
     * the picture is gone); "Local" opens the gallery picker, whose answer MineWallpaperView
     * handles (request code 1); "Other" lets the user choose another app's wallpaper picker.
     */
    private void openMineTile(unnamed.WallpaperItem item) {
        Activity activity = this.activity;
        if ("Local".equals(item.type)) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            activity.startActivityForResult(intent, 1);
            return;
        }
        if ("Other".equals(item.type)) {
            Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER),
                    activity.getString(R.string.wallpaper_mine_other));
            try {
                activity.startActivity(chooser);
            } catch (RuntimeException e) {
                Toast.makeText(activity, R.string.error_set_wallpaper_fail, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        File picture = new File(item.path);
        // listFiles returns null when baseDir is missing or not a directory, which keeps
        // item.path. Otherwise the first listed file whose name before the last dot equals
        // item.name wins. For the name "sunset", "sunset.jpg" matches, while "sunset" with no
        // extension and ".sunset" do not.
        File[] stored = new File(WallpaperUtils.baseDir).listFiles();
        if (stored != null) {
            for (File file : stored) {
                String fileName = file.getName();
                int dot = fileName.lastIndexOf('.');
                if (file.isFile() && dot > 0 && fileName.substring(0, dot).equals(item.name)) {
                    picture = file;
                    break;
                }
            }
        }
        Intent intent = new Intent(activity, WallpaperSetActivity.class);
        // The chosen picture reaches WallpaperSetActivity as a file: URI.
        intent.setData(Uri.fromFile(picture));
        activity.startActivityForResult(intent, 1);
    }
}
