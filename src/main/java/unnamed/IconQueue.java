package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The app whose icon the icon studio shows next. The editor shows one app at a time, so an
 * enqueued app becomes the chosen app; the chosen app's observer then shows its icon and draws the
 * preview in the current style.
 */
public final class IconQueue {
    private final MutableStateFlow chosen;

    public IconQueue(MutableStateFlow chosen) {
        this.chosen = chosen;
    }

    public void enqueue(AppInfo2 app) {
        // This replaces any app not yet shown. A state flow emits nothing for an app equal to the
        // current one.
        chosen.setValue(app);
    }
}
