/*
 * A launcher state with two variants chosen by constructor. Variant 0 comes from the one-argument
 * constructor and variant 1 from the four-argument one. Each override switches on variant.
 * getRgbTint returns {scale, 0, vertical offset} computed from workspace and device-profile
 * measurements. For variant 1, announceAccessibility sets InstallShortcutReceiver's defer bit 4
 * and stops the page indicator from auto-hiding. onLeave clears that bit, turns auto-hide back on,
 * and asks the receiver to flush once no deferral bits remain.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import launcher.novel.launcher.app.InstallShortcutReceiver;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.Workspace;
import launcher.novel.launcher.app.pageindicators.WorkspacePageIndicator;

public class WorkspaceTransition extends LauncherState {
    // 0 for the single-argument constructor, 1 for the four-argument one
    public final int variant;

    public WorkspaceTransition(int id) {
        // Fixes containerType 1, duration 250 and rank 311.
        super(id, 1, 250, 311);
        variant = 0;
    }

    public WorkspaceTransition(int id, int containerType, int transitionDuration, int rank) {
        super(id, containerType, transitionDuration, rank);
        variant = 1;
    }

    @Override
    public float[] getRgbTint(Launcher launcher) {
        switch (variant) {
            case 0: {
                DeviceProfile grid = launcher.deviceProfile;
                Workspace ws = launcher.workspace;
                // An empty workspace falls back to the superclass result.
                if (ws.getChildCount() == 0) {
                    return super.getRgbTint(launcher);
                }

                // On a transposed profile, only springLoadShrinkScale is used, with no offset.
                if (grid.isTransposed()) {
                    return new float[]{grid.springLoadShrinkScale, 0, 0};
                }

                float panelHeight = launcher.overviewPanel.getMeasuredHeight();
                Rect insets = launcher.rootView.insets;
                // Example: measured height 2000, panel 400 and bottom inset 100 give scale (2000 −
                // 400 + 100) / 2000 = 0.85.
                float scale = (ws.getMeasuredHeight() - panelHeight + insets.bottom) / ws.getMeasuredHeight();
                float scaledPageHeight = ws.getPageHeight() * scale;
                // Continuing the example with page height 1600, the scaled page is 1360. The gap
                // is (2000 − 1360) / 2 = 320, so the offset is −(400 − 320) = −80.
                return new float[]{scale, 0,
                        -(panelHeight - (ws.getMeasuredHeight() - scaledPageHeight) / 2)};
            }
            default: {
                DeviceProfile grid = launcher.deviceProfile;
                Workspace ws = launcher.workspace;
                if (ws.getChildCount() == 0) {
                    return super.getRgbTint(launcher);
                }

                if (grid.isTransposed()) {
                    return new float[]{grid.springLoadShrinkScale, 0, 0};
                }

                Rect insets = launcher.rootView.insets;
                float totalPanelY = ws.getPageHeight() * grid.springLoadShrinkScale;
                float panelY = insets.top + grid.dropTargetSizePx;
                // Centres the shrunk page in the space below panelY, after taking off the bottom
                // inset, the hotseat bottom and minSpringLoadSpace.
                float bottomY = panelY + (ws.getMeasuredHeight() - insets.bottom
                        - grid.hotseatBounds.bottom - grid.minSpringLoadSpace
                        - panelY - totalPanelY) / 2;
                float workspaceCenterY = ws.getHeight() / 2;
                // Example: top 0, height 2000 (centre 1000), first child top 100 and scale 0.8
                // give 1000 − 900 × 0.8 = 280. The returned offset is (bottomY − 280) / 0.8.
                float workspaceCenterYUnscaled = ws.getTop() + workspaceCenterY
                        - (workspaceCenterY - ws.getChildAt(0).getTop()) * grid.springLoadShrinkScale;
                return new float[]{grid.springLoadShrinkScale, 0,
                        (bottomY - workspaceCenterYUnscaled) / grid.springLoadShrinkScale};
            }
        }
    }

    @Override
    public int getSystemUiFlags(Launcher launcher) {
        switch (variant) {
            case 0:
                // Variant 0 picks 33 or 64 by orientation, and variant 1 uses the superclass
                // flags.
                return launcher.deviceProfile.isTransposed() ? 33 : 64;
            default:
                return super.getSystemUiFlags(launcher);
        }
    }

    @Override
    public void onLeave(Launcher launcher) {
        switch (variant) {
            case 1: {
                WorkspacePageIndicator indicator = (WorkspacePageIndicator) launcher.workspace.pageIndicator;
                Handler handler = indicator.handler;
                indicator.autoHide = true;
                if (indicator.linePaint.getAlpha() > 0) {
                    // Only when the line is visible are all pending handler messages dropped and a
                    // delayed hide posted.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(indicator.hideLineRunnable, WorkspacePageIndicator.LINE_FADE_DELAY);
                }
                // Clear the deferral bit; once nothing defers any more, ask the receiver to flush
                if ((InstallShortcutReceiver.deferFlags &= ~4) == 0) {
                    // The message carries the application context and is sent only when no other
                    // deferral bits are still set.
                    Message.obtain(InstallShortcutReceiver.handler, 2, launcher.getApplicationContext()).sendToTarget();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public float getAlpha() {
        switch (variant) {
            case 0:
                // Both variants return 0.3.
                return 0.3f;
            default:
                return 0.3f;
        }
    }

    @Override
    public void announceAccessibility(Launcher launcher) {
        switch (variant) {
            case 1: {
                Workspace workspace = launcher.workspace;
                View view = workspace.pageIndicator;
                if (view != null) {
                    WorkspacePageIndicator indicator = (WorkspacePageIndicator) view;
                    int scrollX = workspace.getScrollX();
                    int N = workspace.getChildCount();
                    int maxScroll;
                    // maxScroll is the scroll of the last page in LTR layouts and of page 0 in RTL
                    // layouts. For example, 5 pages in LTR use page 4, and no pages give 0.
                    if (N > 0) {
                        if (workspace.isRtl) {
                            N = 0;
                        } else {
                            N--;
                        }
                        maxScroll = workspace.getScrollForPage(N);
                    } else {
                        maxScroll = 0;
                    }
                    indicator.setScroll(scrollX, maxScroll);
                }
                WorkspacePageIndicator indicator = (WorkspacePageIndicator) workspace.pageIndicator;
                Handler handler = indicator.handler;
                // Turns auto-hide off and cancels pending hide messages. Setting bit 4 pairs with
                // onLeave, which clears it.
                indicator.autoHide = false;
                handler.removeCallbacksAndMessages(null);
                InstallShortcutReceiver.deferFlags |= 4;
                LauncherBackground controller = launcher.launcherBackground;
                // The controller starts only on a change into state 2, so repeated calls do not
                // restart it.
                if (controller.state != 2) {
                    controller.state = 2;
                    controller.start();
                }
                return;
            }
            default:
                // Variant 0 uses the superclass behaviour.
                super.announceAccessibility(launcher);
                return;
        }
    }
}
