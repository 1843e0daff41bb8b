/*
 * When the frame callback fires, schedules a BackgroundTask for the stored context on the main
 * looper after 5000 ms plus a random 0 to 999 ms.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.core.os.HandlerCompat;
import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class ProfileInstallFrameCallback implements Choreographer.FrameCallback {
    public final Context context;
    public ProfileInstallFrameCallback(final ProfileInstallerInitializer profileInstallerInitializer, final Context context) {
        this.context = context;
    }
    @Override
    public final void doFrame(final long n) {
        // From API 28 the handler is asynchronous, so its messages are not held back by
        // synchronization barriers in the main queue.
        final Handler c = (Build.VERSION.SDK_INT >= 28) ? HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
        final Random random = new Random();
        // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the delay falls between 5000
        // and 5999 ms.
        c.postDelayed(new BackgroundTask(this.context, 6), (long)(random.nextInt(Math.max(1000, 1)) + 5000));
    }
}
