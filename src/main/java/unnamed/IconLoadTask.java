package unnamed;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import launcher.novel.launcher.app.editIcon.IconSingleListItemView;

/**
 * Loads one row of an icon pack's drawables (by name) off the main thread and puts them into the
 * row's image views. Drawables are fetched at the row's density and cached on the row view, so
 * rebinding the same row does not read the pack again.
 */
public final class IconLoadTask extends AsyncTask<String, Void, Drawable[]> {
    public final IconSingleListItemView itemView;
    /** The list position this task loads for; the adapter reuses a running task for it. */
    public final int position;
    public final List names;
    public final List imageViews;
    public final String packageName;

    public IconLoadTask(IconSingleListItemView itemView, int position, ArrayList names,
            ArrayList imageViews, String packageName) {
        this.itemView = itemView;
        this.position = position;
        this.names = names;
        this.imageViews = imageViews;
        this.packageName = packageName;
    }

    @Override
    protected Drawable[] doInBackground(String... params) {
        // The pack's Resources are cached on the row view, so only the first task for that row
        // looks the package up.
        Resources res = itemView.resources;
        if (res == null) {
            try {
                PackageManager pm = itemView.context.getPackageManager();
                res = pm.getResourcesForApplication(packageName);
                itemView.resources = res;
            } catch (PackageManager.NameNotFoundException e) {
                // When the pack is not installed the result is null, and onPostExecute leaves the
                // views unchanged.
                return null;
            }
        }
        Drawable[] result = new Drawable[names.size()];
        // Cancellation stops the loop early, and the slots not reached stay null.
        for (int i = 0; i < names.size() && !isCancelled(); i++) {
            String name = (String) names.get(i);
            Drawable drawable;
            // The row's cache is read and written only under itemView.lock, because several
            // background tasks can share one row view.
            synchronized (itemView.lock) {
                drawable = (Drawable) itemView.cache.get(name);
            }
            if (drawable == null) {
                try {
                    int id = res.getIdentifier(name, "drawable", packageName);
                    if (id != 0) {
                        drawable = res.getDrawableForDensity(id, itemView.densityDpi, null);
                    }
                } catch (Exception | OutOfMemoryError e) {
                    drawable = null;
                }
                // Only drawables that were found are cached. A missing name is looked up again on
                // every load.
                if (drawable != null) {
                    synchronized (itemView.lock) {
                        itemView.cache.put(name, drawable);
                    }
                }
            }
            result[i] = drawable;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Drawable[] drawables) {
        // A task cancelled after its background work finished still changes nothing.
        if (drawables == null || isCancelled()) {
            return;
        }
        // Stops at the shorter of the two lists.
        for (int i = 0; i < drawables.length && i < imageViews.size(); i++) {
            // Views are held weakly. Views already collected, and null slots, are skipped.
            ImageView view = (ImageView) ((WeakReference) imageViews.get(i)).get();
            if (view != null && drawables[i] != null) {
                view.setImageDrawable(drawables[i]);
            }
        }
    }
}
