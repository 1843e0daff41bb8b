package unnamed;

import android.view.View;

import com.galnerel.edit.studio.IconPainter;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;

/**
 * A coroutine body: the icon studio reloads its saved style from disk and forgets the icon packs'
 * appfilters it read; with all it also reads the list of apps again. The option pages are hidden
 * behind the loading view meanwhile.
 */
public final class ReloadIconsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final boolean all;

    /**
     * The 2 is the arity of invoke (scope and completion), as SuspendLambda expects.
     */
    public ReloadIconsCoroutine(MainActivity activity, boolean all, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.all = all;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a new instance bound to its own completion; the activity and flag are
        // shared.
        return new ReloadIconsCoroutine(this.activity, this.all, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReloadIconsCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in on resume. This body never suspends, so it only ever runs
        // with the first Unit.
        ResultKt.throwOnFailure(result);
        final MainActivity activity = this.activity;
        final boolean all = this.all;
        // Read on the starting thread, so the background read uses the name as it was at start
        // even if configName changes meanwhile.
        final String name = activity.configName;
        // The disk work is dispatched and the coroutine returns at once. The coroutine ending does
        // not mean the reload has finished.
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, new Runnable() {
            @Override
            public void run() {
                // Cleared before anything is read, so icons drawn after the reload read the packs'
                // appfilters again.
                IconPainter.clearPackCache();
                final IconConfig saved = LoadWallpapersCoroutine.readConfig(activity, name);
                // Without all, null leaves the current app list untouched below.
                final List apps = all ? LoadWallpapersCoroutine.loadApps(activity) : null;
                // The activity's state and views are only changed on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have closed while the disk work ran; its binding is
                        // then left alone.
                        if (activity.isDestroyed()) {
                            return;
                        }
                        // A null config leaves the current one in place.
                        if (saved != null) {
                            // Set before the state is published, so anything that reacts to
                            // configState and reads activity.config sees the same value.
                            activity.config = saved;
                            activity.configState.setValue(saved);
                        }
                        if (apps != null) {
                            activity.packsState.setValue(apps);
                        }
                        // Hidden whether or not anything new was read.
                        activity.getBinding().loadingView.setVisibility(View.GONE);
                        activity.getBinding().contentPanel.setVisibility(View.VISIBLE);
                        // Runs last, after the config, the views and the cleared pack cache are in
                        // place.
                        activity.refreshIcons();
                    }
                });
            }
        });
        return Unit.INSTANCE;
    }
}
