/*
 * Runs one of three jobs for ThemePreviewActivity, chosen by mode. Mode 0 ends the loading view
 * and shows a toast that the theme was applied. Mode 1 collects wallpaper PNG files from the
 * theme's folder under FileUtils2.themePlayDir and stores their absolute paths in the app's
 * package-named shared preferences. Any other mode hides the tip view when the theme utility asks
 * for it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.welrovan.theme.store.ThemePreviewActivity;

import java.io.File;
import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class ThemePreviewTask implements Runnable {
    public final ThemePreviewActivity activity;
    public final int mode;

    public ThemePreviewTask(ThemePreviewActivity activity, int number) {
        this.mode = number;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                ArrayList cachedPreviews = ThemePreviewActivity.cachedPreviews;
                activity.getBinding().loadingView.setVisibility(View.GONE);
                Toast.makeText(activity, "Theme applied, go back to desktop to use", Toast.LENGTH_LONG).show();
            }
            case 1 -> {
                ArrayList cachedPreviews = ThemePreviewActivity.cachedPreviews;
                // listFiles returns null when the themePlayDir/<bean name> folder is missing or
                // not a directory, and then nothing is written.
                File[] theme = new File(FileUtils2.themePlayDir, activity.getBean().name).listFiles();
                if (theme == null) {
                    return;
                } else {
                    ArrayList<File> themeList = new ArrayList<>();
                    for (File theme1 : theme) {
                        String filename = theme1.getName();
                        String startWith = "wallpaper";
                        boolean startsWithWallpaper = StringsKt.startsWith(filename, startWith, false);
                        String endWith = "png";
                        // Names must start with "wallpaper" and end with "png", case-sensitively.
                        // For example wallpaper_1.png is kept, while Wallpaper_1.png and
                        // wallpaper_1.jpg are not.
                        boolean isWallpaperTheme = startsWithWallpaper & StringsKt.endsWith(filename, endWith, false);
                        if (isWallpaperTheme) {
                            themeList.add(theme1);
                        }
                    }
                    ArrayList<String> loopUrl = new ArrayList<>(ListUtils.collectionSizeOrDefault(themeList));
                    for (File url : themeList) {
                        loopUrl.add(url.getAbsolutePath());
                    }
                    int i = 0;
                    // Preferences are written only for two or more wallpapers. With zero or one,
                    // the existing keys stay as they were.
                    if (loopUrl.size() > 1) {
                        final String name = activity.getPackageName() + "_preferences";
                        SharedPreferences preferences = activity.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
                        SharedPreferences.Editor editor = preferences.edit();
                        for (Object obj : loopUrl) {
                            int next = i + 1;
                            // i counts up from 0, so this guard can only fire after more than
                            // Integer.MAX_VALUE entries.
                            if (i < 0) {
                                ArrayUtils.throwIndexOverflow();
                                throw null;
                            }
                            String str = (String) obj;
                            // Each path goes under picPreURL_<index>; e.g. three files give
                            // picPreURL_0 to picPreURL_2.
                            editor.putString("picPreURL_" + i, str);
                            i = next;
                        }
                        // The count is stored alongside the paths so readers know how many indexed
                        // keys to load; three files store 3.
                        editor.putInt("picPreURL_size", loopUrl.size());
                        // commit writes synchronously, so the values are saved before run returns.
                        editor.commit();
                    }
                }
            }
            default -> {
                // The tip view is hidden only when hideTip is set; otherwise its visibility is
                // left unchanged.
                if (activity.getThemeUtil().hideTip) {
                    activity.getBinding().tipView.setVisibility(View.GONE);
                }
            }
        }
    }
}
