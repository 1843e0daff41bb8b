/*
 * Runs one of seven short background jobs, chosen by caseIndex, each on the single object held in
 * captured. The jobs are: calling a Callable; loading the app list into a task; picking up to ten
 * recommended themes for a detail screen from the cached theme config JSON; refreshing an adapter;
 * rebuilding themed shortcut icons; loading search data for the theme or wallpaper tab; and
 * refreshing a wallpaper fragment's adapter. For each launch, create builds a fresh instance with
 * the same captured object and index, and invoke runs that instance's body straight through. No
 * branch suspends, and any Throwable a job throws reaches the caller as the same object.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.welrovan.theme.store.ThemeDetailActivity;
import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.fragment.ThemePreviewConfigFragment;
import com.welrovan.theme.store.fragment.WallpaperDetailChildFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * One suspend block type serving seven unrelated background jobs. caseIndex selects the job and
 * captured holds the object that job works on, so the two must always be set as a matching pair
 * (see create).
 */
public final class LoadThemeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Values 0 to 5 each select their own branch. Any other value falls into the
     * wallpaper-fragment branch, both in create and in invokeSuspend.
     */
    public final int caseIndex;
    /**
     * Each branch casts this to the type its caseIndex expects, so a mismatched pair fails with
     * ClassCastException as soon as create or invokeSuspend runs.
     */
    public final Object captured;

    public LoadThemeCoroutine(Object captured, Continuation completion, int caseIndex) {
        // The arity of 2 matches Function2: the coroutine scope and the completion continuation.
        super(2, completion);
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a new instance through create and runs its body at once, with Unit as the resumed
        // result. Whatever invokeSuspend returns is discarded, and Unit is returned.
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        ((LoadThemeCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument (the scope) is not used. Only captured and caseIndex carry over, and
        // the default branch always sets the new index to 6.
        switch (caseIndex) {
            case 0:
                return new LoadThemeCoroutine((Callable) captured, completion, 0);
            case 1:
                return new LoadThemeCoroutine((AppListTask) captured, completion, 1);
            case 2:
                return new LoadThemeCoroutine((ThemeDetailActivity) captured, completion, 2);
            case 3:
                return new LoadThemeCoroutine((ThemeDetailAdapter) captured, completion, 3);
            case 4:
                return new LoadThemeCoroutine((ThemePreviewConfigFragment) captured, completion, 4);
            case 5:
                return new LoadThemeCoroutine((ThemeSearchMainActivity) captured, completion, 5);
            default:
                return new LoadThemeCoroutine((WallpaperDetailChildFragment) captured, completion, 6);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The whole switch sits in one try. Checked exceptions from Callable.call or from JSON
        // parsing therefore leave through rethrowUnchecked as they are, not wrapped in another
        // exception.
        try {
            switch (caseIndex) {
                case 0: {
                    // throwOnFailure rethrows only when the resumed result is a failure; the Unit
                    // passed in by invoke passes through. The Callable's own return value is
                    // dropped.
                    ResultKt.throwOnFailure(result);
                    ((Callable) captured).call();
                    return Unit.INSTANCE;
                }
                case 1: {
                    AppListTask task = (AppListTask) captured;
                    ResultKt.throwOnFailure(result);
                    // Any error while loading or posting the app list is printed and swallowed, so
                    // appsData receives nothing on that run.
                    try {
                        Context context = task.context;
                        Context applicationContext = context.getApplicationContext();
                        List apps = AppUtils.loadApps(applicationContext);
                        task.appsData.postValue(apps);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ResultKt.throwOnFailure(result);
                    ThemeDetailActivity activity = (ThemeDetailActivity) captured;
                    ArrayList recommendThemes = activity.previewList;
                    // previewList is cleared first and then filled in place, so the activity keeps
                    // the same list object. If the config file is missing or has no themes array,
                    // the list stays empty.
                    recommendThemes.clear();
                    String json = ThemeConfigService.readThemeConfigFile();
                    StringBuilder builder = new StringBuilder();
                    // The current theme's category tags, except "Latest", are joined with no
                    // separator. For example, ["Latest","Dark","Cute"] gives "DarkCute". Each
                    // candidate category is later tested as a substring of this string.
                    for (String tag : (ArrayList<String>) activity.getDataBean().categories) {
                        if (!Intrinsics.areEqual(tag, "Latest")) {
                            builder.append(tag);
                        }
                    }
                    String allTags = builder.toString();
                    // Candidates go into two pools: themes that share a category with the current
                    // theme, and all the rest.
                    ArrayList tagMatchedThemes = new ArrayList<>();
                    ArrayList otherThemes = new ArrayList<>();
                    if (json != null) {
                        JSONArray themes = new JSONObject(json).optJSONArray("themes");
                        if (themes != null) {
                            int length = themes.length();
                            for (int i = 0; i < length; i++) {
                                // Each entry is cast straight to JSONObject, so a non-object entry
                                // throws and ends the job before anything is added to previewList.
                                JSONObject object = (JSONObject) themes.get(i);
                                ThemeItem item = new ThemeItem();
                                ArrayList longPreviews = item.longPreviewUrls;
                                // A theme whose name equals the shown theme's name is skipped, so
                                // the screen never recommends itself.
                                if (!TextUtils.equals(item.name = object.optString("theme_name"),
                                        activity.getDataBean().name)) {
                                    item.path = FileUtils2.themePlayDir;
                                    item.id = object.optInt("theme_id");
                                    item.likeCount = object.optInt("theme_like");
                                    item.zipSize = object.optDouble("zip_size");
                                    // A theme counts as prime only when prime_tag is exactly 1. A
                                    // missing tag reads as 0.
                                    item.isPrime = object.optInt("prime_tag") == 1;
                                    JSONArray previews = object.optJSONArray("theme_preview");
                                    if (previews != null) {
                                        int count = previews.length();
                                        for (int j = 0; j < count; j++) {
                                            // Uri.encode leaves the characters in the allow string
                                            // untouched, so characters such as : / ? & = stay
                                            // literal. This keeps a full URL usable while spaces
                                            // and other characters are percent-encoded.
                                            item.previewUrls.add(Uri.encode(previews.getString(j), "-![.:/,%?&=]"));
                                        }
                                    }
                                    JSONArray longPreviewArray = object.optJSONArray("theme_preview_9-19");
                                    if (longPreviewArray != null) {
                                        int count = longPreviewArray.length();
                                        for (int j = 0; j < count; j++) {
                                            longPreviews.add(Uri.encode(longPreviewArray.getString(j), "-![.:/,%?&=]"));
                                        }
                                    }
                                    // The cover is the first entry of theme_preview_9-19 if there
                                    // is one, otherwise the first regular preview. With neither,
                                    // coverUrl keeps its previous value.
                                    if (CollectionUtils.isNotEmpty(longPreviews)) {
                                        item.coverUrl = (String) longPreviews.get(0);
                                    } else if (CollectionUtils.isNotEmpty(item.previewUrls)) {
                                        item.coverUrl = (String) item.previewUrls.get(0);
                                    }
                                    JSONArray tagCategory = object.optJSONArray("tag_category");
                                    if (tagCategory != null) {
                                        int count = tagCategory.length();
                                        for (int j = 0; j < count; j++) {
                                            item.categories.add((String) tagCategory.get(j));
                                        }
                                    }
                                    // tag_category and category_name both add to categories, but
                                    // only the first category_name entry becomes the primary
                                    // category.
                                    JSONArray categoryName = object.optJSONArray("category_name");
                                    if (categoryName != null) {
                                        int count = categoryName.length();
                                        for (int j = 0; j < count; j++) {
                                            item.categories.add((String) categoryName.get(j));
                                            if (j == 0) {
                                                item.category = (String) categoryName.get(j);
                                            }
                                        }
                                    }
                                    item.zipUrl = Uri.encode(object.optString("zip_url"), "-![.:/,%?&=]");
                                    // Example: name "Neon" gives packageName
                                    // "com.welrovan.theme.Neon" and themePackage "Neon", and the
                                    // existence check joins item.path with "Neon" through
                                    // StringUtils.concatStrings.
                                    item.remote = true;
                                    // strip the 19-character "com.welrovan.theme." prefix
                                    String themePackage = (item.packageName =
                                            StringUtils.concat("com.welrovan.theme.", item.name)).substring(19);
                                    // only recommend themes that are not installed yet
                                    if (!new File(StringUtils.concat(item.path, themePackage)).exists()) {
                                        // One shared category is enough to put the theme into the
                                        // matched pool.
                                        boolean matched = false;
                                        for (String category : (ArrayList<String>) item.categories) {
                                            if (StringsKt.contains(allTags, category, false)) {
                                                matched = true;
                                            }
                                        }
                                        if (matched) {
                                            tagMatchedThemes.add(item);
                                        } else {
                                            otherThemes.add(item);
                                        }
                                    }
                                }
                            }
                            // Matched themes are shuffled and up to 10 are taken; only if fewer
                            // than 10 were taken is the list topped up from the shuffled others.
                            // For example, 14 matched give 10 random matched themes; 4 matched
                            // plus 30 others give 4 plus 6 random others; 3 matched and 2 others
                            // give 5 in total.
                            Collections.shuffle(tagMatchedThemes);
                            recommendThemes.addAll(tagMatchedThemes.subList(0, Math.min(10, tagMatchedThemes.size())));
                            if (recommendThemes.size() < 10) {
                                Collections.shuffle(otherThemes);
                                recommendThemes.addAll(otherThemes.subList(0,
                                        Math.min(10 - recommendThemes.size(), otherThemes.size())));
                            }
                            // Logs the final recommendation count.
                            Log.i("\u6d4b\u8bd5", "initThemeData recommendBeans " + recommendThemes.size());
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3:
                    // Only tells the adapter to redraw; its data must already have been updated by
                    // whoever launched this job.
                    ResultKt.throwOnFailure(result);
                    ((ThemeDetailAdapter) captured).notifyDataSetChanged();
                    return Unit.INSTANCE;
                case 4: {
                    ResultKt.throwOnFailure(result);
                    ThemePreviewConfigFragment fragment = (ThemePreviewConfigFragment) captured;
                    // Items without an icon keep whatever processedIcon they already had.
                    for (ShortcutItem item : (ArrayList<ShortcutItem>) fragment.themes) {
                        Bitmap icon = item.bitmap;
                        if (icon != null) {
                            // Each icon is passed through themeState together with its title and
                            // component, and the resulting drawable is turned back into a bitmap.
                            // requireContext throws if the fragment is no longer attached.
                            IconThemeLoader iconTheme = fragment.themeState;
                            item.processedIcon = DensityUtils.drawableToBitmap(
                                    iconTheme.getThemeConfigDrawable(fragment.requireContext(), new BitmapDrawable(icon),
                                            item.title, item.component),
                                    fragment.requireContext());
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    ResultKt.throwOnFailure(result);
                    String tab = ((ThemeSearchMainActivity) captured).tab;
                    // tab must not be null. Any value other than "theme" takes the wallpaper path.
                    boolean isTheme = tab.equals("theme");
                    ThemeSearchMainActivity activity = (ThemeSearchMainActivity) captured;
                    if (isTheme) {
                        ThemeSearchMainActivity.loadThemes(activity);
                    } else {
                        // Holding the lock on allWallpapers keeps the add, the empty check and the
                        // config fallback together as one step for any other code that locks the
                        // same list.
                        synchronized (activity.allWallpapers) {
                            // The in-memory wallpaper cache is tried first. The config is read and
                            // parsed only if the list is still empty after that, and
                            // filteredWallpapers is cleared only on that fallback path.
                            activity.allWallpapers.addAll(WallpaperUtils.wallpaperCache);
                            if (activity.allWallpapers.isEmpty()) {
                                String config = WallpaperUtils.readConfig();
                                activity.filteredWallpapers.clear();
                                if (config != null) {
                                    activity.allWallpapers.addAll(WallpaperUtils.parseWallpapers(config));
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    WallpaperDetailChildFragment fragment = (WallpaperDetailChildFragment) captured;
                    // Logs the fragment's items before the adapter is told to redraw them.
                    Log.i("\u6d4b\u8bd5", "WallpaperDetailChildFragment notifyDataSetChanged: {" + fragment.items + "}");
                    fragment.adapter.notifyDataSetChanged();
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns normally; the throw keyword only marks this path as
            // ending here.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast has no effect at run
        // time, so the original Throwable object is thrown unchanged.
        throw (T) thrown;
    }
}
