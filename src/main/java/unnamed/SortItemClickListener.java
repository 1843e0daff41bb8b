/*
 * Handles a tap in a list dialog. Kind 1 opens the icon chooser for the chosen icon pack. Kind 2
 * saves a live-wallpaper sort order and re-sorts; any other kind saves a theme sort order and
 * reloads the latest-themes view. Both sort kinds read the chosen value from an int array indexed
 * by list position, write it to store_pref_file under their own key and commit before refreshing
 * and dismissing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.ThemeTabActivity;

import java.util.ArrayList;

import launcher.novel.launcher.app.editIcon.ChangeIconSelectActivity;
import launcher.novel.launcher.app.editIcon.EditInfoActivity;

/**
 * One item-click listener shared by three dialogs and selected by kind. The three Object fields
 * hold different types for each kind and are cast in onItemClick, so a mismatch only fails when an
 * item is clicked.
 */
public final class SortItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 1 and 2 pick their own case; onItemClick treats any other value as the theme-sort case.
     */
    public final int kind;
    /**
     * Kind 1: the pack list; kind 2: a LiveWallpaperActivity; otherwise a ThemeTabActivity.
     */
    public final Object owner;
    /**
     * Kind 1: the dialog; the other kinds: an int array of sort values by list position.
     */
    public final Object payload;
    /**
     * Kind 1: the EditInfoActivity; the other kinds: the dialog to dismiss.
     */
    public final Object target;

    public SortItemClickListener(Object owner, Object payload, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Fixes kind 1 (icon editor's icon pack chooser). The pack list goes in owner, the dialog in
     * payload and the editor in target, matching the casts in case 1.
     */
    public SortItemClickListener(Dialog dialog, EditInfoActivity activity, ArrayList themes) {
        this.kind = 1;
        this.payload = dialog;
        this.target = activity;
        this.owner = themes;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 1: {
                Dialog dialog = (Dialog) this.payload;
                EditInfoActivity editInfoActivity = (EditInfoActivity) this.target;
                ArrayList otherApps = (ArrayList) this.owner;
                // Dismissed before the list lookup, so the dialog closes even if the position is
                // out of range.
                dialog.dismiss();
                Object obj = otherApps.get(position);
                ThemeInfo themeInfo = (ThemeInfo) obj;
                try {
                    editInfoActivity.getApplicationContext();
                } catch (Exception e) {
                }
                // Starts the chooser for a result with request code 17, passing the pack's package
                // and title and the editor's component.
                Intent intent = new Intent(editInfoActivity.getApplicationContext(), ChangeIconSelectActivity.class);
                intent.putExtra("package_name", themeInfo.packageName);
                intent.putExtra("app_name", themeInfo.title);
                intent.putExtra("component_name", editInfoActivity.componentName);
                editInfoActivity.startActivityForResult(intent, 17);
                return;
            }
            case 2: {
                // position indexes the sort values, so the array must line up with the dialog's
                // list.
                int which = ((int[]) this.payload)[position];
                LiveWallpaperActivity activity = (LiveWallpaperActivity) this.owner;
                int defaultSort = LiveWallpaperActivity.DEFAULT_SORT;
                PreferenceHelper pref = PreferenceHelper.getInstance(activity);
                // The choice is committed before applySort re-sorts the latest wallpapers with it.
                pref.putInt(which, "store_pref_file", "live_wallpaper_sort");
                pref.commit();
                LiveWallpaperActivity.applySort(activity, activity.latestWallpapers, which);
                ((Dialog) this.target).dismiss();
                return;
            }
            default: {
                int which = ((int[]) this.payload)[position];
                ThemeTabActivity activity = (ThemeTabActivity) this.owner;
                int defaultSort = ThemeLatestView.DEFAULT_SORT;
                PreferenceHelper pref = PreferenceHelper.getInstance(activity);
                pref.putInt(which, "store_pref_file", "theme_latest_sort");
                pref.commit();
                // With no latest view the choice is still saved and the dialog still closes.
                if (activity.latestView != null) {
                    activity.latestView.addNewDataFromConfig();
                }
                ((Dialog) this.target).dismiss();
                return;
            }
        }
    }
}
