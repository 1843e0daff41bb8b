/*
 * A transition listener with two modes chosen by constructor. Mode 0 cleans up after a ghost-view
 * transition on the View held in payload: it releases the ghost, then clears that view's transform
 * and parent-matrix tags. Its pause and resume callbacks change target's visibility. Mode 1
 * removes a finished transition from the list stored in an ArrayMap under the multi-listener's
 * scene root. Both modes pass themselves to transition.B when the transition ends.
 */
package unnamed;

import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.transition.Transition;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

public final class GhostTransitionListener extends TransitionListenerAdapter {
    public final int mode;
    public Object target;
    public Object payload;

    /**
     * Mode 0 leaves target and payload null. The caller must set payload to a View, and target to
     * a ViewContainerItem for pause and resume, before any callback runs.
     */
    public GhostTransitionListener() {
        this.mode = 0;
    }

    public GhostTransitionListener(MultiTransitionListener multiListener, ArrayMap arrayMap) {
        this.mode = 1;
        this.target = multiListener;
        this.payload = arrayMap;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (mode) {
            case 0:
                transition.B(this);
                View view = (View) payload;
                if (Build.VERSION.SDK_INT == 28) {
                    // The removeGhost lookup runs at most once per process. The fetched flag is
                    // set even when the lookup fails, so a missing method is not searched for
                    // again and removeGhostMethod stays null.
                    if (!DispatchingCallback.removeGhostMethodFetched) {
                        try {
                            DispatchingCallback.loadGhostViewClass();
                            Method declaredMethod = DispatchingCallback.ghostViewClass.getDeclaredMethod("removeGhost", View.class);
                            DispatchingCallback.removeGhostMethod = declaredMethod;
                            declaredMethod.setAccessible(true);
                        } catch (NoSuchMethodException e) {
                            Log.i("GhostViewApi21", "Failed to retrieve removeGhost method", e);
                        }
                        DispatchingCallback.removeGhostMethodFetched = true;
                    }
                    Method method = DispatchingCallback.removeGhostMethod;
                    if (method != null) {
                        try {
                            // Invoked with a null receiver, so removeGhost is called as a static
                            // method. An IllegalAccessException is ignored, but a failure inside
                            // the method is rethrown, and the return then skips clearing the tags.
                            method.invoke(null, view);
                        } catch (IllegalAccessException e) {
                        } catch (InvocationTargetException e) {
                            ErrorUtils.rethrow(e.getCause());
                            return;
                        }
                    }
                } else {
                    int sharedValue = GhostPort.sharedValue;
                    GhostPort ghostPort = (GhostPort) view.getTag(R.id.ghost_view);
                    if (ghostPort != null) {
                        // The ghost is reference counted: each end decrements references, and only
                        // the call that takes the count to zero or below detaches it from its
                        // GhostHolder parent. A view with no ghost_view tag is skipped.
                        int i = ghostPort.references - 1;
                        ghostPort.references = i;
                        if (i <= 0) {
                            ((GhostHolder) ghostPort.getParent()).removeView(ghostPort);
                        }
                    }
                }
                view.setTag(R.id.transition_transform, (Object) null);
                view.setTag(R.id.parent_matrix, (Object) null);
                return;
            default:
                ((ArrayList) ((ArrayMap) payload).get(((MultiTransitionListener) target).sceneRoot)).remove(transition);
                transition.B(this);
                return;
        }
    }

    @Override
    public void onTransitionPause() {
        // Only mode 0 reacts: pause passes 4 and resume passes 0 to target's setVisibility, while
        // mode 1 ignores both calls.
        switch (mode) {
            case 0:
                ((ViewContainerItem) target).setVisibility(4);
                return;
            default:
                return;
        }
    }

    @Override
    public void onTransitionResume() {
        switch (mode) {
            case 0:
                ((ViewContainerItem) target).setVisibility(0);
                return;
            default:
                return;
        }
    }
}
