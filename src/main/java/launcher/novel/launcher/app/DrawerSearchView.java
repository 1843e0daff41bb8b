package launcher.novel.launcher.app;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import launcher.novel.launcher.app.allapps.AllAppsContainerView;
import launcher.novel.launcher.app.allapps.search.AppSearchView;
import launcher.novel.launcher.app.sorting.AppNameComparator;
import launcher.novel.launcher.app.touch.ItemClickHandler;
import launcher.novel.launcher.app.touch.ItemLongClickHandler;
import launcher.novel.launcher.app.v2.R;

import unnamed.AppInfo;
import unnamed.Binding;
import unnamed.DrawerSearchAnimatorListener;
import unnamed.MessageTextWatcher;
import unnamed.SearchTarget;
import unnamed.ViewClickHandler;

/**
 * The drawer's search page. It lays over the drawer when the search bar is tapped; every change
 * of the query filters the apps of the all-apps store by label (an empty query lists every app).
 * When nothing matches, it says so; below the results it offers the query to a web search and
 * to the app market (AppSearchView).
 */
public class DrawerSearchView extends FrameLayout {
    public static int CLASS_INIT;

    public Binding binding;
    public ResultsController resultsController;
    public AppSearchView appSearchView;
    public View emptyView;
    /** True while the open or close animation runs. */
    public boolean searchOpen;
    public AllAppsContainerView appsView;

    public DrawerSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = new Binding(this);
        emptyView = findViewById(R.id.search_empty_view);
        appSearchView = (AppSearchView) findViewById(R.id.app_search_view);
        // The market and web offer reads the same input row as this page.
        appSearchView.inputRow = binding;
        RecyclerView list = (RecyclerView) findViewById(R.id.search_results_list);
        resultsController = new ResultsController(getContext());
        list.setLayoutManager(resultsController.layoutManager);
        list.setAdapter(resultsController);
        binding.searchInput.addTextChangedListener(new MessageTextWatcher(this, 0));
        binding.searchBackground.setOnClickListener(new ViewClickHandler(4, this));
        findViewById(R.id.search_back_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    public boolean isOpen() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the search page over the drawer with all apps listed and the keyboard up.
     */
    public void open() {
        // The parent is looked up once and kept. The cast assumes this page always sits directly
        // in an AllAppsContainerView.
        if (appsView == null) {
            appsView = (AllAppsContainerView) getParent();
        }
        setVisibility(View.VISIBLE);
        // Must come before updateSearch: while inactive, setResults drops every app and the grid
        // would stay empty.
        resultsController.setActive(true);
        // false keeps any query still in the box, so reopening shows its matches.
        updateSearch(false);
        ObjectAnimator iconIn = ObjectAnimator.ofFloat(binding.searchIcon, View.ALPHA, 0.0f, 1.0f);
        iconIn.setDuration(150L);
        iconIn.addListener(new DrawerSearchAnimatorListener(this, 1));
        iconIn.start();
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(binding.resultsView, View.ALPHA, 0.0f, 1.0f);
        fadeIn.setDuration(200L);
        fadeIn.addListener(new DrawerSearchAnimatorListener(this, 0));
        fadeIn.start();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Clears the query, hides the keyboard and the search page.
     */
    public void close() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        // The query is emptied before hiding, so the next open starts from the full list.
        updateSearch(true);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(binding.resultsView, View.ALPHA, 1.0f, 0.0f);
        fadeOut.setDuration(150L);
        fadeOut.addListener(new DrawerSearchAnimatorListener(this, 2));
        fadeOut.start();
        setVisibility(View.GONE);
        // appsView is null if the page was never opened; the listeners are then not told.
        if (appsView != null) {
            for (SearchTarget target : appsView.searchHelper.listeners) {
                target.checkQueryEmpty();
            }
        }
    }

    /**
     * Filters the apps by the typed query. With clearQuery the query is emptied first.
     */
    public void updateSearch(boolean clearQuery) {
        // Only a box with text is cleared here. An already empty box falls through and lists every
        // app at once.
        if (clearQuery && binding.searchInput.length() > 0) {
            // Clearing the text calls back here through the text watcher.
            binding.searchInput.setText("");
            return;
        }
        // Leading and trailing spaces are dropped, so a query of only spaces counts as empty and
        // lists every app.
        String query = binding.searchInput.getText().toString().trim();
        ArrayList<AppInfo> results = new ArrayList<>();
        // Before the first open appsView is unset, so the parent is used directly; with no parent
        // the result is empty.
        AllAppsContainerView apps = appsView != null ? appsView : (AllAppsContainerView) getParent();
        if (apps != null) {
            // Both query and labels are lowered with the default locale, so matching ignores
            // letter case.
            String needle = query.toLowerCase(Locale.getDefault());
            for (AppInfo app : apps.getAppsStore().getApps()) {
                // An empty query short-circuits, so even apps with no label are listed; only a
                // real query calls matches.
                if (needle.isEmpty() || matches(app, needle)) {
                    results.add(app);
                }
            }
        }
        // Results are always sorted by name, whatever order the store holds them in.
        Collections.sort(results, new AppNameComparator(getContext()));
        resultsController.setResults(results);
        boolean hasQuery = !TextUtils.isEmpty(query);
        // The message is only for a typed query with no match. An empty query over no apps shows
        // nothing.
        if (hasQuery && results.isEmpty()) {
            ((TextView) emptyView).setText(getContext().getString(R.string.all_apps_no_search_results, query));
        }
        emptyView.setVisibility(hasQuery && results.isEmpty() ? View.VISIBLE : View.GONE);
        appSearchView.setQuery(query);
        // The web and market offer appears only while there is a query to hand over.
        appSearchView.setVisibility(hasQuery ? View.VISIBLE : View.GONE);
    }

    /**
     * A label matches when it contains the query, whatever the letter case.
     */
    private static boolean matches(AppInfo app, String needle) {
        // An app with no label never matches a non-empty query.
        if (app.title == null) {
            return false;
        }
        String title = app.title.toString().toLowerCase(Locale.getDefault());
        return title.contains(needle);
    }

    /**
     * The grid of matching apps. While inactive it shows nothing.
     */
    public static final class ResultsController extends RecyclerView.Adapter<ResultsController.IconHolder> {
        public final GridLayoutManager layoutManager;
        private final LayoutInflater inflater;
        private final ArrayList<AppInfo> results = new ArrayList<>();
        private boolean active;

        public ResultsController(Context context) {
            this.inflater = LayoutInflater.from(context);
            int columns = Launcher.getLauncher(context).deviceProfile.drawerColumnCount;
            // GridLayoutManager rejects a span count below 1, so a column count of 0 or less falls
            // back to one column.
            this.layoutManager = new GridLayoutManager(context, Math.max(1, columns));
        }

        public void setActive(boolean active) {
            this.active = active;
            // Turning inactive empties the grid. Turning active again restores nothing until the
            // next setResults.
            if (!active) {
                results.clear();
            }
            notifyDataSetChanged();
        }

        public void setResults(ArrayList<AppInfo> apps) {
            results.clear();
            // Results given while inactive are discarded, not kept for later.
            if (active) {
                results.addAll(apps);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return results.size();
        }

        @Override
        public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BubbleTextView icon = (BubbleTextView) inflater.inflate(R.layout.all_apps_icon, parent, false);
            // Every icon shares the same click handlers, so a search hit launches and drags like a
            // drawer icon.
            icon.setOnClickListener(ItemClickHandler.INSTANCE);
            icon.setOnLongClickListener(ItemLongClickHandler.INSTANCE);
            return new IconHolder(icon);
        }

        @Override
        public void onBindViewHolder(IconHolder holder, int position) {
            ((BubbleTextView) holder.itemView).applyFromAppInfo(results.get(position));
        }

        public static final class IconHolder extends RecyclerView.ViewHolder {
            public IconHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
