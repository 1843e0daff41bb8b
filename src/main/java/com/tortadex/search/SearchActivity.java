package com.tortadex.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tortadex.wallpaper.WallpaperItem;
import com.tortadex.wallpaper.WallpaperRecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import launcher.novel.launcher.app.v2.R;

import unnamed.ClickActionListener;
import unnamed.MessageTextWatcher;

/**
 * Searches the live wallpapers by name, category and tab as the user types.
 */
public class SearchActivity extends AppCompatActivity {
    /** The wallpapers to search, handed over by the live wallpaper screen. */
    public static final ArrayList wallpaperList = new ArrayList();

    /**
     * Starts empty, so the first listing shows every wallpaper.
     */
    public String query = "";
    public final ArrayList results = new ArrayList();
    public WallpaperRecyclerView resultView;

    /** Opens the search over wallpapers, the live wallpapers of the screen that opens it. */
    public static void start(Context context, ArrayList wallpapers) {
        // The list is shared by every search screen. It is cleared first, so wallpapers from an
        // earlier start do not stay in it.
        wallpaperList.clear();
        wallpaperList.addAll(wallpapers);
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        ImageView back = new ImageView(this);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(new ClickActionListener(26, this));
        bar.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        EditText input = new EditText(this);
        input.setHint(R.string.live_wallpaper_search_hint);
        input.setSingleLine(true);
        input.addTextChangedListener(new MessageTextWatcher(this, 2));
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        resultView = new WallpaperRecyclerView(this);
        root.addView(resultView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // Runs before the list is attached, with the empty query, so every wallpaper shows at
        // first.
        filterResults();
        resultView.setWallpapers(results);
    }

    private static boolean matches(String text, String query) {
        // A null field never matches. The query must already be lowercased. Locale.ROOT keeps case
        // folding the same whatever the device language is.
        return text != null && text.toLowerCase(Locale.ROOT).contains(query);
    }

    /** Keeps the wallpapers whose name, category or a tab contains the query. */
    public void filterResults() {
        results.clear();
        // A null or blank query matches every wallpaper. Leading and trailing spaces are ignored,
        // and case does not matter.
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        for (Object o : wallpaperList) {
            // Every entry must be a WallpaperItem; anything else throws here.
            WallpaperItem item = (WallpaperItem) o;
            boolean found = TextUtils.isEmpty(q) || matches(item.name, q) || matches(item.category, q) || matches(item.categoryCn, q);
            // Tabs are searched only when name and categories did not match. A null tab list is
            // skipped.
            if (!found && item.tabs != null) {
                for (String tab : item.tabs) {
                    if (matches(tab, q)) {
                        found = true;
                        break;
                    }
                }
            }
            if (found) {
                results.add(item);
            }
        }
    }
}
