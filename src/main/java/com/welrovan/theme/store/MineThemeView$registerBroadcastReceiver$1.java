/*
 * Reacts to two broadcasts on behalf of the owning theme list view. On an uninstall broadcast, it
 * first applies the first listed theme if the removed package is the current one. It then deletes
 * the theme's folder and zip when the folder exists, announces the removal inside this app's
 * package, and reloads the list. On an apply broadcast, it puts the sent theme into the adapter's
 * row and clears the applied flag of the adapter's previously selected item, then redraws. It
 * reads and writes the view's public fields directly, so it shares the view's theme list, adapter
 * and current package.
 */
package com.welrovan.theme.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.FileUtils2;
import unnamed.StringUtils;
import unnamed.ThemeItem;
import unnamed.ThemePreviewAdapter;

public final class MineThemeView$registerBroadcastReceiver$1 extends BroadcastReceiver {

    /**
     * The view whose list, adapter and current package this receiver reads and changes; it is set
     * once, in the constructor.
     */
    public final MineThemeView mineThemeView;

    public MineThemeView$registerBroadcastReceiver$1(MineThemeView view) {
        mineThemeView = view;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        MineThemeView mV = this.mineThemeView;

        // This context's package name builds the apply action and also limits the outgoing
        // uninstalled broadcast to this app.
        Context context2 = mV.mContext;

        String str = intent.getAction();

        if (TextUtils.equals(str, "uninstall_theme")) {

            // A missing position extra reads as 0, the first row.
            int position = intent.getIntExtra("uninstall_position", 0);

            String pkg = intent.getStringExtra("uninstall_pkg");
            String name = intent.getStringExtra("uninstall_name");

            ArrayList<ThemeItem> list = mV.mThemes;

            // When the package being removed is the one in use, the first list entry is applied in
            // its place; applyTheme returns at once if that entry is already applied.
            if (TextUtils.equals(mV.mThemePkg, pkg) && !list.isEmpty()) {
                mV.applyTheme(list.get(0));
            }

            // An out-of-range position skips any deletion, but the else branch still reloads the
            // list and logs the event.
            if (position >= 0 && position < list.size()) {

                ThemeItem themeItem = list.get(position);

                String pkg2 = themeItem.packageName;
                // The two built-in packages are never deleted, and the package name must be longer
                // than 19 characters, the length of the prefix loadThemes puts before the theme
                // name.
                if (!TextUtils.equals("com.oro.launcher.Native", pkg2)
                        && !TextUtils.equals("com.oro.launcher.color_theme", pkg2) && pkg2.length() > 19) {
                    // The folder is the theme path with the name appended. The zip uses the name
                    // with spaces turned into %20 plus ".zip", so "Blue Sky" gives
                    // "<path>Blue%20Sky.zip".
                    File file = new File(AppUtils.concatStrings(themeItem.path, name));
                    File file2 = new File(StringUtils.concat(themeItem.path,
                            name.replace(" ", "%20"), ".zip"));
                    // The zip delete and the uninstalled broadcast happen only when the folder
                    // exists; a failure to delete the zip is swallowed.
                    if (file.exists()) {
                        FileUtils2.deleteFile(file.getPath());
                        String path = file2.getPath();
                        try {
                            new File(path).delete();
                        } catch (Exception e) {
                        }
                        Intent intent2 = new Intent();
                        // NewThemeTabActivity registers for this action and reloads its labels
                        // when it arrives.
                        intent2.setAction("com.welrovan.themeaction_uninstalled_theme");
                        intent2.setPackage(context2.getPackageName());
                        context2.sendBroadcast(intent2);
                    }
                    // loadThemes keeps only entries whose folder exists, so a theme whose folder
                    // was just deleted drops out of the list here.
                    mV.notifyThemesChanged();
                    MobclickThemeReceiver.onEvent(context2, "uninstall");
                }
            } else {
                mV.notifyThemesChanged();
                MobclickThemeReceiver.onEvent(context2, "uninstall");
            }
        }

        if (TextUtils.equals(str, context2.getPackageName() + ".ACTION_APPLY_THEME")) {
            ThemeItem theme = (ThemeItem) intent.getSerializableExtra("theme_data");
            int pos = intent.getIntExtra("position", 0);
            ThemePreviewAdapter adapter = mV.mAdapter;
            if (adapter != null) {
                if (theme != null && pos < adapter.items.size()) {
                    adapter.items.set(pos, theme);
                }
                int pos2 = adapter.selectedPosition;
                // selectedPosition of -1 means no row is marked applied, so there is nothing to
                // deselect.
                if (pos2 != -1) {
                    ThemeItem theme2 = adapter.selectedItem;
                    // The comparison is by reference, so the previous selection is cleared unless
                    // it is the very object that was just sent.
                    if (theme != theme2) {
                        theme2.isApplied = false;
                        adapter.items.set(pos2, theme2);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
