/*
 * Shows the look-and-feel settings screen and fills its font picker. onCreateView stores the
 * binding and the shared FontLoader, attaches listeners, then calls loadFonts. loadFonts reads app
 * names and their fonts from UserFontsTable and adds a built-in system group. It expands each font
 * into one entry per style, then hands the entries to the picker and to a FontLoadTask. onResume
 * shows the current icon theme's app icon on the theme row, falling back to a built-in drawable.
 * loadFonts requires userFonts to be set, so it must run after onCreateView assigns it.
 */
package launcher.novel.launcher.app.setting.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Array;
import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.DataBindingUtil;
import unnamed.FontChangeListener;
import unnamed.FontDatabaseHelper;
import unnamed.FontEntry;
import unnamed.FontLoadTask;
import unnamed.FontLoader;
import unnamed.FontSelectionListener;
import unnamed.IconCache;
import unnamed.IconPackManager;
import unnamed.LiveEffectUtils;
import unnamed.LookFeelClickListener;
import unnamed.SettingsBinding;
import unnamed.ViewDataBinding;

public final class SettingLookFeel extends SettingsFragment {

    public final ArrayList fontItems = new ArrayList();
    /**
     * Shared FontLoader instance; loadFonts throws while this is null.
     */
    public FontLoader userFonts;
    /**
     * Replaced with a fresh list on each loadFonts call; the picker's entries are built from it in
     * the same order.
     */
    public ArrayList fontList = new ArrayList();
    public SettingsBinding lookFeelBinding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getClass() is a null check on the inflater.
        inflater.getClass();
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.settings_layout_look_feel, container, false);
        binding.getClass();
        this.lookFeelBinding = (SettingsBinding) binding;

        this.getBinding().iconThemePref.setOnClickListener(new LookFeelClickListener(SettingLookFeel.this, 0));
        this.getBinding().iconStylePref.setOnClickListener(new LookFeelClickListener(SettingLookFeel.this, 1));
        final FontLoader fontLoader = FontLoader.getInstance();
        fontLoader.getClass();
        // Assigned before loadFonts runs at the end of this method, because loadFonts throws when
        // it is still null.
        userFonts = fontLoader;
        final FontChangeListener changeListener = new FontChangeListener(18, SettingLookFeel.this);
        this.getBinding().scanFontPref.fontHolder = changeListener;

        // The select row uses the same key that loadFonts later reads the current value from.
        this.getBinding().selectFontPref.key = "pref_theme_select_font";
        this.getBinding().selectFontPref.valueListener = new FontSelectionListener(SettingLookFeel.this);
        this.loadFonts();
        return this.getBinding().getRoot();
    }

    public final SettingsBinding getBinding() {
        final SettingsBinding lookFeelBinding = this.lookFeelBinding;
        if (lookFeelBinding != null) {
            return lookFeelBinding;
        }
        LiveEffectUtils.throwUninitialized("settingLookFeel");
        throw null;
    }

    @Override
    public final String getTitle() {
        String string = this.getResources().getString(R.string.pref_look_feel);
        string.getClass();
        return string;
    }

    @Override
    public final void onResume() {
        super.onResume();
        final String themePackage = IconPackManager.getThemePackageName(this.getActivity());
        themePackage.getClass();

        Drawable drawable = null;
        // The app's own package and its Native variant use the built-in drawable. Any other theme
        // package starts with that drawable as a fallback, then tries that package's app icon.
        if (!themePackage.equals("launcher.novel.launcher.app.v2") && !themePackage.equals("launcher.novel.launcher.app.v2.Native")) {
            drawable = this.getResources().getDrawable(R.drawable.ic_sys_theme_default, null);
            drawable.getClass();
            try {
                Context context = this.getActivity();
                context.getClass();
                final PackageManager mgr = context.getPackageManager();
                mgr.getClass();

                // getApplicationIcon throws NameNotFoundException if the package is not installed;
                // the catch logs it and the fallback drawable stays.
                final Drawable applicationIcon = mgr.getApplicationIcon(themePackage);
                applicationIcon.getClass();
                drawable = applicationIcon;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (this.getActivity() != null) {
            drawable = this.getResources().getDrawable(R.drawable.ic_sys_theme_default, null);
        }
        // The chosen drawable is turned into a bitmap at scale 1.0 by the icon cache and shown on
        // the theme row.
        final Bitmap bitmap = IconCache.getInstance(this.getContext()).createIconBitmap(drawable, 1.0f);
        this.getBinding().iconThemePref.iconView.setImageDrawable(new BitmapDrawable(bitmap));
    }

    public final void loadFonts() {
        // userFonts is only checked here, not read later in this method; the throw null runs only
        // if the helper returns.
        if (this.userFonts == null) {
            LiveEffectUtils.throwUninitialized("userFonts");
            throw null;
        }
        Context context = this.getContext();
        String fontFamilyPath;
        ArrayList result = new ArrayList();

        String[][] data1 = null;
        FontDatabaseHelper helper = new FontDatabaseHelper(context);
        Cursor cursor = null;
        SQLiteDatabase db;
        // If the database cannot be opened, data1 stays null, so no entries are built and the
        // picker keeps its current items.
        try {
            db = helper.getWritableDatabase();
        } catch (SQLiteException e) {
            db = null;
        }

        if (db == null) {
            helper.close();
        } else {
            // Grouping by appName gives one row per app, together with its package name.
            cursor = db.query("UserFontsTable", new String[] {"appName", "pkgName"}, null, null, "appName", null, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                int count = cursor.getCount();
                fontFamilyPath = "appName";
                int appNameColumn = cursor.getColumnIndex(fontFamilyPath);
                fontFamilyPath = "pkgName";
                int pkgNameColumn = cursor.getColumnIndex(fontFamilyPath);
                // One extra row is reserved. Row 0 is filled with "system" below and the cursor
                // fills rows 1 to count; with 2 apps, data1 has 3 rows.
                data1 = (String[][]) Array.newInstance(String.class, count+1, 2);
                int i = 0;
                int j = count+1;
                // j is count+1 and count is at least 1 here, so i always starts at 1.
                if (j > 1) {
                    i = 1;
                }
                Object dummy = null;
                while (true) {
                    dummy = cursor.getString(appNameColumn);
                    data1[i][0] = (String) dummy;
                    dummy = cursor.getString(pkgNameColumn);
                    data1[i][1] = (String) dummy;
                    i++;
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
            if (data1 == null) {
                // With no user fonts, a one-row array still holds the system group.
                data1 = (String[][]) Array.newInstance(String.class, 1, 2);
            }
            // The system row's package name stays null, which is why the default value below
            // carries "null" in that field.
            data1[0][0] = "system";
        }
        if (data1 != null && data1.length > 0) {
            int arrLength1 = data1.length;
            String[] arr2 = new String[]{"NORMAL", "BOLD", "ITALIC", "BOLD_ITALIC"};
            String[] arr3 = new String[]{"Light", "Condensed", "Thin"};
            for(int tt = 0; tt<arrLength1; tt++) {
                String[] row1 = data1[tt];
                String appName = row1[0];
                String pkgName = row1[1];
                String[][] data2 = null;
                int arrLength2;
                String fontName;
                // The system group lists four built-in typeface names with null paths. Other
                // groups query their own font rows by app name, opening a new helper for each
                // group.
                if (appName != null && appName.equals("system")) {
                    data2 = (String[][]) Array.newInstance(String.class, 4, 2);
                    data2[0][0] = "DEFAULT";
                    data2[1][0] = "MONOSPACE";
                    data2[2][0] = "SERIF";
                    data2[3][0] = "SANS_SERIF";
                } else if (appName != null) {
                    helper = new FontDatabaseHelper(context);
                    Cursor cursor1 = null;
                    SQLiteDatabase db1;
                    try {
                        db1 = helper.getWritableDatabase();
                    } catch (SQLiteException e) {
                        db1 = null;
                    }

                    if (db1 == null) {
                        helper.close();
                    } else {
                        cursor1 = db1.query("UserFontsTable", new String[] {"FontName", "path"}, "appName=?", new String[]{appName}, null, null, null);
                        if (cursor1 != null && cursor1.getCount() > 0 && cursor1.moveToFirst()) {
                            fontName = "FontName";
                            int count = cursor1.getCount();
                            int fontNameColumn = cursor1.getColumnIndex(fontName);
                            fontFamilyPath = "path";
                            int pathColumn = cursor1.getColumnIndex(fontFamilyPath);
                            // Sized exactly to the font rows; unlike data1, it has no reserved
                            // row.
                            data2 = (String[][]) Array.newInstance(String.class, count, 2);
                            int i2 = 0;
                            Object dummy2 = null;
                            while (true) {
                                dummy2 = cursor1.getString(fontNameColumn);
                                data2[i2][0] = (String) dummy2;
                                dummy2 = cursor1.getString(pathColumn);
                                data2[i2][1] = (String) dummy2;
                                i2++;
                                if (!cursor1.moveToNext()) {
                                    break;
                                }
                            }
                        }
                        if (cursor1 != null) {
                            cursor1.close();
                        }
                        helper.close();
                    }
                }
                // A group with no fonts, or a row whose appName is null, leaves data2 null and
                // adds nothing.
                if (data2 != null && data2.length > 0) {
                    arrLength2 = data2.length;
                    for(int tt2 = 0; tt2<arrLength2; tt2++) {
                        String[] row21 = data2[tt2];
                        fontName = row21[0];
                        fontFamilyPath = row21[1];
                        // Each font gets four entries: NORMAL, BOLD, ITALIC and BOLD_ITALIC.
                        // SANS_SERIF gets three more, so the system group alone gives 4 times 4
                        // plus 3, that is 19 entries.
                        for(int i2 = 0; i2 < 4; ++i2) {
                            String font = arr2[i2];
                            result.add(new FontEntry(pkgName, appName, fontFamilyPath, fontName, font));
                        }
                        if (fontName.equals("SANS_SERIF")) {
                            for(int i3 = 0; i3 < 3; ++i3) {
                                String font3 = arr3[i3];
                                result.add(new FontEntry(pkgName, appName, fontFamilyPath, fontName, font3));
                            }
                        }
                    }
                }
            }
        }
        this.fontList= result;
        if (!this.fontList.isEmpty()) {
            // array1 holds the display titles and array2 the stored values, matched index for
            // index.
            CharSequence[] array1 = new CharSequence[this.fontList.size()];
            CharSequence[] array2 = new CharSequence[this.fontList.size()];
            int size = this.fontList.size();
            for(int i = 0; i < size; ++i) {
                array1[i] = ((FontEntry) this.fontList.get(i)).title;
                final FontEntry fontEntry = (FontEntry) this.fontList.get(i);
                final String entryAppName = fontEntry.appName;
                StringBuffer sb = new StringBuffer();
                final String entryFontName = fontEntry.fontName;
                if (entryFontName != null) {
                    sb.append(entryFontName);
                }
                // The value layout is fontName;style;appName;packageName;path; with null fields
                // written by StringBuffer as "null". So the system DEFAULT font in NORMAL becomes
                // "DEFAULT;NORMAL;system;null;null;", matching the default read below. A null
                // fontName is skipped, leaving that field empty.
                array2[i] = sb.append(";").append(fontEntry.style).append(";").append(entryAppName).append(";").append(fontEntry.packageName).append(";").append(fontEntry.path).append(";").toString();
            }

            this.getBinding().selectFontPref.entries = (CharSequence[]) array1;
            this.getBinding().selectFontPref.entryValues = (CharSequence[]) array2;
            // When nothing is stored, this selects the system DEFAULT NORMAL entry built above.
            this.getBinding().selectFontPref.setValue(PreferenceManager.getDefaultSharedPreferences(this.getContext()).getString("pref_theme_select_font", "DEFAULT;NORMAL;system;null;null;"));
            this.getBinding().selectFontPref.loadItems();
            ArrayList fonts = this.fontList;
            // The task receives the same list and a FontSelectionListener callback. It is started
            // with the context only after the picker already has its items.
            FontLoadTask loadTask = new FontLoadTask();
            loadTask.fonts = fonts;
            loadTask.callback = new FontSelectionListener(SettingLookFeel.this);
            loadTask.execute(this.getContext());
        }
    }

}
