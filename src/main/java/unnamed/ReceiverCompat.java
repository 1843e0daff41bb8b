package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

import java.lang.reflect.Field;

/**
 * Compat helpers for broadcast receivers, toasts and a few small conversions.
 */
public final class ReceiverCompat {

    private ReceiverCompat() {
    }

    /**
     * Registers a receiver with export flags ({@link Context#RECEIVER_EXPORTED} = 2,
     * {@link Context#RECEIVER_NOT_EXPORTED} = 4). Before Android 13 the platform takes no export
     * flags, so only the instant-apps bit is passed on.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter,
                                          String permission, int flags) {
        // From API 33 the export flags reach the platform as given.
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, permission, null, flags);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // API 26 to 32 accept only the instant-apps bit, so the export bits are masked out.
            return context.registerReceiver(receiver, filter, permission, null, flags & Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
        }
        // Before API 26 the call takes no flags, so all of them are dropped.
        return context.registerReceiver(receiver, filter, permission, null);
    }

    /**
     * On Android 7.1 a toast shown after its window token died throws BadTokenException from the
     * toast's internal handler. This wraps that handler so such a toast is dropped instead.
     */
    public static void patchToast(Toast toast) {
        try {
            // mTN and mHandler are private platform fields. Where they are missing, the reflection
            // throws and the toast is left as it is.
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            final Handler handler = (Handler) handlerField.get(tn);
            // The wrapper uses the old handler's looper, so messages run on the same thread as
            // before.
            handlerField.set(tn, new Handler(handler.getLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    try {
                        // The old handler still does all the work, and only BadTokenException is
                        // swallowed.
                        handler.dispatchMessage(msg);
                    } catch (WindowManager.BadTokenException ignored) {
                        // The window is gone; the toast is not shown.
                    }
                }
            });
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // Other platform versions keep their own toast handling.
        }
    }

    /** Shows a bitmap as the background of a view, filling it. */
    public static void applyBackground(Bitmap bitmap, View view) {
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    /** Base64 text of some bytes, without line breaks; {@link #decode} reads it back. */
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        // Throws IllegalArgumentException when the text is not valid Base64.
        return Base64.decode(text, Base64.NO_WRAP);
    }

    /**
     * Attaches the saved state of a view model that is handed out again to its owner's registry,
     * until the owner's lifecycle is destroyed. A view model without saved state, or one already
     * attached, is left as it is.
     */
    public static void attachResource(Resource resource, SavedStateRegistry registry, Lifecycle lifecycle) {
        // The flag stops a second call from registering the same key again, which the registry
        // rejects.
        if (resource.savedState == null || resource.savedStateAttached) {
            return;
        }
        resource.savedStateAttached = true;
        registry.registerSavedStateProvider(resource.savedStateKey, resource.savedState);
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Cleared on destroy so that a later owner can attach the state again.
                    resource.savedStateAttached = false;
                    // Removed so the observer acts only once for each attach.
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }
}
