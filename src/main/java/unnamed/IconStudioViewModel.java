package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.FileObserver;

import androidx.lifecycle.AndroidViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * The pictures the user added to one set of the icon studio (&lt;app files&gt;/icon_studio/&lt;set&gt;,
 * "texture" or "decoration"), as IconItems by file name. The folder is watched, so a picture added
 * later shows up too.
 */
public final class IconStudioViewModel extends AndroidViewModel {
    public final WindowHost cache;
    public final ConfigChannel itemsLiveData;
    public final IconFileObserver observer;

    public IconStudioViewModel(Application application, String iconSet) {
        super(application);
        this.cache = new WindowHost();
        application.getApplicationContext();
        this.itemsLiveData = new ConfigChannel();
        loadIcons(application.getExternalFilesDir(null) + "/icon_studio/" + iconSet);
        Context context = application;
        String path = context.getExternalFilesDir(null) + "/icon_studio/" + iconSet;
        IconFileListener listener = new IconFileListener(this, 1, path);
        File file = new File(path);
        IconFileObserver watcher = null;
        if (file.exists()) {
            watcher = new IconFileObserver(listener, file.getAbsolutePath(), 1);
            watcher.startWatching();
        }
        this.observer = watcher;
    }

    @Override
    protected final void onCleared() {
        FileObserver observer = this.observer;
        if (observer != null) {
            observer.stopWatching();
        }
    }

    public final void loadIcons(String path) {
        File file = new File(path);
        Object items = Collections.emptyList();
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles(new IconFileFilter(2));
            if (files != null) {
                ArrayList list = new ArrayList(files.length);
                for (File iconFile : files) {
                    list.add(new IconItem(Objects.requireNonNull(iconFile.getName()), 0));
                }
                items = list;
            }
        }
        // The file watcher calls this off the main thread, so the list is posted.
        itemsLiveData.postValue(items);
    }
}
