package launcher.novel.launcher.app.allapps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import unnamed.AppInfo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class DrawerExplore2 {
    @Test
    public void explore() throws Exception {
        TestHost.installApps();
        android.content.pm.LauncherApps la = (android.content.pm.LauncherApps) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LAUNCHER_APPS_SERVICE);
        for (android.content.pm.LauncherActivityInfo i : la.getActivityList(null, android.os.Process.myUserHandle())) System.out.println("LAI " + i.getLabel() + " " + i.getComponentName());
        Launcher launcher = TestHost.startLauncher();
        for (AppInfo a : launcher.appsView.appsList.getApps()) System.out.println("APP " + a.title + " " + a.componentName);
        System.out.println(AllAppsDrawerTest.labels(launcher.workspace));
    }
}
