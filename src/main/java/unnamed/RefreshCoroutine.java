package unnamed;

import android.graphics.Bitmap;

import com.galnerel.edit.studio.IconPainter;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;

/**
 * A coroutine body; kind 1: the icon studio's preview: the chosen app's icon is drawn in the
 * current style off the main thread and shown in the preview.
 */
public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /** Side of the drawn preview, in pixels. */
    public static final int PREVIEW_SIZE = 512;
    public final MainActivity activity;
    public final int kind;

    public RefreshCoroutine(MainActivity activity, Continuation completion, int kind) {
        // Arity 2: invoke takes the scope and the completion.
        super(2, completion);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh instance with the same activity and kind.
        return new RefreshCoroutine(this.activity, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        // A failure handed in on resume is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        if (this.kind != 1) {
            // Only kind 1 is handled, and any other kind fails here.
            throw new IllegalStateException("RefreshCoroutine kind " + this.kind);
        }
        final MainActivity activity = this.activity;
        final AppInfo2 app = (AppInfo2) activity.loadedState.getValue();
        final IconConfig config = (IconConfig) activity.configState.getValue();
        // With no app or no style chosen yet, there is nothing to draw and the coroutine ends.
        if (app == null || config == null) {
            return Unit.INSTANCE;
        }
        // The 512 px icon is drawn on the default dispatcher, off the main thread. The coroutine
        // returns without waiting for it.
        Dispatchers.getDefault().dispatch(EmptyCoroutineContext.INSTANCE, new Runnable() {
            @Override
            public void run() {
                // app and config are the values read before dispatch, so later changes need
                // another run.
                final Bitmap bitmap = IconPainter.paint(activity, config, app, PREVIEW_SIZE);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have closed while the icon was drawn. In that case the
                        // bitmap is dropped.
                        if (activity.isDestroyed()) {
                            return;
                        }
                        activity.getBinding().previewImage.setImageBitmap(bitmap);
                        activity.drawablesState.setValue(bitmap);
                    }
                });
            }
        });
        return Unit.INSTANCE;
    }
}
