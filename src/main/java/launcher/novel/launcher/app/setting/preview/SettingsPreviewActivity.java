/*
 * Base screen for the preview settings pages. It inflates a data-bound layout, lets content draw
 * behind transparent system bars, and attaches the back button's click handler.
 */
package launcher.novel.launcher.app.setting.preview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import launcher.novel.launcher.app.ThemeWallpaperActivity;
import launcher.novel.launcher.app.v2.R;

import unnamed.DataBindingUtil;
import unnamed.ClickActionListener;
import unnamed.ViewDataBinding;

public abstract class SettingsPreviewActivity extends ThemeWallpaperActivity {

	public final int layoutRes = R.layout.activity_folder_window_settings_layout;

	public ViewDataBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, layoutRes);

		// Android applies the status bar colour set below only while this flag is on.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

		// Lets the content extend under the navigation bar.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

		getWindow().setStatusBarColor(Color.TRANSPARENT);

		// The back button is only wired when inflation produced a binding.
		if (binding != null) {
			binding.root.findViewById(R.id.back).setOnClickListener(new ClickActionListener(27, this));
		}
	}

}
