package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.galnerel.edit.studio.preview.IconPreviewFragment;

import java.util.concurrent.ExecutorService;

import launcher.novel.launcher.app.v2.R;

/**
 * Preview icons in a grid. In the quick setup it shows a home screen: the dock apps (the first
 * four icons) and, when wanted, the common apps, drawn in the chosen icon shape and size and in the
 * dark variant of the theme. In the icon studio it shows the submitted icons with their previews.
 */
public final class IconPreviewAdapter extends ListAdapter<Object, PreviewViewHolder> {

    /** Icons of the dock; the rest are the common apps. */
    public static final int DOCK_ICON_COUNT = 4;

    /**
     * Null in the quick setup, which uses the no-argument constructor; the icon studio needs it
     * for previews and tap handling.
     */
    public final IconPreviewFragment fragment;

    public Context context;
    public int[] iconResIds;
    public String[] iconLabels;
    public float iconScale = 1.0f;
    /** squircle, round_square, ios_roundsq or circle. */
    public String iconShape;
    public boolean showVariant;
    public boolean showCommonApps = true;
    /** Draws the icons off the main thread. */
    public ExecutorService executor;
    /** Hands the drawn icons back to the main thread. */
    public Handler handler;
    /** The icons as last drawn, by position. */
    public Bitmap[] rendered;

    public IconPreviewAdapter() {
        this(null);
    }

    public IconPreviewAdapter(IconPreviewFragment fragment) {
        super(new DiffUtil.ItemCallback<Object>() {
            @Override
            public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                // Identity: an equal but new object counts as a different item, so its contents
                // are never compared against the old one.
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.fragment = fragment;
    }

    /**
     * Draws the icons again with the current shape, size and variant, then shows them.
     */
    public void refresh() {
        // With no icons or context there is nothing to draw; the views are only bound again.
        if (iconResIds == null || context == null) {
            notifyDataSetChanged();
            return;
        }
        // The settings are copied so that a change while drawing cannot mix two styles in one
        // pass.
        final int[] resIds = iconResIds;
        final String shape = iconShape;
        final boolean variant = showVariant;
        // 48 dp in pixels; at density 2.75 this is 132.
        final int size = Math.round(48 * context.getResources().getDisplayMetrics().density);
        Runnable draw = new Runnable() {
            @Override
            public void run() {
                final Bitmap[] icons = new Bitmap[resIds.length];
                for (int i = 0; i < resIds.length; i++) {
                    icons[i] = drawIcon(context.getResources().getDrawable(resIds[i]), size, shape, variant);
                }
                Runnable show = new Runnable() {
                    @Override
                    public void run() {
                        // The array is swapped whole, so binding sees either the old icons or the
                        // new ones. With no handler this runs on the thread that drew them.
                        rendered = icons;
                        notifyDataSetChanged();
                    }
                };
                if (handler != null) {
                    handler.post(show);
                } else {
                    show.run();
                }
            }
        };
        // With no executor, or one that has shut down, the icons are drawn on the calling thread.
        if (executor != null && !executor.isShutdown()) {
            executor.execute(draw);
        } else {
            draw.run();
        }
    }

    /**
     * The icon drawn into a size x size square and cut to the shape; the dark variant dims it.
     * The icon size choice is applied to the views, as a scale.
     */
    public static Bitmap drawIcon(Drawable icon, int size, String shape, boolean darkVariant) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float iconSize = size;
        RectF bounds = new RectF(0, 0, size, size);
        Path path = new Path();
        if (TextUtils.equals(shape, "circle")) {
            path.addOval(bounds, Path.Direction.CW);
        } else if (TextUtils.equals(shape, "round_square")) {
            // The corner radius is a fraction of the side; at 132 px this gives 15.84 px. Any
            // shape name not listed falls through to the squircle.
            path.addRoundRect(bounds, iconSize * 0.12f, iconSize * 0.12f, Path.Direction.CW);
        } else if (TextUtils.equals(shape, "ios_roundsq")) {
            path.addRoundRect(bounds, iconSize * 0.225f, iconSize * 0.225f, Path.Direction.CW);
        } else {
            // squircle
            path.addRoundRect(bounds, iconSize * 0.32f, iconSize * 0.32f, Path.Direction.CW);
        }
        // The clip is set before the icon draws, so the icon is cut to the shape.
        canvas.clipPath(path);
        icon.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        icon.draw(canvas);
        if (darkVariant) {
            // SRC_ATOP darkens only pixels already drawn, so the corners outside the shape stay
            // transparent. 0x66 is 40% black.
            canvas.drawColor(Color.argb(0x66, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        }
        return bitmap;
    }

    @Override
    public int getItemCount() {
        // The icon studio counts the list that was submitted.
        if (iconResIds == null) {
            return super.getItemCount();
        }
        // Without the common apps only the dock shows: the first four icons, or fewer if there are
        // fewer.
        return showCommonApps ? iconResIds.length : Math.min(DOCK_ICON_COUNT, iconResIds.length);
    }

    @NonNull
    @Override
    public PreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quick_setting_preview_item, parent, false);
        return new PreviewViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewViewHolder holder, int position) {
        if (iconResIds != null) {
            if (holder.icon != null) {
                // Until the drawn icons arrive, the plain resource is shown.
                if (rendered != null && position < rendered.length && rendered[position] != null) {
                    holder.icon.setImageBitmap(rendered[position]);
                } else {
                    holder.icon.setImageResource(iconResIds[position]);
                }
                // The size choice is a view scale, so changing it needs no redraw.
                holder.icon.setScaleX(iconScale);
                holder.icon.setScaleY(iconScale);
            }
            if (holder.title != null) {
                // iconLabels must be at least as long as iconResIds.
                holder.title.setText(iconLabels[position]);
            }
            return;
        }
        // The icon studio: the fragment keeps a preview of each icon and draws the missing ones.
        Object item = getItem(position);
        Object preview = fragment != null ? fragment.previewCache.get(item) : null;
        if (holder.icon != null) {
            if (preview instanceof Bitmap) {
                holder.icon.setImageBitmap((Bitmap) preview);
            } else if (preview instanceof Drawable) {
                holder.icon.setImageDrawable((Drawable) preview);
            } else {
                // The view is cleared so that a recycled view does not show another item's preview
                // while this one loads.
                holder.icon.setImageDrawable(null);
                if (fragment != null && item instanceof AppInfo2) {
                    fragment.loadPreview((AppInfo2) item, holder);
                }
            }
        }
        if (holder.title != null) {
            holder.title.setText(item instanceof AppInfo2 ? ((AppInfo2) item).title : String.valueOf(item));
        }
        if (fragment != null && item instanceof AppInfo2) {
            // A tap picks the app for the preview, a long press also marks its icon as edited.
            holder.itemView.setOnClickListener(new GestureClickListener(fragment, 4, item));
            holder.itemView.setOnLongClickListener(new IconLongClickListener2(fragment, (AppInfo2) item));
        }
    }
}
