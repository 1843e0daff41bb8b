/*
 * A settings row whose view, each time it is built, has the image in its widget slot cleared to no
 * bitmap.
 */
package launcher.novel.launcher.app.setting.pref;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ThemePreference extends Preference {

	public ThemePreference(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public ThemePreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public final View getView(View convertView, ViewGroup parent) {
		// The base class builds or rebinds the row, so the clearing below runs each time the row
		// is shown.
		View view = super.getView(convertView, parent);
		ViewGroup widgetFrame = null;

		if (view != null) {
			widgetFrame = view.findViewById(android.R.id.widget_frame);
		}

		View widget = null;

		if (widgetFrame != null) {
			// The first child of the widget frame is the view that the preference's widget layout
			// puts in that frame.
			widget = widgetFrame.getChildAt(0);
		}

		((ImageView) widget).setImageBitmap(null);

		return view;
	}

}
