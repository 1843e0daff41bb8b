package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

/**
 * Loads the launchable apps in the background (LoadThemeCoroutine kind 1) and hands the list to
 * its observers through appsData.
 */
public final class AppListTask {
    public final Context context;
    /**
     * A new MutableLiveData holds no value, so observers get nothing until the load posts its
     * list.
     */
    public final MutableLiveData<java.util.List> appsData = new MutableLiveData<>();

    public AppListTask(Context context) {
        this.context = context;
    }
}
