/*
 * Runnable with two modes fixed by its constructor. Mode 0 passes offset, length and the bundle to
 * the token's target through notifyResult. Mode 1 binds a slice of the item list to the launcher,
 * but only while the weakly held listener still exists. If the listener has been collected, it
 * does nothing.
 */
package unnamed;

import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import launcher.novel.launcher.app.Launcher;

public final class TaskRunnable3
implements Runnable
{
    public final Object owner;
    public final Cloneable payload;
    public final int offset;
    public final int length;
    public final int mode;

    public TaskRunnable3(CallbackToken runnable, int removed, int inserted, Bundle newDividerItems)
    {
        mode = 0;
        owner = runnable;
        offset = removed;
        length = inserted;
        payload = newDividerItems;
    }

    public TaskRunnable3(LoaderResults locale, ArrayList locale2, int n, int n2) {
        mode = 1;
        owner = locale;
        payload = locale2;
        offset =  n;
        length = n2;
    }

    @Override
    public final void run()
    {
        int m = mode;
        int i = length;
        int k = offset;
        Object obj = payload;
        Object target = owner;

        switch (m)
        {
            default:
            {
                LoaderResults locale = (LoaderResults)target;
                Object obj2 = ((WeakReference)locale.listener).get();
                if (obj2 == null)
                {
                    return;
                }
                else
                {
                    // The end index is exclusive. Offset 10 with length 5 binds items 10 to 14.
                    int k2 = i + k;
                    List aList = ((ArrayList)obj).subList(k, k2);
                    Launcher launcher = ((Launcher)((LauncherCallbacks)obj2));
                    launcher.bindItems(aList, false);
                    return;
                }
            }
            case 0:
                ((CallbackToken)target).target.notifyResult(k, i, (Bundle)obj);
                return;
        }
    }
}
