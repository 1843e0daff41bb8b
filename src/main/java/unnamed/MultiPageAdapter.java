/*
 * A pager adapter that serves pages from one of three sources chosen by type. Type 0 uses pages
 * built lazily for a MineFragment and cached in its tabViews list, type 1 uses a plain list of
 * views, and any other type finds pages already inside a PagerTabHolder's ViewPager by view id.
 * Each method switches on type, so src must hold the object that type expects, or a
 * ClassCastException follows. getCount, instantiateItem and destroyItem all index the same list,
 * so page positions match list positions.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.store.MineIconPackView;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.fragment.MineFragment;
import com.tortadex.wallpaper.MineWallpaperRecyclerView;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

public final class MultiPageAdapter extends PagerAdapter {

    public final int type;//type 0 MineFragment//type 1 ArrayList<View> //type 2 PagerTabHolder
    public final Object src;
    public MultiPageAdapter(ArrayList<View> views){
        this.type =1;
        this.src = views;
    }
    /** An empty list of views (type 1); pages are added with {@link #addView}. */
    public MultiPageAdapter() {
        // The no-argument constructor gives type 1 with an empty list, which is the only case
        // addView can work with.
        this(new ArrayList<View>());
    }

    /** Adds a page to a list of views (type 1). */
    public void addView(View view) {
        ((ArrayList<View>) src).add(view);
        notifyDataSetChanged();
    }

    public MultiPageAdapter(int type, Object src){
        this.type =type;
        this.src = src;
    }

    private void onPrimaryItem(ViewPager container, int i, Object obj) {}

    @Override
    public int getCount() {
        final int type = this.type;
        Object src = this.src;
        switch (type) {
            // For type 0 the count is the size of tabViews, so that list must already have one
            // slot per page, left null until the page is built.
            case 0 : return    ((MineFragment) src).tabViews.size();
            case 1 : return  ((ArrayList) src).size();
            default: return   (int)((ArrayList)((PagerTabHolder)src).pageIds).size();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int i, Object obj) {
        final int type = this.type;
        Object src = this.src;
        switch (type) {
            case 0 :
                obj.getClass();
                // The removed view stays cached in tabViews, so it can be added again later
                // without being rebuilt.
                container.removeView((View) ((MineFragment) src).tabViews.get(i));
                return;
            case 1 :
                container.removeView(((ArrayList<View>) src).get(i));
                return;
            // PagerTabHolder pages are never removed, because instantiateItem only looks them up
            // inside the ViewPager.
            default:
               return;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int i) {
        final int type = this.type;
        Object src = this.src;
        switch (type) {
            case 0 :
            {
                MineFragment f = (MineFragment) src;
                ArrayList<View> views = f.tabViews;
                View view = views.get(i);
                // A null slot means the page is built now: position 0 inflates a theme container,
                // 1 creates a wallpaper view, 2 inflates the live wallpaper list, and any higher
                // position creates an icon pack view.
                if (view == null) {
                    switch (i) {
                        case 0:
                            view = LayoutInflater.from(f.requireContext()).inflate(R.layout.mine_theme_container, container, false);
                            view.getClass();
                            TabView tabView = (TabView) view;
                            tabView.setThemePackage(f.getThemeName());
                            tabView.onCreate(null);
                            tabView.refresh();
                            break;
                        case 1:
                            MineWallpaperView wallpaperView = new MineWallpaperView(f.requireContext(), null);
                            view = wallpaperView;
                            wallpaperView.onCreate(null);
                            break;
                        case 2:
                            view = LayoutInflater.from(f.requireContext()).inflate(R.layout.mine_live_wallpaper_view, container, false);
                            view.getClass();
                            MineWallpaperRecyclerView wallpaperRecycler = (MineWallpaperRecyclerView) view.findViewById(R.id.mine_wallpaper_recycle_view);
                            // The recycler is stored on the fragment even when findViewById
                            // returns null, and its show flags are set before loadWallpapers is
                            // called.
                            f.wallpaperRecycler = wallpaperRecycler;
                            if (wallpaperRecycler != null) {
                                wallpaperRecycler.showMine = true;
                                wallpaperRecycler.showDownloaded = true;
                                wallpaperRecycler.showApplied = true;
                                wallpaperRecycler.loadWallpapers();
                            }
                            break;
                        default:
                            MineIconPackView iconPackView = new MineIconPackView(f.requireContext());
                            view = iconPackView;
                            iconPackView.currentPackage = f.getThemeName();
                            iconPackView.onCreate(null);
                            break;
                    }
                    // Caching the built view means later visits to this position reuse it.
                    views.set(i, view);
                }
                container.addView(view);
                return view;
            }
            case 1 :
                ArrayList<View> views = (ArrayList<View>) src;
                container.addView(views.get(i));
                return views.get(i);
            default: {
                PagerTabHolder tabHolder = (PagerTabHolder) src;
                ViewPager v = (ViewPager) tabHolder.viewPager;
                // The key returned is the existing child with the id stored at this position, and
                // it is not added to the container here.
                return v.findViewById((Integer) ((ArrayList) tabHolder.pageIds).get(i));
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        final int type = this.type;
        switch (type) {
            case 0 : {
                view.getClass();
                o.getClass();
                // Type 0 compares with equals after calling getClass on both arguments, which
                // throws on null. The other types compare by identity, and each key from
                // instantiateItem is the page view itself.
                return view.equals(o);
            }
            case 1 : {
                return view == o;
            }
            default: return view ==  o;
        }
    }
}
