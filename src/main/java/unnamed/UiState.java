package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The icon studio's selection as one value: the selected apps by component (as
 * ComponentName.toString gives it). The studio edits one app at a time, so the map holds the app
 * chosen in the editor, or nothing before one is chosen.
 */
public final class UiState {
    private final Map<String, AppInfo2> selectedApps;

    public UiState(AppInfo2 chosen) {
        if (chosen == null || chosen.componentName == null) {
            selectedApps = Collections.emptyMap();
        } else {
            selectedApps = Collections.singletonMap(chosen.componentName.toString(), chosen);
        }
    }

    public Map<String, AppInfo2> getSelectedApps() {
        return selectedApps;
    }
}
