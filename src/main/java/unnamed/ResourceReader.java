package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.WeakHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Reads raw text resources (the shader sources) and names the folders of the icon editor.
 */
public final class ResourceReader {

    private ResourceReader() {
    }

    /** A raw resource as UTF-8 text; "" when it cannot be read. */
    public static String readRawText(Context context, int resId) {
        // The stream is closed on every path.
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Read in 4 KB chunks, since the total size is not known beforehand.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoded once all bytes are in, so a multi-byte character split across two chunks is
            // not broken.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The root of the shared storage. */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /** The folder of edited icons, ending with a separator. */
    public static String getIconDirectory() {
        // A hidden folder (leading dot) under the storage root.
        return getRootPath() + "/.changeicon/";
    }

    /** The coroutine scope of each lifecycle, made on first use. */
    private static final Map<Lifecycle, CoroutineScope> LIFECYCLE_SCOPES = new WeakHashMap<>();

    /**
     * The coroutine scope tied to the owner's lifecycle: it runs on the main thread and is
     * cancelled when the lifecycle is destroyed. One scope per lifecycle.
     */
    public static CoroutineScope lifecycleScope(LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        // Locked so two threads asking at once get the same scope.
        synchronized (LIFECYCLE_SCOPES) {
            CoroutineScope scope = LIFECYCLE_SCOPES.get(lifecycle);
            if (scope != null) {
                return scope;
            }
            // With a SupervisorJob one failing child does not cancel the others. Main.immediate
            // runs at once when already on the main thread instead of posting.
            CoroutineScope created = CoroutineScopeKt.CoroutineScope(
                    SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
            // Stored before the state check, so later calls for a destroyed lifecycle get this
            // cancelled scope rather than a new one.
            LIFECYCLE_SCOPES.put(lifecycle, created);
            // A destroyed lifecycle never sends ON_DESTROY to a new observer, so the scope is
            // cancelled at once.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                CoroutineScopeKt.cancel(created, null);
            } else {
                // LifecycleRegistry requires addObserver on the main thread, so this must be
                // called there while the lifecycle is alive.
                lifecycle.addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            // The observer removes itself, so the lifecycle holds no reference to
                            // it after destruction.
                            source.getLifecycle().removeObserver(this);
                            CoroutineScopeKt.cancel(created, null);
                        }
                    }
                });
            }
            return created;
        }
    }

    /**
     * The confirm action of a launcher dialog (ChoiceClickListener kind 2) whose code is not in
     * this source; nothing builds that dialog, so this is never reached.
     */
    public static void onDialogConfirmed(View view, Activity launcher, String value) {
        throw new UnsupportedOperationException("ChoiceClickListener kind 2 has no dialog in this build");
    }

    /**
     * The feedback protocol's body encoding of a request: the UTF-8 text as Base64 (no line
     * breaks). The local feedback server reads it back the same way.
     */
    public static String encrypt(String text) {
        // UTF-8 bytes, so non-ASCII text comes back the same through decode.
        return android.util.Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }

    /**
     * The feedback protocol's reply text from the bytes the reply's Base64 body gives (UTF-8).
     */
    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
