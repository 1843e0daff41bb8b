/*
 * A personal theme list that adds two built-in entries after the themes the superclass has
 * gathered, and supplies the adapter that displays the list. Each added entry records its own list
 * index both on the item and in the package-to-position map.
 */
package launcher.novel.launcher.app.theme;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.ThemeItem;
import unnamed.ThemePreviewAdapter;
import unnamed.MineThemeAdapter;

public class MineThemeView extends com.welrovan.theme.store.MineThemeView {
	public static final int DEFAULT_POSITION = 0;

	public MineThemeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MineThemeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	public final void addExtraThemes(ArrayList themeList) {
		ThemeItem defaultItem  = new ThemeItem();
		defaultItem.name = mContext.getString(R.string.default_theme);
		defaultItem.packageName = "launcher.novel.launcher.app.v2.Native";
		// The entry is marked applied when the current theme package equals its package name.
		defaultItem.isApplied = TextUtils.equals("launcher.novel.launcher.app.v2.Native", mThemePkg);
		defaultItem.isExtra = false;
		// The size is read before the add, so the stored position equals the item's index once it
		// is added.
		defaultItem.position = themeList.size();

		mPkgPos.put(defaultItem.packageName, themeList.size());
		themeList.add(defaultItem);

		// Added after the default entry, so its index is one higher.
		ThemeItem phoneNative = new ThemeItem();
		phoneNative.name = mContext.getString(R.string.phone_native_theme);
		phoneNative.packageName = "launcher.novel.launcher.app.v2.PhoneNative";
		phoneNative.isApplied = TextUtils.equals("launcher.novel.launcher.app.v2.PhoneNative", mThemePkg);
		phoneNative.isExtra = false;
		phoneNative.position = themeList.size();

		mPkgPos.put(phoneNative.packageName, themeList.size());
		themeList.add(phoneNative);
	}

	@Override
	public final ThemePreviewAdapter createAdapter() {
		// The adapter is built over mThemes and keeps this view as a reference.
		return new MineThemeAdapter(this, mContext, mThemes);
	}
}
