package launcher.novel.launcher.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Starts the launcher as a phone would: a few apps are installed, the HOME activity is resolved
 * from the manifest and started; its welcome screen is accepted. Prints the view tree, writes
 * target/launcher-welcome.png and target/launcher-home.png and taps the first app icon. Run: mvn -B test -Dtest=StartLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class StartLauncher {

    /**
     * The start runner: it shows a phone's first start for a person to look at, through printed
     * lines and pictures, and asserts nothing.
     */
    @Test
    public void start() throws Exception {
        TestHost.installApps();
        Activity activity = TestHost.startHome().get();
        System.out.println("HOME activity: " + activity.getComponentName().flattenToShortString());

        // The tree and the screenshots start at the decor view, so they cover the whole window.
        View root = activity.getWindow().getDecorView();
        // The first start shows the welcome screen; the user accepts it.
        View accept = activity.findViewById(launcher.novel.launcher.app.v2.R.id.terms_accept);
        // The welcome screen shows only on the first start. When it is absent, the home screen is
        // already up.
        if (accept != null && accept.isShown()) {
            screenshot(root, "target/launcher-welcome.png");
            accept.performClick();
            // Gives the main looper 600 ms of queued and delayed work before the tree is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        printTree(root, "");
        screenshot(root, "target/launcher-home.png");

        // Takes the first icon reached depth-first on the workspace. When none is bound, this is
        // null and nothing is tapped.
        View icon = findIcon(activity.findViewById(launcher.novel.launcher.app.v2.R.id.workspace));
        if (icon != null) {
            // Activities started before (the quick setup, from the welcome screen) are set aside.
            while (shadowOf(activity).getNextStartedActivity() != null) {
                // drained
            }
            // performClick runs the icon's click listener directly, without touch events, and idle
            // then runs what it posted.
            icon.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Tapped " + icon.getTag() + " -> started "
                    + shadowOf(activity).getNextStartedActivity());
        }
    }

    private static void screenshot(View root, String path) throws Exception {
        // The size comes from the laid-out root. A root with zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The launcher's window is transparent: the system draws the wallpaper behind it (here the
        // one the launcher's quick setup would set, when none is set yet).
        android.graphics.drawable.Drawable wallpaper = android.app.WallpaperManager.getInstance(root.getContext()).getDrawable();
        if (wallpaper == null) {
            wallpaper = root.getResources().getDrawable(launcher.novel.launcher.app.v2.R.drawable.ic_launcher_default_wallpaper, null);
        }
        wallpaper.setBounds(0, 0, root.getWidth(), root.getHeight());
        // The wallpaper is drawn first and the views over it, in the order the system composes
        // them.
        wallpaper.draw(canvas);
        root.draw(canvas);
        File png = new File(path);
        // Creates target/ when it is missing. The path must have a parent directory, as both paths
        // used here do.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static View findIcon(View view) {
        // Depth-first, children in index order. The first BubbleTextView reached wins, whether it
        // is shown or not.
        if (view instanceof BubbleTextView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findIcon(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void printTree(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for an id that is not in the resources. The bare
                // number is printed instead.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof android.widget.TextView
                ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        // One line per view: class, id, text, bounds in parent coordinates as
        // left,top-right,bottom, and the visibility unless it is VISIBLE.
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + " [" + view.getLeft() + "," + view.getTop() + "-" + view.getRight() + "," + view.getBottom() + "]"
                + (view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
