package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galnerel.edit.studio.MainActivity;
import com.welrovan.theme.store.fragment.WallpaperDetailChildFragment;
import com.galnerel.edit.studio.bean.IconConfig;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.Dispatchers;

/**
 * A coroutine body that loads pictures or data off the main thread; kind picks it.
 * <ul>
 * <li>2: the pictures of a folder (second) for an {@link ImageSelectViewModel} (first).</li>
 * <li>6: the more-wallpapers grid of a wallpaper detail page (second) from the wallpapers a
 * {@link ThemeHolder} (first) holds.</li>
 * <li>4: the icon studio's start (first: the activity): the style named by its configName, read
 * from icon_studio/configs/&lt;name&gt;/configs.json, or a new one, and the list of apps.</li>
 * </ul>
 */
public final class LoadWallpapersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final int kind;

    public LoadWallpapersCoroutine(Object first, Object second, Continuation completion, int kind) {
        // Arity 2 covers the scope and the completion, as invoke receives them.
        super(2, completion);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /**
     * This is for kinds that take one argument; second stays null.
     */
    public LoadWallpapersCoroutine(Object first, Continuation completion, int kind) {
        this(first, null, completion, kind);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh copy with the same arguments and kind, so this instance can be
        // launched again.
        return new LoadWallpapersCoroutine(this.first, this.second, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadWallpapersCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        // A failure passed in on resumption is rethrown before any work starts.
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 2: {
                final ImageSelectViewModel model = (ImageSelectViewModel) this.first;
                final String folder = (String) this.second;
                // The folder is listed on the IO dispatcher, and this body returns without
                // waiting. The list reaches the model through postValue.
                Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, new Runnable() {
                    @Override
                    public void run() {
                        model.images.postValue(listPictures(new File(folder)));
                    }
                });
                return Unit.INSTANCE;
            }
            case 4: {
                final MainActivity activity = (MainActivity) this.first;
                final String name = activity.configName;
                Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, new Runnable() {
                    @Override
                    public void run() {
                        IconConfig saved = readConfig(activity, name);
                        final boolean isNew = saved == null;
                        // An empty configName gets the default title "IconPack". An unsaved style
                        // with a name keeps that name.
                        final IconConfig config = isNew ? new IconConfig(name.isEmpty() ? "IconPack" : name) : saved;
                        final List apps = loadApps(activity);
                        // The activity's fields and states are changed only on the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A style that was never saved must be saved as a pack before
                                // icons can be customized.
                                activity.saving = isNew;
                                // configName is read again here, on the UI thread. Only an empty
                                // name is replaced, by the new style's title.
                                if (isNew && activity.configName.isEmpty()) {
                                    activity.configName = config.getTitle();
                                }
                                activity.config = config;
                                activity.configState.setValue(config);
                                activity.packsState.setValue(apps);
                            }
                        });
                    }
                });
                return Unit.INSTANCE;
            }
            case 6: {
                // The more-wallpapers grid of a wallpaper detail page (second), from the list the
                // holder (first) hands over.
                final ThemeHolder holder = (ThemeHolder) this.first;
                final WallpaperDetailChildFragment fragment = (WallpaperDetailChildFragment) this.second;
                final ArrayList more = moreWallpapers(holder.wallpapers, fragment.getWallpaperData());
                holder.wallpapers = more;
                // The grid's list is changed on the main thread, before the redraw that follows.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        fragment.items.clear();
                        fragment.items.addAll(more);
                    }
                });
                return Unit.INSTANCE;
            }
            default:
                // Only kinds 2, 4 and 6 have a body here.
                throw new IllegalStateException("LoadWallpapersCoroutine kind " + this.kind);
        }
    }

    /**
     * The wallpapers to show under one wallpaper: first those sharing a category with it, then the
     * others, each part in random order; the wallpaper itself is left out.
     */
    public static ArrayList moreWallpapers(List wallpapers, IconItem current) {
        ArrayList related = new ArrayList();
        ArrayList others = new ArrayList();
        // A null list gives an empty result.
        if (wallpapers != null) {
            for (Object entry : wallpapers) {
                IconItem item = (IconItem) entry;
                // The wallpaper is matched by identity or by equal name, so a copy of it is left
                // out too. An item with a null name is matched only by identity. current must not
                // be null unless the list is null or empty.
                if (item == current || (item.name != null && item.name.equals(current.name))) {
                    continue;
                }
                if (sharesCategory(item, current)) {
                    related.add(item);
                } else {
                    others.add(item);
                }
            }
        }
        // Each part is shuffled on its own, so related wallpapers always come before the others.
        Collections.shuffle(related);
        Collections.shuffle(others);
        related.addAll(others);
        return related;
    }

    private static boolean sharesCategory(IconItem item, IconItem current) {
        // The single category and the categories list are checked separately. A null category on
        // current never matches.
        if (current.category != null && current.category.equals(item.category)) {
            return true;
        }
        if (current.categories != null && item.categories != null) {
            for (Object category : current.categories) {
                if (item.categories.contains(category)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The folder of a saved style: &lt;app files&gt;/icon_studio/configs/&lt;name&gt;. */
    public static File configDir(Context context, String name) {
        // getExternalFilesDir gives null when shared storage is unavailable; the internal files
        // dir is used then.
        File files = context.getExternalFilesDir(null);
        return new File(files != null ? files : context.getFilesDir(), "icon_studio/configs/" + name);
    }

    /** The saved style of that name, or null when there is none or it cannot be read. */
    public static IconConfig readConfig(Context context, String name) {
        // An unnamed style has no folder to read.
        if (name == null || name.isEmpty()) {
            return null;
        }
        File file = new File(configDir(context, name), "configs.json");
        if (!file.exists()) {
            return null;
        }
        try {
            return new Gson().fromJson(FilesKt.readText(file, Charsets.UTF_8), IconConfig.class);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Every launchable app, by label. */
    public static List loadApps(Context context) {
        ArrayList apps = AppInfo2.load(context);
        Collections.sort(apps, new DepthComparator(9));
        return apps;
    }

    /** The picture files of a folder (png, jpg, jpeg, webp), by name; none for a missing folder. */
    public static List<File> listPictures(File folder) {
        ArrayList<File> pictures = new ArrayList<>();
        // listFiles gives null for a missing folder, a path that is not a directory, or an I/O
        // error.
        File[] files = folder.listFiles();
        if (files == null) {
            return pictures;
        }
        for (File file : files) {
            // The name is lower-cased so that "IMG.JPG" matches too.
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".webp"))) {
                pictures.add(file);
            }
        }
        // File's natural order is by path, which within one folder is by name, case-sensitively.
        Collections.sort(pictures);
        return pictures;
    }
}
