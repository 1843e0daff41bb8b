/*
 * Backs a wallpaper grid. getView shows a cached bitmap for an item's URL when there is one,
 * otherwise decodes the item's local file, or else starts a WallpaperLoadTask tagged on the
 * ImageView and shows a default image meanwhile. The bitmap cache is shared between the local
 * decode path and whatever the load task fills. recycle releases the items and the inflater.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import launcher.novel.launcher.app.v2.R;

public final class WallpaperAdapter3 extends BaseAdapter
{
    public HashMap bitmapCache;
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;
    public int itemHeight;

    /**
     * Recycles each item before clearing the list. Afterwards items is null, and getCount reports
     * 0.
     */
    public final void recycle()
    {
        inflater = null;
        Iterator iterator = items.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            IconItem iconItem = (IconItem)iterator.next();
            iconItem.recycle();
        } while (true);
        items.clear();
        items = null;
    }

    /**
     * The cache key is the URL of the item at position i, not of the iconItem argument. A file
     * that fails to decode is deleted, so it is not tried again, and the default image is shown.
     * Running out of memory also falls back to the default image.
     */
    public final void loadLocalBitmap(ImageView imageView, IconItem iconItem, int i)
    {
        try
        {
            String localPath = iconItem.localPath;
            String url = ((IconItem)items.get(i)).url;
            HashMap hashmap = bitmapCache;
            Bitmap bitmap = (Bitmap)hashmap.get(url);
            if (bitmap == null)
            {
                bitmap = BitmapFactory.decodeFile(localPath);
                if (bitmap == null)
                {
                    try
                    {
                        (new File(localPath)).delete();
                    }
                    catch (Exception ex) { }
                    bitmap = null;
                } else
                {
                    hashmap.put(url, bitmap);
                }
            }
            if (bitmap == null)
            {
                imageView.setImageResource(R.drawable.ic_wallpaper_default_images);
            } else
            {
                imageView.setImageBitmap(bitmap);
            }
        }
        catch (OutOfMemoryError outofmemoryerror)
        {
            System.gc();
            imageView.setBackgroundResource(R.drawable.ic_wallpaper_default_images);
        }
    }

    @Override
    public final int getCount()
    {
        if (items != null)
        {
            return items.size();
        } else
        {
            return 0;
        }
    }

    @Override
    public final Object getItem(int i)
    {
        return (IconItem)items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        if (view == null)
        {
            // Height is set only when a row is inflated. A recycled view keeps the height it
            // already has.
            view = inflater.inflate(R.layout.play_wallpaper_item, viewgroup, false);
            view.getLayoutParams().height = itemHeight;
        }
        IconItem iconItem = (IconItem)items.get(i);
        ImageView imageView = (ImageView)view.findViewById(R.id.wallpaperitem);
        try
        {
            // A recycled ImageView may still carry the task started for its previous item. That
            // task is cancelled and its target cleared, so a late result cannot land on this item.
            WallpaperLoadTask wallpaperloadtask2 = (WallpaperLoadTask)imageView.getTag();
            if (wallpaperloadtask2 != null)
            {
                wallpaperloadtask2.cancel(true);
                wallpaperloadtask2.target = null;
                imageView.setImageResource(R.drawable.ic_wallpaper_default_images);
            }
            Bitmap bitmap = (Bitmap)bitmapCache.get(iconItem.url);
            if (bitmap == null)
            {
                // When this call returns true for the local path, the file is decoded on this
                // thread instead of downloading.
                if (WallpaperUtils.deleteIfTooSmall(iconItem.localPath))
                {
                    loadLocalBitmap(imageView, iconItem, i);
                } else if (iconItem.url != null)
                {
                    imageView.setImageResource(R.drawable.ic_wallpaper_default_images);
                    // The placeholder shows until the task finishes. The task holds the view only
                    // weakly, and the view's tag lets a later reuse cancel it.
                    WallpaperLoadTask wallpaperloadtask1 = new WallpaperLoadTask(this);
                    wallpaperloadtask1.target = new WeakReference(imageView);
                    wallpaperloadtask1.execute(new String[] {
                        iconItem.url
                    });
                    imageView.setTag(wallpaperloadtask1);
                } else
                {
                    imageView.setBackgroundResource(R.drawable.ic_wallpaper_default_images);
                }
            } else
            {
                imageView.setImageBitmap(bitmap);
            }
        }
        catch (OutOfMemoryError outofmemoryerror)
        {
            System.gc();
            imageView.setBackgroundResource(R.drawable.ic_wallpaper_default_images);
        }
        catch (Exception exception1)
        {
            imageView.setBackgroundResource(R.drawable.ic_wallpaper_default_images);
        }

        // The row's tag is the item itself, while the ImageView's tag stays the load task.
        view.setTag(iconItem);
        return view;
    }
}
