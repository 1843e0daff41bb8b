/*
 * Handles a tap on one of several dialog choice lists, with kind picking the behavior and target,
 * arg1 and arg2 holding that dialog's context objects. Each branch casts the three objects to the
 * types it expects, so a listener must be built with the argument order matching its kind. The
 * tapped index i picks an entry from a string or int array, or an action in the theme menu. Every
 * branch except the wallpaper (1) and view-confirm (2) branches dismisses the dialog itself.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.fragment.ThemeFragment;
import com.midelor.notify.badge.setting.BadgeSettingActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.theme.MineThemeView;
import launcher.novel.launcher.app.v2.R;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    /**
     * Branch selector: 0 badge style, 1 wallpaper load, 2 view confirm, 3 theme menu; any other
     * value is the theme sort dialog.
     */
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public ChoiceClickListener(Object target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // kind selects which dialog this listener serves
        switch (kind) {
            // Badge style: arg1 holds the labels and arg2 the stored values, both indexed by the
            // tapped position, so they must be the same length.
            case 0:
                BadgeSettingActivity target = (BadgeSettingActivity) this.target;
                String[] stringArray = (String[]) this.arg1;
                String[] stringArray2 = (String[]) this.arg2;
                target.styleText.setText(stringArray[i]);
                Context applicationContext = target.getApplicationContext();
                String str = stringArray2[i];
                // For example, tapping index 1 shows stringArray[1] and saves stringArray2[1]
                // under pref_badge_only_dots in the app's default prefs file.
                PreferenceHelper.getInstance(applicationContext).putString(PreferenceHelper.getPrefsName(applicationContext), "pref_badge_only_dots", str);
                dialogInterface.dismiss();
                return;
            case 1:
                HomeActivity activity = (HomeActivity) this.target;
                Context context = (Context) this.arg1;
                IconConfig config = (IconConfig) this.arg2;
                CoroutineScope scope = ResourceReader.lifecycleScope(activity);
                // Loads wallpapers on the main dispatcher within the activity's scope; the dialog
                // is left for the caller or system to close.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadWallpapersCoroutine(context, config, null, 0));
                return;
            case 2:
                ResourceReader.onDialogConfirmed((View) this.target, (Launcher) this.arg1, (String) this.arg2);
                return;
            case 3:
                MineThemeView mineThemeView = (MineThemeView) this.target;
                ThemeItem themeItem = (ThemeItem) this.arg1;
                String themeName = (String) this.arg2;
                int defaultPosition = MineThemeView.DEFAULT_POSITION;
                Context viewContext = mineThemeView.mContext;
                // Theme menu: choice 0 applies the theme, 1 shares it, 2 opens the store page for
                // this app's own package; other indices only dismiss.
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            FileUtils.openAppStore(viewContext, viewContext.getPackageName());
                        }
                    } else {
                        String packageName = viewContext.getPackageName();
                        boolean useBitmap = BitmapUtil.useBitmap;
                        // Share text is built from themeName and the package name; any failure to
                        // start the chooser is swallowed so the dialog still closes.
                        try {
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.SUBJECT", viewContext.getString(R.string.theme_share_subjuct));
                            intent.putExtra("android.intent.extra.TEXT", viewContext.getString(R.string.theme_share_message, themeName, packageName));
                            viewContext.startActivity(Intent.createChooser(intent, viewContext.getString(R.string.theme_share)));
                        } catch (Exception unused) {
                        }
                    }
                } else {
                    mineThemeView.applyTheme(themeItem);
                }
                dialogInterface.dismiss();
                return;
            // Sort dialog: target holds the sort codes, so the tapped index maps to sortValues[i].
            default:
                int[] sortValues = (int[]) this.target;
                FragmentActivity fragmentActivity = (FragmentActivity) this.arg1;
                ThemeFragment themeFragment = (ThemeFragment) this.arg2;
                int sort = sortValues[i];
                int defaultSort = ThemeLatestView.DEFAULT_SORT;
                PreferenceHelper prefs = PreferenceHelper.getInstance(fragmentActivity);
                // Stores the chosen code under theme_latest_sort in store_pref_file, then commits
                // so the reload below reads the new value.
                prefs.putInt(sort, "store_pref_file", "theme_latest_sort");
                prefs.commit();
                ThemeLatestView themeLatestView = themeFragment.latestView;
                // The latest view may not exist yet; when absent, only the preference changes and
                // the list picks it up later.
                if (themeLatestView != null) {
                    themeLatestView.getClass();
                    themeLatestView.addNewDataFromConfig();
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
