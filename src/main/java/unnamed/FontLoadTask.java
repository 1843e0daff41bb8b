package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Loads the typeface of every font choice off the main thread, so that picking one applies at
 * once, then tells {@link #callback} on the main thread.
 */
public final class FontLoadTask {
    public ArrayList fonts;
    public FontSelectionListener callback;

    public final void execute(Object contextObject) {
        // The application context keeps the thread from holding an activity.
        final Context context = ((Context) contextObject).getApplicationContext();
        // Copied so that later changes to fonts do not touch the running loop.
        final ArrayList list = new ArrayList(fonts);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            for (Object item : list) {
                // Each result stays cached in FontLoader, so later lookups do not load again.
                FontLoader.loadTypeface(context, ((FontEntry) item).getValue());
            }
            // callback is read after loading, so one that is set meanwhile is still called.
            if (callback != null) {
                main.post(callback::onFontsLoaded);
            }
        }, "font-preload").start();
    }
}
