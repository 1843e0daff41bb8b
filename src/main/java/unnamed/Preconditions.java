package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welrovan.theme.store.config.StoreServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collection;

/**
 * Checks of arguments and state that throw the standard exceptions, and a null-safe emptiness test
 * of collections.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** The reference, which must not be null in the current state. */
    public static <T> T checkState(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }

    /** The string, which must not be null or empty. */
    public static String checkNotEmpty(String string) {
        // Null and "" both count as empty.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static boolean isEmpty(Collection collection) {
        // A null collection counts as empty.
        return collection == null || collection.isEmpty();
    }

    /**
     * Sends a like (vote "1") or an unlike ("-1") of a theme to the vote server on a worker thread;
     * the bundle's entries (product, class, name, vote, gaid) are the query. A failed send is
     * dropped.
     */
    public static void sendVote(final Bundle bundle) {
        // Network I/O cannot run on the main thread. Nobody waits for this thread and no result is
        // reported.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BootStateHelper.fetchWithParams(StoreServer.resolve("https://api.example/vote.php"), bundle);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, "sendVote").start();
    }

    /**
     * Lets a finished activity go: the input method manager keeps the last focused views of a
     * window, and those that belong to the activity are cleared from it.
     */
    public static void release(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        // Each field is tried on its own, so a missing field does not skip the rest.
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(manager);
                // Only views of this activity are cleared; a view of any other window is left in
                // place.
                if (value instanceof View && ((View) value).getContext() == activity) {
                    field.set(manager, null);
                }
            } catch (Throwable e) {
                // The field is not there on this Android version.
            }
        }
    }

    /** Runs {@code task} on a worker thread, then {@code done} on the main thread. */
    public static void runAsync(final Runnable task, final Runnable done) {
        // Bound to the main looper, so this works from any calling thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    // done is posted even when task throws, and the exception still ends the
                    // worker thread.
                    main.post(done);
                }
            }
        }, "runAsync").start();
    }

    /**
     * The folder an icon pack chosen in the icon studio is unpacked to:
     * &lt;app files&gt;/icon_studio/iconpack/&lt;name&gt;. The built-in choice ("" or "Default") names a
     * folder that is never made.
     */
    public static String getPackDir(Context context, String name) {
        // Null and "" both map to the "Default" folder.
        String folder = name == null || name.isEmpty() ? "Default" : name;
        return new File(studioRoot(context), "iconpack/" + folder).getAbsolutePath();
    }

    /**
     * The folder of the icon pack the icon studio exports for a style's title:
     * &lt;app files&gt;/icon_studio/packs/&lt;title&gt;.
     */
    public static String getTitleDir(Context context, String title) {
        return new File(studioRoot(context), "packs/" + title).getAbsolutePath();
    }

    private static File studioRoot(Context context) {
        File files = context.getExternalFilesDir(null);
        // The external files directory when it is available, otherwise internal storage.
        return new File(files != null ? files : context.getFilesDir(), "icon_studio");
    }

    /**
     * Runs the task on a background thread and then tells the dispatcher, whether the task went
     * well or not (the house ad's media: downloaded, then shown from where it was stored).
     */
    public static void runWithFallback(final Runnable task, final Dispatcher then) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    // then is always called with null, even when task threw, so whatever was
                    // stored can still be shown.
                    then.dispatch(null);
                }
            }
        }, "runWithFallback").start();
    }
}
