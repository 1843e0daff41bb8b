/*
 * Keeps one shared controller that applies a launcher state to the workspace and its surrounding
 * views, and that starts or stops PeriodicUpdater when pausing changes. applyTransition reads a
 * three-value array and a per-page ScaleTransition from the target state. It then passes page
 * alpha, container alpha, workspace scale, translation, several view alphas and scrim values to
 * the given factory. Each of these is gated by bits of the listener's state and the state's system
 * UI flags. The launcher and workspace fields must be assigned before applyTransition, since they
 * are cast and used without null checks.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.Workspace;

public final class LauncherTransitionController implements PauseHandler {
    /**
     * Created lazily by getInstance with no locking, and launcher and workspace stay null until
     * assigned.
     */
    public static LauncherTransitionController sInstance;
    public Object launcher;
    /**
     * Holds element 0 of the target state's getRgbTint array, which is later used as the workspace
     * SCALE target.
     */
    public float offset;
    public Object workspace;

    public static LauncherTransitionController getInstance() {
        if (sInstance == null) {
            LauncherTransitionController launcherTransitionController = new LauncherTransitionController();
            launcherTransitionController.offset = 0.0f;
            sInstance = launcherTransitionController;
        }
        return sInstance;
    }

    @Override
    public void setPaused(boolean paused) {
        // A true argument starts PeriodicUpdater. False removes its pending runnable and nulls the
        // shared handler, and does nothing if the handler is already null.
        if (paused) {
            PeriodicUpdater.start();
            return;
        }
        Handler handler = PeriodicUpdater.handler;
        if (handler != null) {
            handler.removeCallbacks(PeriodicUpdater.updateRunnable);
            PeriodicUpdater.handler = null;
        }
    }

    public void applyTransition(LauncherState launcherStates, WeatherWidgetDelegate animationPropertiesFactory, Track animationFactory, AnimationStateListener transitionConfig) {
        LauncherState toState = launcherStates;
        AnimationStateListener config = transitionConfig;
        Launcher launcher = (Launcher) this.launcher;
        float[] stateChangeAnimationParams = toState.getRgbTint(launcher);
        // Elements 1 and 2 of the same array become the X and Y translation targets, so it needs
        // at least three values.
        this.offset = stateChangeAnimationParams[0];
        ScaleTransition depthController = toState.getTransition(launcher);
        ViewGroup workspace = (Workspace) this.workspace;
        int childCount = workspace.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CellLayout page = (CellLayout) workspace.getChildAt(i);
            float overrideDepth = depthController.getScaleAt(i);
            // The page alpha is 0 when the state has no alpha, and otherwise the page's scale
            // rounded to an int, for example 0.6 gives 1 and 0.4 gives 0.
            int workspaceAlpha = Math.round((toState.hasAlpha ? 1f : 0.0f) * overrideDepth);
            // config and transitionConfig are the same object. Bit 1 of its state gates page
            // alpha, translation and the scrim, and bit 2 gates container alpha, scale, hotseat
            // and page indicator.
            if ((config.state & 1) != 0) {
                animationPropertiesFactory.setFloatProperty(page, AnimationHelper.PAGE_ALPHA, workspaceAlpha, Interpolators.STANDARD);
            }
            if ((config.state & 2) != 0) {
                Interpolator backgroundAlphaInterpolator = animationFactory.getInterpolator(2, depthController.interpolator);
                animationPropertiesFactory.setFloatProperty(page.childContainer, View.ALPHA, overrideDepth, backgroundAlphaInterpolator);
            }
        }
        int workspaceSystemUiFlags = toState.getSystemUiFlags(launcher);
        Interpolator depthInterpolator = animationFactory.getInterpolator(2, depthController.interpolator);
        boolean animateDepth = (transitionConfig.state & 2) != 0;
        if (animateDepth) {
            Interpolator depthInterpolator2 = animationFactory.getInterpolator(1, Interpolators.STANDARD);
            animationPropertiesFactory.setFloatProperty(workspace, AnimationHelper.SCALE, this.offset, depthInterpolator2);
            // Flag bit 1 gives the hotseat and page indicator alpha 1, and a clear bit gives 0.
            float f = (workspaceSystemUiFlags & 1) != 0 ? 1.0f : 0.0f;
            animationPropertiesFactory.setViewAlpha(launcher.hotseat, f, depthInterpolator);
            animationPropertiesFactory.setViewAlpha(launcher.workspace.pageIndicator, f, depthInterpolator);
        }
        if ((config.state & 1) != 0) {
            float f2;
            // The translation uses the standard curve when bit 2 is also set, and otherwise moves
            // linearly.
            Interpolator translateInterpolator = animateDepth ? Interpolators.STANDARD : Interpolators.linearInterpolator;
            animationPropertiesFactory.setFloatProperty(workspace, View.TRANSLATION_X, stateChangeAnimationParams[1], translateInterpolator);
            animationPropertiesFactory.setFloatProperty(workspace, View.TRANSLATION_Y, stateChangeAnimationParams[2], translateInterpolator);
            // Flag bits 2, 64 and 128 pick full or zero alpha for the hotseat search container,
            // the overview panel and the all-apps handle.
            animationPropertiesFactory.setViewAlpha(launcher.hotseatSearchContainer, (workspaceSystemUiFlags & 2) != 0 ? 1.0f : 0.0f, depthInterpolator);
            animationPropertiesFactory.setViewAlpha(launcher.overviewPanel, (workspaceSystemUiFlags & 64) != 0 ? 1.0f : 0.0f, depthInterpolator);
            animationPropertiesFactory.setViewAlpha(launcher.allAppsHandle, (workspaceSystemUiFlags & 128) != 0 ? 1.0f : 0.0f, depthInterpolator);
            ScrimState stateScrimView = launcher.dragLayer.workspaceScrim;
            ViewPropertyAccessor viewPropertyAccessor = ScrimState.PROGRESS;
            float scrimProgress = toState.getAlpha();
            // The scrim progress and visibility both animate linearly, with visibility going to 1
            // or 0 from the state's isVisible.
            animationPropertiesFactory.setFloatProperty(stateScrimView, viewPropertyAccessor, scrimProgress, Interpolators.linearInterpolator);
            ViewPropertyAccessor viewPropertyAccessor2 = ScrimState.VISIBILITY;
            if (toState.isVisible) {
                f2 = 1.0f;
            } else {
                f2 = 0.0f;
            }
            animationPropertiesFactory.setFloatProperty(stateScrimView, viewPropertyAccessor2, f2, Interpolators.linearInterpolator);
        }
    }
}
