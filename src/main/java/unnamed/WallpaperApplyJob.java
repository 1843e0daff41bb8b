package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.view.WindowManager;

import com.welrovan.theme.store.ThemePreviewActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that sets a theme's wallpaper while the theme is applied; kind picks the job.
 * Kind 5: the picture file at path becomes the system wallpaper, scaled to cover the display. A
 * file that cannot be decoded leaves the wallpaper as it was.
 */
public final class WallpaperApplyJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemePreviewActivity activity;
    public final String path;
    public final int kind;

    public WallpaperApplyJob(ThemePreviewActivity activity, String path, Continuation completion, int kind) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, completion);
        this.activity = activity;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh instance, so runs share no state.
        return ((WallpaperApplyJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new WallpaperApplyJob(activity, path, completion, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure handed to this resumption before any work starts.
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 5: {
                Bitmap bitmap = null;
                // OutOfMemoryError is caught too, so a picture too large to decode is skipped
                // instead of ending the process. A file that cannot be decoded gives null.
                try {
                    bitmap = BitmapFactory.decodeFile(path);
                } catch (OutOfMemoryError | Exception e) {
                }
                if (bitmap != null) {
                    Context context = activity.getApplicationContext();
                    // The display size is read through the application context, which does not
                    // hold on to the activity.
                    PointF size = WallpaperUtils2.getDisplaySize((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
                    WallpaperUtils2.applyWallpaper(context, WallpaperUtils2.scaleToDisplay(bitmap, size), size);
                    // The change is marked only after the wallpaper has been applied.
                    WallpaperUtils2.markWallpaperChanged(context);
                }
                return Unit.INSTANCE;
            }
            default:
                // Only kind 5 has a body, so callers must pass 5.
                throw new IllegalStateException("WallpaperApplyJob kind " + kind + " has no branch");
        }
    }
}
