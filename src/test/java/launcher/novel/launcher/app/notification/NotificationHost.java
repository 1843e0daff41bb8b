package launcher.novel.launcher.app.notification;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import launcher.novel.launcher.app.BubbleTextView;

/**
 * Plays the system's part for the badge tests: grants notification access, binds the listener
 * service, posts and clears notifications; and reads the badge off a drawn icon.
 */
public final class NotificationHost {
    /**
     * Incremented before each use, so ids start at 1 and every post gets its own key.
     */
    private static int nextId;

    private NotificationHost() {
    }

    /** The user grants notification access: the system lists the listener in the secure setting. */
    public static void grantAccess() {
        Context app = RuntimeEnvironment.getApplication();
        // The setting's value is "package/class" of the listener.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationListener.class.getName());
    }

    /** The system binds the listener once access is granted and tells it that it is connected. */
    public static NotificationListener bind() {
        // Robolectric creates the service but does not connect it, so onListenerConnected is
        // called here.
        NotificationListener listener = Robolectric.setupService(NotificationListener.class);
        listener.onListenerConnected();
        settle();
        return listener;
    }

    /** The system unbinds the listener. */
    public static void unbind(NotificationListener listener) {
        // Null when bind was never called.
        if (listener != null) {
            listener.onListenerDisconnected();
        }
    }

    /** An app posts a notification with a title and a text. */
    public static StatusBarNotification post(NotificationListener listener, String packageName, String title) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "messages")
                .setContentTitle(title).setContentText(title)
                .setSmallIcon(android.R.drawable.stat_notify_chat).build();
        return post(listener, packageName, notification);
    }

    public static StatusBarNotification post(NotificationListener listener, String packageName, Notification notification) {
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, ++nextId, null,
                Process.myUid(), 0, 0, notification, Process.myUserHandle(), System.currentTimeMillis());
        // The notification is added to the active list before the callback, so it is already
        // listed when onNotificationPosted runs.
        shadowOf(listener).addActiveNotification(sbn);
        listener.onNotificationPosted(sbn);
        settle();
        return sbn;
    }

    /** The user clears a notification from the shade. */
    public static void clear(NotificationListener listener, StatusBarNotification sbn) {
        // The notification is taken off the active list before the removal callback runs.
        listener.cancelNotification(sbn.getKey());
        listener.onNotificationRemoved(sbn);
        settle();
    }

    /** Lets the worker thread, the main thread and the badge animation run. */
    public static void settle() {
        // Three rounds, each with 30 ms of real time for the worker thread and 400 ms of
        // main-looper time, cover work passed back and forth between them: 90 ms of real time and
        // 1.2 s of looper time in all.
        for (int i = 0; i < 3; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
    }

    /** The first shown icon with this label under root. */
    public static BubbleTextView icon(View root, String label) {
        // Only shown icons match, so copies that are not on screen are passed over.
        if (root instanceof BubbleTextView && root.isShown() && label.contentEquals(((BubbleTextView) root).getText())) {
            return (BubbleTextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                BubbleTextView found = icon(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The icon drawn as the user sees it. */
    public static Bitmap draw(View view) {
        View root = view.getRootView();
        // The whole window is drawn so that anything drawn over the icon, such as a scrim or a
        // badge, appears. The result is then cropped to the icon's place in the window.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return Bitmap.createBitmap(screen, at[0], at[1], view.getWidth(), view.getHeight());
    }

    /**
     * How many pixels of the area show the colour, at any brightness (a scrim over the home screen
     * darkens everything alike).
     */
    public static int pixels(Bitmap bitmap, Rect area, int color) {
        // Colours are compared by their share of the brightest channel, so darkened pixels still
        // match. For example, (255, 0, 0) and (128, 0, 0) both give (1, 0, 0). The floor of 1
        // avoids dividing by zero for black.
        float cMax = Math.max(1, Math.max(Color.red(color), Math.max(Color.green(color), Color.blue(color))));
        int count = 0;
        // Bounds are clamped to the bitmap, so an area larger than the bitmap reads only pixels
        // that exist.
        for (int y = Math.max(0, area.top); y < Math.min(bitmap.getHeight(), area.bottom); y++) {
            for (int x = Math.max(0, area.left); x < Math.min(bitmap.getWidth(), area.right); x++) {
                int p = bitmap.getPixel(x, y);
                float pMax = Math.max(Color.red(p), Math.max(Color.green(p), Color.blue(p)));
                // Translucent pixels (alpha up to 200) and near-black ones (no channel above 60)
                // are skipped because their channel shares are unreliable. Each share may differ
                // by less than 0.15.
                if (Color.alpha(p) > 200 && pMax > 60
                        && Math.abs(Color.red(p) / pMax - Color.red(color) / cMax) < 0.15f
                        && Math.abs(Color.green(p) / pMax - Color.green(color) / cMax) < 0.15f
                        && Math.abs(Color.blue(p) / pMax - Color.blue(color) / cMax) < 0.15f) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The smallest area that holds every pixel of the colour (empty when there is none). */
    public static Rect area(Bitmap bitmap, int color) {
        Rect area = new Rect();
        Rect pixel = new Rect();
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                pixel.set(x, y, x + 1, y + 1);
                // Each pixel is tested as a 1×1 area. Rect.union of an empty rect takes the other
                // rect whole, so the first match sets the start.
                if (pixels(bitmap, pixel, color) == 1) {
                    area.union(pixel);
                }
            }
        }
        return area;
    }

    /** How many pixels of the whole drawn icon are close to the colour. */
    public static int pixels(View view, int color) {
        Bitmap bitmap = draw(view);
        // The area is the whole drawn icon.
        return pixels(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), color);
    }
}
