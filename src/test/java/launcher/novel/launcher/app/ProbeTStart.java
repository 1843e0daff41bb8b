package launcher.novel.launcher.app;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class ProbeTStart {
    @Test public void a() throws Exception {
        TestHost.installApps();
        LauncherModel.workerHandler.post(() -> { try { Thread.sleep(2500); } catch (Exception e) {} });
        Launcher l = TestHost.startLauncher();
        System.out.println("loading=" + l.workspaceLoading + " locked=" + l.workspaceLocked + " pages=" + l.workspace.getChildCount());
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewGroup page = (ViewGroup) ((ViewGroup) l.workspace.getChildAt(0)).getChildAt(0);
        System.out.println("loading=" + l.workspaceLoading + " locked=" + l.workspaceLocked + " icons=" + page.getChildCount() + " exec=" + l.pendingExecutor
            + (l.pendingExecutor != null ? " draw=" + l.pendingExecutor.firstDrawCompleted + " anim=" + l.pendingExecutor.loadAnimationCompleted : ""));
        while (shadowOf(l).getNextStartedActivity() != null) { }
        page.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("started " + shadowOf(l).getNextStartedActivity());
    }
}
