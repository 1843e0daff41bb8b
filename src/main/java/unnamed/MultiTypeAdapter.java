/*
 * Serves four kinds of rows from one BaseAdapter, with viewType choosing the branch and the
 * untyped items, inflater and source fields holding different data in each mode. Mode 0 is an
 * icon-pack picker: an image row for the app's current icon, heading rows for strings starting
 * with "<>", and rows of icons filled in the background by an IconLoadTask. Mode 1 shows feedback
 * messages, mode 2 shows theme categories from parallel id and name arrays, and any other value
 * shows wallpaper categories, each a heading or a nested grid. The int constructor leaves all
 * three fields null, so they must be set before the adapter is used.
 */
package unnamed;

import android.content.Context;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.feedback_client.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import launcher.novel.launcher.app.editIcon.ChangeIconSelectActivity;
import launcher.novel.launcher.app.editIcon.IconSingleListItemView;
import launcher.novel.launcher.app.v2.R;

public final class MultiTypeAdapter extends BaseAdapter {

    /**
     * Fixed at construction; every adapter method switches on it.
     */
    public final int viewType;
    /**
     * Mode 0 holds a list of rows, each an ArrayList whose entries are strings. Mode 1 holds an
     * ArrayList of RecordInfo, and mode 2 an int array of drawable ids. Other modes hold an
     * ArrayList read as IconItem by getItem and releaseItems.
     */
    public Object items;
    /**
     * In modes 0 to 2 this is a LayoutInflater. In other modes it is a Context, and inflaters are
     * made from it on each call.
     */
    public Object inflater;
    /**
     * Mode 0 holds the ChangeIconSelectActivity that supplies icon-pack data and handles clicks,
     * and mode 1 the MainActivity used for resources. Mode 2 holds a String array of names indexed
     * like items, and other modes the ArrayList of WallpaperCategory.
     */
    public Object source;

    public MultiTypeAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    /**
     * The first activity becomes the data and click source. The second is used only to obtain the
     * inflater, and the mode is fixed at 0.
     */
    public MultiTypeAdapter(ChangeIconSelectActivity customInterface, ChangeIconSelectActivity customActivity) {
        super();
        this.viewType = 0;
        this.source = customInterface;
        this.items = new ArrayList();
        this.inflater = (LayoutInflater) customActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Modes 1 and 2 report 0 rows while items is null. Mode 0 reads items with no null check, and
     * other modes count the categories in source.
     */
    @Override
    public final int getCount() {
        int n = 0;
        switch (this.viewType) {
            case 2: {
                if (this.items != null) {
                    n = ((int[]) this.items).length;
                    break;
                }
                break;
            }
            case 1: {
                if (this.items != null) {
                    n = ((ArrayList) this.items).size();
                    break;
                }
                break;
            }
            case 0: {
                n = ((ArrayList) this.items).size();
                break;
            }
            default: {
                n = ((ArrayList) this.source).size();
                break;
            }
        }
        return n;
    }

    /**
     * Mode 1 returns null for every position, and mode 2 boxes the drawable id into an Integer.
     */
    @Override
    public final Object getItem(int n) {
        Object object = null;
        switch (this.viewType) {
            case 0: {
                object = ((ArrayList) this.items).get(n);
                break;
            }
            case 1: {
                object = null;
                break;
            }
            case 2: {
                object = ((int[]) this.items)[n];
                break;
            }
            default: {
                object = (IconItem) ((ArrayList) this.items).get(n);
                break;
            }
        }
        return object;
    }

    /**
     * The position doubles as the id, except in mode 1, where every row gets id 0.
     */
    @Override
    public final long getItemId(int n) {
        long l = 0L;
        switch (this.viewType) {
            case 0:
            case 2: {
                l = n;
                break;
            }
            case 1: {
                l = 0L;
                break;
            }
            default: {
                l = n;
                break;
            }
        }
        return l;
    }

    @Override
    public final View getView(int n, View view, ViewGroup parent) {
        switch (this.viewType) {
            case 0: {
                LayoutInflater layoutInflater = (LayoutInflater) this.inflater;
                ChangeIconSelectActivity customInterface = (ChangeIconSelectActivity) this.source;
                // Each row is its own list. Its size and first entry decide which of the three row
                // kinds below is drawn.
                ArrayList arrayList = (ArrayList) ((ArrayList) this.items).get(n);
                // A row that holds only "image" shows the icon the pack assigns to the app being
                // edited.
                if (arrayList.size() == 1 && ((String) arrayList.get(0)).equals("image")) {
                    // A recycled view that is not an ImageView came from another row kind and
                    // cannot be reused.
                    if (!(view instanceof ImageView)) {
                        view = layoutInflater.inflate(R.layout.image_view_item, null);
                    }
                    try {
                        ImageView imageView = (ImageView) view.findViewById(R.id.image_view_item);
                        // The pack's app filter maps drawable names to components; the app's own
                        // icon is the drawable whose component is the edited one.
                        HashMap drawableMap = customInterface.xmlHolder.drawableToComponent;
                        String drawableName = null;
                        if (drawableMap != null) {
                            // Scans for the first drawable whose mapped value equals the
                            // component's string form. With no match the image stays as it was and
                            // clicks are turned off.
                            String component = customInterface.componentName.toString();
                            for (Object entry : drawableMap.entrySet()) {
                                java.util.Map.Entry e = (java.util.Map.Entry) entry;
                                if (component.equals(e.getValue())) {
                                    drawableName = (String) e.getKey();
                                    break;
                                }
                            }
                        }
                        if (drawableName != null) {
                            // The name is resolved against the icon pack's resources and package,
                            // not against this app's own.
                            int n2 = customInterface.packageResources.getIdentifier(drawableName, "drawable", customInterface.packageName);
                            imageView.setImageDrawable(customInterface.packageResources.getDrawable(n2));
                            imageView.setOnClickListener(customInterface);
                        } else {
                            imageView.setOnClickListener(null);
                        }
                    } catch (Exception e) {
                        // A missing icon leaves the view as it is.
                    }
                    return view;
                }

                // A single entry starting with "<>" is a heading. The two-character marker is cut
                // off, so "<>Icons" shows as "Icons".
                if (arrayList.size() == 1) {
                    String first = (String) arrayList.get(0);
                    if (first != null && first.startsWith("<>")) {
                        if (!(view instanceof TextView)) {
                            view = layoutInflater.inflate(R.layout.text_view_item, null);
                        }
                        ((TextView) view).setText((CharSequence) ((String) arrayList.get(0)).substring(2));
                        return view;
                    }
                }

                // Headings and image rows use other layouts, so those views, and a null one, get a
                // fresh icon-row layout.
                if (view == null || view instanceof TextView || view instanceof ImageView) {
                    view = layoutInflater.inflate(R.layout.single_list_view_item, null);
                }
                IconSingleListItemView itemView = (IconSingleListItemView) view;
                String packageName = customInterface.packageName;
                // If a load is already attached to this view for the same position, the view is
                // returned unchanged. A load for another position is cancelled so its results
                // cannot land on the recycled view.
                IconLoadTask loadTask = itemView.iconSource;
                if (loadTask != null) {
                    if (n == loadTask.position) {
                        return view;
                    }
                    loadTask.cancel(true);
                }
                int childCount = itemView.content.getChildCount();
                // Icons load only when the layout has at least as many child slots as the row has
                // entries. With fewer slots no task starts and the view keeps whatever it showed
                // before.
                if (childCount >= arrayList.size()) {
                    ArrayList arrayList2 = new ArrayList(childCount);
                    int i = 0;
                    while (i < childCount) {
                        View child = itemView.content.getChildAt(i);
                        // Only FrameLayout children are slots. With 5 slots and 3 entries, slots 0
                        // to 2 get the placeholder and the click handler, and slots 3 and 4 are
                        // blanked and made unclickable.
                        if (child instanceof FrameLayout) {
                            ImageView imageView = (ImageView) ((FrameLayout) child).getChildAt(0);
                            if (i < arrayList.size()) {
                                imageView.setOnClickListener(customInterface);
                                imageView.setImageResource(R.drawable.ic_iconpack_preload);
                            } else {
                                imageView.setOnClickListener(null);
                                imageView.setImageBitmap(null);
                            }
                            // Weak references mean the pending task does not keep these image
                            // views alive.
                            arrayList2.add(new WeakReference(imageView));
                        }
                        ++i;
                    }
                    // The task is stored on the view so the position check above can find it and
                    // cancel it on reuse.
                    itemView.iconSource = new IconLoadTask(itemView, n, arrayList, arrayList2, packageName);
                    itemView.iconSource.execute(new String[0]);
                }
                return view;
            }
            case 1: {
                LayoutInflater layoutInflater = (LayoutInflater) this.inflater;
                MainActivity context = (MainActivity) this.source;
                ArrayList<RecordInfo> recordInfoList = (ArrayList<RecordInfo>) this.items;
                MessageViewHolder2 viewHolder;
                // A recycled view is kept only when its holder's type equals the record's id.
                // Otherwise a new holder is made, with the client layout for id 0 and the server
                // layout for any other id.
                if (view != null && ((MessageViewHolder2) view.getTag()).type == recordInfoList.get(n).id) {
                    viewHolder = (MessageViewHolder2) view.getTag();
                } else {
                    viewHolder = new MessageViewHolder2();
                    if (recordInfoList.get(n).id == 0) {
                        viewHolder.type = recordInfoList.get(n).id;
                        view = layoutInflater.inflate(R.layout.feedback_item_message_client, null);
                    } else {
                        viewHolder.type = recordInfoList.get(n).id;
                        view = layoutInflater.inflate(R.layout.feedback_item_message_server, null);
                    }
                    viewHolder.message = (TextView) view.findViewById(R.id.tv_item_message);
                    viewHolder.time = (TextView) view.findViewById(R.id.tv_item_time);
                    viewHolder.background = (LinearLayout) view.findViewById(R.id.feedback_message_bg);
                    view.setTag(viewHolder);
                }
                // The record's title is the message text, and its path fills the time field.
                viewHolder.message.setText(recordInfoList.get(n).title);
                viewHolder.time.setText(recordInfoList.get(n).path);
                // Only id 1 rows are recolored. An unselected record gets the new-message colors
                // and background, and a selected one the normal ones.
                if (recordInfoList.get(n).id == 1) {
                    if (!recordInfoList.get(n).selected) {
                        viewHolder.message.setTextColor(context.getResources().getColor(R.color.feedback_server_new_message));
                        viewHolder.time.setTextColor(context.getResources().getColor(R.color.feedback_server_new_message));
                        viewHolder.background.setBackground(context.getResources().getDrawable(R.drawable.feedback_new_message_bg));
                    } else {
                        viewHolder.message.setTextColor(context.getResources().getColor(R.color.feedback_server_message));
                        viewHolder.time.setTextColor(context.getResources().getColor(R.color.feedback_server_message));
                        viewHolder.background.setBackground(context.getResources().getDrawable(R.drawable.feedback_message_bg));
                    }
                }
                return view;
            }
            case 2: {
                String[] arrstring = (String[]) this.source;
                // Only a null view is inflated; a recycled view is reused as it is.
                if (view == null) {
                    view = ((LayoutInflater) this.inflater).inflate(R.layout.theme_category_view_item, parent, false);
                }
                ImageView imageView = (ImageView) view.findViewById(R.id.theme_category_pic);
                TextView textView = (TextView) view.findViewById(R.id.theme_category_name);
                imageView.setImageResource(((int[]) this.items)[n]);
                textView.setText((CharSequence) arrstring[n]);
                view.setTag(arrstring[n]);
                return view;
            }
            default: {
                Context context = (Context) this.inflater;
                ArrayList arrayList = (ArrayList) this.source;
                // Headings and grids use different layouts. A recycled view is kept only when its
                // id matches the entry kind: wallpaper_item_category_name for a heading and
                // wallpaper_item_grid for a grid.
                if (view == null) {
                    if (((WallpaperCategory) arrayList.get(n)).isTitle) {
                        view = LayoutInflater.from(context).inflate(R.layout.wallpaper_latest_view_item_category, parent, false);
                    } else {
                        view = LayoutInflater.from(context).inflate(R.layout.wallpaper_latest_view, parent, false);
                    }
                } else if (!((WallpaperCategory) arrayList.get(n)).isTitle ? view.getId() != R.id.wallpaper_item_grid : view.getId() != R.id.wallpaper_item_category_name) {
                    if (((WallpaperCategory) arrayList.get(n)).isTitle) {
                        view = LayoutInflater.from(context).inflate(R.layout.wallpaper_latest_view_item_category, parent, false);
                    } else {
                        view = LayoutInflater.from(context).inflate(R.layout.wallpaper_latest_view, parent, false);
                    }
                }
                // A heading shows only the category title.
                if (((WallpaperCategory) arrayList.get(n)).isTitle) {
                    ((TextView) view.findViewById(R.id.wallpaperitem)).setText(((WallpaperCategory) arrayList.get(n)).title);
                    return view;
                }
                ArrayList arrayList2 = ((WallpaperCategory) arrayList.get(n)).wallpapers;
                // Every call builds a fresh nested adapter with its own 12-entry LruCache over the
                // category's wallpapers.
                LatestWallpaperAdapter adapter = new LatestWallpaperAdapter();
                adapter.context = context;
                adapter.cache = new LruCache(12);
                adapter.wallpapers = arrayList2;
                int columns = context.getResources().getInteger(R.integer.theme_gire_wallpaper_column);
                int columnWidth = (PrefsHelper.screenWidth - 6) / columns;
                adapter.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                adapter.categoryData = ((WallpaperCategory) arrayList.get(n)).categoryData;
                ((GridView) view.findViewById(R.id.photo_grid)).setAdapter(adapter);
                return view;
            }
        }
    }


    /**
     * Releases each IconItem, then clears items and sets it to null, so items must be set again
     * before any later use. It also empties and drops the wallpaper list of every category. Both
     * items and source must be non-null.
     */
    public void releaseItems() {
        Iterator iterator = ((ArrayList) this.items).iterator();
        while (iterator.hasNext()) {
            ((IconItem) iterator.next()).release();
        }
        ((ArrayList) this.items).clear();
        this.items = null;
        Iterator iterator2 = ((ArrayList) this.source).iterator();
        while (iterator2.hasNext()) {
            WallpaperCategory wallpaperCategory = (WallpaperCategory) iterator2.next();
            // Categories whose wallpaper list is already null are skipped.
            if (wallpaperCategory.wallpapers == null) {
                continue;
            }
            wallpaperCategory.wallpapers.clear();
            wallpaperCategory.wallpapers = null;
        }
    }
}
