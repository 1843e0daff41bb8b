package launcher.novel.launcher.app.views;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import com.solririo.setting.preferences.preferences.prefs.MDPrefView;

import unnamed.OnPrefClickListener;

/**
 * Settings row that works as a button: a click opens what the page wires to it, and the summary
 * shows the current state of what it opens.
 */
public class ButtonPreference extends MDPrefView {

    public ButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSummary(int resId) {
        // resId must name a string resource, or getString throws.
        setSummary(getResources().getString(resId));
    }

    /** Shows or hides the widget area at the end of the row. */
    public void setWidgetFrameVisible(boolean visible) {
        if (widgetFrame != null) {
            widgetFrame.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** A click on the row goes to the listener; null leaves the row without a click action. */
    public void setOnPreferenceClickListener(final Preference.OnPreferenceClickListener listener) {
        // Replaces any earlier click listener.
        onPrefClickListener = listener == null ? null : new OnPrefClickListener() {
            @Override
            public void onPrefClick(MDPrefView view) {
                // The listener gets null instead of a Preference, so it must not use its argument.
                listener.onPreferenceClick(null);
            }
        };
    }
}
