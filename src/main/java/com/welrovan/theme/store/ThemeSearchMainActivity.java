/*
 * Searches downloadable themes or wallpapers by tag, on a screen that shows tappable label chips
 * while the query is empty and a result list once text is typed. onCreate binds the layout, picks
 * the tab from the "extra_tab" intent extra (defaulting to "theme"), launches LoadThemeCoroutine
 * on the default dispatcher, registers the activity as the search box's text watcher, fills the
 * label sections from a label config, and attaches the adapter for that tab. loadThemes parses the
 * theme config JSON into ThemeItem objects and appends them to allThemes while holding that list's
 * lock. afterTextChanged copies allThemes under the same lock, filters by tag, and refills
 * displayedThemes or filteredWallpapers before asking the attached adapter to redraw.
 */
package com.welrovan.theme.store;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.config.WpaperConfigService;
import com.welrovan.theme.store.util.FlowLayout;
import com.midelor.ToolbarActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThemeItem;
import unnamed.LoadThemeCoroutine;
import unnamed.CollectionUtils;
import unnamed.StringUtils;
import unnamed.ThemeLibSearchLayoutBinding;
import unnamed.SearchClickListener;
import unnamed.GestureClickListener;
import unnamed.ThemeFeedAdapter;
import unnamed.DataBindingUtil;
import unnamed.FileUtils2;
import unnamed.WallpaperFeedAdapter;
import unnamed.ViewDataBinding;
import unnamed.IconItem;
import unnamed.AppUtils;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ThemeSearchMainActivity
    extends ToolbarActivity
    implements TextWatcher,
               CoroutineScope
{

    /**
     * Assigned 0 in the static initializer.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Searchable themes appended by loadThemes. Writers and the search path both synchronize on
     * this list, so a loader on another thread can add entries while the user types.
     */
    public final ArrayList allThemes;
    public final ArrayList allWallpapers;
    public ThemeLibSearchLayoutBinding binding;
    public final ThemeFeedAdapter themeAdapter;
    /**
     * Holds the current theme matches. It is cleared at the start of loadThemes and on every text
     * change, then refilled in afterTextChanged.
     */
    public final ArrayList displayedThemes = new ArrayList();
    /**
     * Holds the current wallpaper matches. It is cleared and refilled in afterTextChanged the same
     * way as displayedThemes.
     */
    public final ArrayList filteredWallpapers = new ArrayList();

    /**
     * Set once in onCreate. Only the exact value "theme" selects theme search; any other value
     * takes the wallpaper path in both onCreate and afterTextChanged.
     */
    public String tab;
    public final WallpaperFeedAdapter wallpaperAdapter;
    public int itemPaddingStartEnd;

    /**
     * Main-thread scope whose context getCoroutineContext returns, which makes this activity
     * usable as the receiver of BuildersKt.launch.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    /**
     * Label lists for the theme tab. They stay null until onCreate parses the label config, and
     * are set to empty lists if parsing fails.
     */
    public ArrayList labelStyles;
    public ArrayList labelShapes;
    public ArrayList labelColors;
    public ArrayList labelLives;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Both adapters are built with this activity before onCreate runs, so they exist before
     * binding is set. They are attached to the result list only in onCreate.
     */
    public ThemeSearchMainActivity() {
        allThemes = new ArrayList();
        allWallpapers = new ArrayList();

        themeAdapter = new ThemeFeedAdapter(this);
        wallpaperAdapter = new WallpaperFeedAdapter(this);
    }

    /**
     * Static and given the activity explicitly, so it can be called from outside the instance. A
     * null config string returns early, after displayedThemes has already been cleared. JSON and
     * I/O errors propagate to the caller.
     */
    public static final void loadThemes(ThemeSearchMainActivity activity) throws IOException, JSONException {
        activity.displayedThemes.clear();
        String themeConfigStr = ThemeConfigService.readThemeConfigFile();
        if (themeConfigStr == null) {
            return;
        }

        JSONObject themeData = new JSONObject(themeConfigStr);
        JSONArray themes = themeData.optJSONArray("themes");
        if (themes != null) {

            // Every element is cast to JSONObject, so a non-object entry throws ClassCastException
            // and ends the whole load.
            for (int index = 0; index < themes.length(); index++) {
                Object jsonObject = themes.get(index);

                JSONObject jsonObj = (JSONObject) jsonObject;
                ThemeItem theme = new ThemeItem();
                String themeName = jsonObj.optString("theme_name");
            
                theme.name = themeName;
                theme.path = FileUtils2.themePlayDir;
                theme.id = jsonObj.optInt("theme_id");
                theme.likeCount = jsonObj.optInt("theme_like");
                theme.zipSize = jsonObj.optDouble("zip_size");
                // Only a prime_tag of exactly 1 marks a theme as prime. A missing key yields
                // optInt's 0, so the theme is not prime.
                theme.isPrime = jsonObj.optInt("prime_tag") == 1;

                JSONArray previewUrls = jsonObj.optJSONArray("theme_preview");
                if (previewUrls != null) {
                    int previewIndex = 0;
                    for (int previewCount = previewUrls.length(); previewIndex < previewCount; previewIndex++) {
                        String url = previewUrls.getString(previewIndex);
                        url.getClass();
                        // Uri.encode leaves the listed characters unescaped, so a full URL keeps
                        // its scheme separator, path slashes and query delimiters while other
                        // characters are escaped; "a b.png" becomes "a%20b.png".
                        String encodedUrl = Uri.encode(url, "-![.:/,%?&=]");
                        theme.previewUrls.add(encodedUrl);
                    }
                }

                // The 9-19 preview list is encoded the same way but kept in longPreviewUrls, which
                // takes priority for the cover image below.
                JSONArray previewUrlsAlt = jsonObj.optJSONArray("theme_preview_9-19");
                if (previewUrlsAlt != null) {
                    int indexAlt = 0;
                    for (int altCount = previewUrlsAlt.length(); indexAlt < altCount; indexAlt++) {
                        String url = previewUrlsAlt.getString(indexAlt);
                        url.getClass();
                        String encodedUrl = Uri.encode(url, "-![.:/,%?&=]");
                        theme.longPreviewUrls.add(encodedUrl);
                    }
                }

                // coverUrl takes the first entry of the 9-19 list when that list has entries.
                // Otherwise it takes the first plain preview. If both are empty, it is left unset.
                if (!CollectionUtils.isNotEmpty(theme.longPreviewUrls)) {
                    if (CollectionUtils.isNotEmpty(theme.previewUrls)) {
                        theme.coverUrl = (String) theme.previewUrls.get(0);
                    }
                } else {
                    theme.coverUrl = (String) theme.longPreviewUrls.get(0);
                }

                // Both tag_category entries and category_name entries go into tags, so a search
                // matches either kind. Each entry is cast to String, and a non-string value
                // throws.
                JSONArray tagCategory = jsonObj.optJSONArray("tag_category");
                if (tagCategory != null) {
                    for (int s = 0; s < tagCategory.length(); s++) {
                        Object obj = tagCategory.get(s);
                        obj.getClass();
                        theme.tags.add((String) obj);
                    }
                }
                JSONArray categoryName = jsonObj.optJSONArray("category_name");
                if (categoryName != null) {
                    for (int t = 0; t < categoryName.length(); t++) {
                        Object obj = categoryName.get(t);
                        obj.getClass();
                        theme.tags.add((String) obj);
                        // Only the first category name becomes theme.category, which the "latest"
                        // filter below checks.
                        if (t == 0) {
                            obj = categoryName.get(t);
                            obj.getClass();
                            theme.category = (String) obj;
                        }
                    }
                }
                // optString returns a string even when zip_url is absent, so the getClass null
                // check passes and encoding always runs.
                String url = jsonObj.optString("zip_url");
                url.getClass();
                theme.zipUrl = Uri.encode(url, "-![.:/,%?&=]");
                // Every parsed theme is marked as one of the store's, whatever its files on disk look like.
                theme.remote = true;
                // The package name is the fixed 19-character prefix plus theme_name, so the
                // substring(19) below gives back theme_name; "ocean" becomes
                // "com.welrovan.theme.ocean" and then "ocean".
                theme.packageName = AppUtils.concatBuilder("com.welrovan.theme.", themeName);
                // Strip the "com.welrovan.theme." prefix
                String packageSuffix = theme.packageName.substring(19);
                // The theme's directory is the theme path joined with the name, using the same
                // helper that built the package name.
                File themeDir = new File(AppUtils.concatStrings(theme.path, packageSuffix));
                // A theme whose directory already exists under the theme path is never added to
                // allThemes, whatever its category.
                if (!themeDir.exists()) {
                    // Only themes whose first category name starts with "latest" are searchable.
                    // Others, and those with no category name, are parsed and then dropped.
                    if (theme.category != null && StringsKt.startsWith(theme.category, "latest", false)) {
                        // Locking allThemes lets afterTextChanged take a consistent copy while
                        // this loop may be running on a background thread.
                        synchronized (activity.allThemes) {

                            activity.allThemes.add(theme);
                        }
                    }
                }
            }
            // Logs the running total of allThemes, which also counts entries added by earlier
            // calls, since this method never clears that list.
            Log.i("测试", "initThemeData allThemeList " + activity.allThemes.size());
        }
    }


    /**
     * Copies each element with getString into a new list. Any Throwable, including the checked
     * JSONException, is rethrown unchanged through sneakyThrow, so onCreate's catch (Exception)
     * blocks still receive it.
     */
    public static ArrayList toStringList(JSONArray arr) {
        try {
            ArrayList result = new ArrayList();
            int s = arr.length();
            for (int t = 0; t < s; t++) {
                result.add(arr.getString(t));
            }
            return result;
        } catch (Throwable th) {

            throw sneakyThrow(th);
        }
    }

    /**
     * A null list hides the section and adds nothing. An empty list keeps the
     * section visible and leaves it empty once the old children are removed.
     */
    public final void addLabels(ArrayList labels, FlowLayout parent) {
        if (labels == null) {
            parent.setVisibility(View.GONE);
            return;
        }
        // Label padding and margins come from dimension resources and are truncated to whole
        // pixels.
        int labelPadding = (int) getResources().getDimension(launcher.novel.launcher.app.v2.R.dimen.new_theme_label_padding_left);
        int labelPaddingVert = (int) getResources().getDimension(launcher.novel.launcher.app.v2.R.dimen.new_theme_label_padding_top);
        int labelMargins = (int) getResources().getDimension(launcher.novel.launcher.app.v2.R.dimen.new_theme_label_margins);
        // -2 is WRAP_CONTENT for both width and height. One params object is shared by every label
        // in this call, with right and bottom margins only, which spaces the chips inside the flow
        // layout.
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
        labelParams.setMargins(0, 0, labelMargins, labelMargins);
        // Old children are removed first, so calling this again on the same section replaces its
        // labels instead of appending duplicates.
        parent.removeAllViews();
        for (int index = 0; index < labels.size(); index++) {
            TextView textView = new TextView(this);
            textView.setTextSize(14.0f);
            textView.setText((CharSequence) labels.get(index));
            textView.setMaxEms(10);
            textView.setSingleLine();
            textView.setTextColor(Color.rgb(66, 66, 66));
            textView.setPadding(labelPadding, labelPaddingVert, labelPadding, labelPaddingVert);
            textView.setLayoutParams(labelParams);
            // The chip background depends on which binding section is the parent. A parent that
            // matches none of the four, such as otherLabels, keeps TextView's default background.
            if (parent.equals(getBinding().styleLabels)) {
                textView.setBackgroundResource(launcher.novel.launcher.app.v2.R.drawable.theme_search_tag_style_bg);
            } else if (parent.equals(getBinding().shapeLabels)) {
                textView.setBackgroundResource(launcher.novel.launcher.app.v2.R.drawable.theme_search_tag_shape_bg);
            } else if (parent.equals(getBinding().colorLabels)) {
                textView.setBackgroundResource(launcher.novel.launcher.app.v2.R.drawable.theme_search_tag_color_bg);
            } else if (parent.equals(getBinding().lifeLabels)) {
                textView.setBackgroundResource(launcher.novel.launcher.app.v2.R.drawable.theme_search_tag_life_bg);
            }
            // Each chip grows from zero to full size and then holds. The duration is 600 ms plus
            // 80 ms per position, so the first chip takes 600 ms and the third 760 ms, which
            // staggers how fast the row appears.
            ObjectAnimator animScaleX = ObjectAnimator.ofFloat(textView, "scaleX", 0.0f, 1.0f, 1.0f);
            ObjectAnimator animScaleY = ObjectAnimator.ofFloat(textView, "scaleY", 0.0f, 1.0f, 1.0f);
            AnimatorSet animSet = new AnimatorSet();
            animSet.play(animScaleX).with(animScaleY);
            animSet.setDuration((index * 80) + 600);
            animSet.start();
            textView.setOnClickListener(new GestureClickListener(this, 13, textView));
            parent.addView(textView);
        }
    }

    /**
     * Throws if called before onCreate assigns binding. throwUninitializedPropertyAccessException
     * always throws, and the throw null that follows only satisfies the compiler.
     */
    public final ThemeLibSearchLayoutBinding getBinding() {
        ThemeLibSearchLayoutBinding themeLibSearchLayoutBinding = binding;
        if (themeLibSearchLayoutBinding != null) {
            return themeLibSearchLayoutBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        // Both result lists are cleared on every edit, so matches always reflect only the current
        // query.
        text.getClass();
        displayedThemes.clear();
        filteredWallpapers.clear();
        // Empty input shows the label panel and hides the results and the clear button.
        if (text.length() == 0) {
            getBinding().labelPanel.setVisibility(View.VISIBLE);
            getBinding().clearButton.setVisibility(View.GONE);
            getBinding().resultList.setVisibility(View.GONE);
        } else {
            String listTab = tab;
            if (listTab == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tab");
                throw null;
            }
            if (listTab.equals("theme")) {
                ArrayList themesSnapshot;
                // The copy is taken under the lock and the filtering then runs on the copy, so a
                // concurrent loadThemes append cannot disturb the iteration.
                synchronized (allThemes) {
                    themesSnapshot = new ArrayList(allThemes);
                }
                Iterable itr = CollectionUtils.asIterable(themesSnapshot);
                ArrayList matchingThemes = new ArrayList();
                Iterator iterator = itr.iterator();
                while (iterator.hasNext()) {
                    Object nextObj = iterator.next();
                    Object obj = nextObj;

                    ThemeItem themeItem = (ThemeItem) obj;
                    int tagCount = themeItem.tags.size();
                    int tagIndex = 0;
                    // Scans the tags until one contains the query according to
                    // StringUtils.contains with its flag set to true. The break adds each theme at
                    // most once, even if several of its tags match.
                    while (tagIndex < tagCount) {
                        Object tag = themeItem.tags.get(tagIndex);
                        tag.getClass();
                        if (StringUtils.contains((CharSequence) tag, text, true)) {
                            matchingThemes.add(obj);
                            break;
                        }
                        tagIndex++;
                    }
                }
                displayedThemes.addAll(matchingThemes);
                getBinding().resultList.setVisibility(View.VISIBLE);
                getBinding().labelPanel.setVisibility(View.GONE);
                getBinding().clearButton.setVisibility(View.VISIBLE);
            } else {
                // The wallpaper path filters allWallpapers without any lock and adds each item at
                // most once, the same way the theme path does.
                Iterable iterable = CollectionUtils.asIterable(allWallpapers);
                ArrayList matchingWallpapers = new ArrayList();
                Iterator wallpaperIter = iterable.iterator();
                while (wallpaperIter.hasNext()) {
                    Object nextWallpaper = wallpaperIter.next();
                    Object wallpaperObj = nextWallpaper;
                    IconItem iconItem = (IconItem) wallpaperObj;
                    int tagCount = iconItem.tags.size();
                    int tagIndex = 0;
                    while (tagIndex < tagCount) {
                        Object tag = iconItem.tags.get(tagIndex);
                        tag.getClass();
                        if (!StringUtils.contains((CharSequence) tag, text, true)) {
                            tagIndex++;
                        } else {
                            matchingWallpapers.add(wallpaperObj);
                            break;
                        }
                    }
                }
                filteredWallpapers.addAll(matchingWallpapers);
                getBinding().labelPanel.setVisibility(View.GONE);
                getBinding().resultList.setVisibility(View.VISIBLE);
                getBinding().clearButton.setVisibility(View.VISIBLE);
            }
        }
        // The text watcher is registered before onCreate attaches an adapter, so the null check
        // skips the refresh if an edit arrives before the list is set up.
        if (getBinding().resultList.getAdapter() == null) {
            return;
        } else {
            getBinding().resultList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int before) {
        // Only checks that the argument is not null. All search work happens in afterTextChanged.
        s.getClass();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned binding is kept in the field that getBinding reads, so every getBinding
        // call below depends on this assignment.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, launcher.novel.launcher.app.v2.R.layout.theme_lib_search_layout);
        binding.getClass();
        this.binding = (ThemeLibSearchLayoutBinding) binding;
        // A missing extra falls back to "theme", so tab is never null after this point.
        String tabExtra = getIntent().getStringExtra("extra_tab");
        if (tabExtra == null) {
            tabExtra = "theme";
        }
        tab = tabExtra;
        itemPaddingStartEnd = (int) getResources().getDimension(launcher.novel.launcher.app.v2.R.dimen.theme_item_list_padding_start_end);
        getBinding().backButton.setOnClickListener(new SearchClickListener(this, 0));
        getBinding().clearButton.setOnClickListener(new SearchClickListener(this, 1));
        // Runs LoadThemeCoroutine on the default dispatcher, in this activity's MainScope context.
        // Its work happens off the main thread while setup here continues.
        BuildersKt.launch(this, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LoadThemeCoroutine(this, null, 5));
        // From here on, every edit to the search box calls afterTextChanged.
        getBinding().searchInput.addTextChangedListener(this);
        String s = tab;
        if (s == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tab");
            throw null;
        }
        if (s.equals("theme")) {
            String labelConfig = null;
            // A failure to read the label config is swallowed and leaves labelConfig null, which
            // skips the whole label setup and goes straight to the adapter.
            try {
                labelConfig = ThemeConfigService.readThemeLabelConfig();
            } catch (Exception e) {
            }
            if (labelConfig != null) {
                try {
                    // All four arrays are fetched before any list is assigned, so a missing
                    // "data", "Style", "Shape", "Color" or "Life" key jumps to the catch with
                    // every list still null.
                    JSONObject jsonData = new JSONObject(labelConfig).getJSONObject("data");
                    JSONArray stylesArr = jsonData.getJSONArray("Style");
                    stylesArr.getClass();
                    JSONArray shapesArr = jsonData.getJSONArray("Shape");
                    shapesArr.getClass();
                    JSONArray colorsArr = jsonData.getJSONArray("Color");
                    colorsArr.getClass();
                    JSONArray livesArr = jsonData.getJSONArray("Life");
                    livesArr.getClass();
                    labelStyles = toStringList(stylesArr);
                    labelShapes = toStringList(shapesArr);
                    labelColors = toStringList(colorsArr);
                    labelLives = toStringList(livesArr);
                } catch (Exception th) {
                    th.printStackTrace();
                    // Only lists that are still null are replaced with empty ones. A list already
                    // assigned before a later toStringList failure keeps its contents.
                    if (labelStyles == null) labelStyles = new ArrayList();
                    if (labelShapes == null) labelShapes = new ArrayList();
                    if (labelColors == null) labelColors = new ArrayList();
                    if (labelLives == null) labelLives = new ArrayList();
                }
                // Each section must have loaded. A list that failed to parse is left empty, so its
                // section shows no labels.
                ArrayList labelStyle = labelStyles;
                if (labelStyle != null) {
                    FlowLayout styleLayout = getBinding().styleLabels;
                    styleLayout.getClass();
                    addLabels(labelStyle, styleLayout);
                    ArrayList labelShape = labelShapes;
                    if (labelShape != null) {
                        FlowLayout shapeLayout = getBinding().shapeLabels;
                        shapeLayout.getClass();
                        addLabels(labelShape, shapeLayout);
                        ArrayList labelColor = labelColors;
                        if (labelColor != null) {
                            FlowLayout colorLayout = getBinding().colorLabels;
                            colorLayout.getClass();
                            addLabels(labelColor, colorLayout);
                            ArrayList labelLife = labelLives;
                            if (labelLife != null) {
                                FlowLayout lifeLayout = getBinding().lifeLabels;
                                lifeLayout.getClass();
                                addLabels(labelLife, lifeLayout);
                                // The theme tab uses only four label groups, so the fifth section
                                // is hidden.
                                getBinding().otherLabels.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mLabelLife");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mLabelColor");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mLabelShape");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mLabelStyle");
                    throw null;
                }
            }
            // The theme adapter supplies its own layout manager and item decoration. The return
            // skips the wallpaper setup below.
            getBinding().resultList.setAdapter(this.themeAdapter);
            getBinding().resultList.setLayoutManager(this.themeAdapter.layoutManager);
            getBinding().resultList.addItemDecoration(this.themeAdapter.callback);
            return;
        }
        // Reached for any tab other than "theme".
        String wallpaperLabels = null;
        try {
            wallpaperLabels = WpaperConfigService.readWallpaperConfigFile();
        } catch (Exception th) {
            th.printStackTrace();
        }
        // A null wallpaper config leaves all label sections as the layout defines them and only
        // attaches the wallpaper adapter.
        if (wallpaperLabels != null) {
            ArrayList categoryList = null;
            ArrayList styleList = null;
            ArrayList colorList = null;
            ArrayList festivalList = null;
            ArrayList otherList = null;
            try {
                // As in the theme branch, all five arrays are read before any list is assigned, so
                // one missing key leaves every list null and addLabels hides every section.
                JSONObject wallpaperJson = new JSONObject(wallpaperLabels).getJSONObject("data");
                JSONArray catArr = wallpaperJson.getJSONArray("category");
                catArr.getClass();
                JSONArray styleArr = wallpaperJson.getJSONArray("Style");
                styleArr.getClass();
                JSONArray colorArr = wallpaperJson.getJSONArray("Color");
                colorArr.getClass();
                JSONArray festivalArr = wallpaperJson.getJSONArray("Festival");
                festivalArr.getClass();
                JSONArray otherArr = wallpaperJson.getJSONArray("Other");
                otherArr.getClass();
                categoryList = toStringList(catArr);
                styleList = toStringList(styleArr);
                colorList = toStringList(colorArr);
                festivalList = toStringList(festivalArr);
                otherList = toStringList(otherArr);
            } catch (Exception th) {
                th.printStackTrace();
            }
            // Sections whose list failed to load stay null and get hidden
            FlowLayout catLayout = getBinding().styleLabels;
            catLayout.getClass();
            addLabels(categoryList, catLayout);
            getBinding().styleTitle.setText(getString(launcher.novel.launcher.app.v2.R.string.category_title));
            FlowLayout styleLayout = getBinding().shapeLabels;
            styleLayout.getClass();
            addLabels(styleList, styleLayout);
            getBinding().shapeTitle.setText("Style");
            FlowLayout colorLayout = getBinding().colorLabels;
            colorLayout.getClass();
            addLabels(colorList, colorLayout);
            FlowLayout festivalLayout = getBinding().lifeLabels;
            festivalLayout.getClass();
            addLabels(festivalList, festivalLayout);
            getBinding().lifeTitle.setText("Festival");
            FlowLayout otherLayout = getBinding().otherLabels;
            otherLayout.getClass();
            addLabels(otherList, otherLayout);
            getBinding().otherTitle.setText("Other");
        }
        // The wallpaper adapter brings a grid layout manager and adds its own item decoration to
        // the result list.
        getBinding().resultList.setAdapter(this.wallpaperAdapter);
        getBinding().resultList.setLayoutManager(this.wallpaperAdapter.gridLayoutManager);
        getBinding().resultList.addItemDecoration(this.wallpaperAdapter.scrollListener);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only checks that the argument is not null. All search work happens in afterTextChanged.
        s.getClass();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Returns MainScope's context, so coroutines launched on this activity combine it with the
        // dispatcher passed to launch, as onCreate does with Dispatchers.getDefault().
        return scope.getCoroutineContext();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown as-is.
        // The declared RuntimeException return value is never produced; it only lets callers write
        // "throw sneakyThrow(th)".
        throw (T) thrown;
    }

}
