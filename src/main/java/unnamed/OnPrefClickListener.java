package unnamed;

import com.solririo.setting.preferences.preferences.prefs.MDPrefView;

/**
 * Handles a click on a preference row in code, for rows the page opens itself rather than through
 * the row's {@code action} attribute.
 */
public interface OnPrefClickListener {
    /**
     * Receives the clicked row view itself, not its key or value.
     */
    void onPrefClick(MDPrefView view);
}
