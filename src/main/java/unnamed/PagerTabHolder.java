package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import launcher.novel.launcher.app.v2.R;

/**
 * Tabs over a ViewPager whose pages are views already in the layout (type 0: the gesture app
 * chooser). Each tab names one page by the page's view id; a tap on a tab shows its page, and the
 * selected page's tab is highlighted.
 */
public final class PagerTabHolder {
    public final int type;
    /**
     * Tab view of each page, keyed by the page's view id.
     */
    public Object tabMap;
    /**
     * Tab views in page order; tab i belongs to page i.
     */
    public Object tabs;
    public Object clickListener;
    public Object adapter;
    public Object context;
    public Object tabsContainer;
    public Object viewPager;
    /** View id of each page, in order. */
    public Object pageIds = new ArrayList<Integer>();
    /** Page index of each tab view. */
    public Object tabIndexes = new HashMap<View, Integer>();

    public PagerTabHolder(int type) {
        this.type = type;
    }

    /** Adds a tab titled {@code titleId} for the page with view id {@code pageId}. */
    public final void addTab(int titleId, int pageId) {
        Context ctx = (Context) context;
        ViewGroup container = (ViewGroup) tabsContainer;
        // Inflated without attaching, so the addView below adds it exactly once.
        TextView tab = (TextView) LayoutInflater.from(ctx).inflate(R.layout.app_chooser_tab, container, false);
        tab.setText(titleId);
        tab.setOnClickListener((View.OnClickListener) clickListener);
        // The new page's index is the list size before adding, so tabs, pageIds and tabIndexes
        // keep the same order.
        int index = ((ArrayList<Integer>) pageIds).size();
        ((ArrayList<Integer>) pageIds).add(pageId);
        ((HashMap<View, Integer>) tabIndexes).put(tab, index);
        ((ArrayList<View>) tabs).add(tab);
        ((HashMap<Integer, View>) tabMap).put(pageId, tab);
        container.addView(tab);
        // Only the tab of the page now shown starts selected.
        tab.setSelected(index == ((ViewPager) viewPager).getCurrentItem());
        ((MultiPageAdapter) adapter).notifyDataSetChanged();
    }

    /** Highlights the tab of the page now shown. */
    public final void selectTab(int position) {
        ArrayList<View> tabViews = (ArrayList<View>) tabs;
        for (int i = 0; i < tabViews.size(); i++) {
            // Selects the tab at position and clears all others.
            tabViews.get(i).setSelected(i == position);
        }
    }
}
