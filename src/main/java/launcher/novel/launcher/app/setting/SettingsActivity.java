/*
 * Hosts the settings screens in one container view, picking the day/night mode and theme before
 * inflating the layout and swapping preference fragments in and out under the shared
 * "SETTINGS_FRAGMENT" tag. Intent extras can open a sub page directly; when that page is the
 * drawer or hide-app page, back and home finish the activity instead of returning to the top page.
 * It also runs a two-step pick-then-crop image flow, turning the result into a circular bitmap
 * stored as temp.png. Another result code opens the hidden-apps screen. A nested dialog sends the
 * user to the system's notification listener settings.
 */
package launcher.novel.launcher.app.setting;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.welrovan.extra.hideapp.HideAppsShowActivity;
import com.midelor.ToolbarActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import launcher.novel.launcher.app.setting.fragment.SettingTop;
import launcher.novel.launcher.app.v2.R;

import unnamed.ComponentFilter;
import unnamed.ColorChangeListener;
import unnamed.StringUtil;
import unnamed.ColorChangeTarget;
import unnamed.ContextUtils;
import unnamed.AppComponentHolder;
import unnamed.PrefsHelper;
import unnamed.BootStateHelper;
import unnamed.PreferenceHelper;
import unnamed.BitmapUtils;
import unnamed.IndexedValue2;
import unnamed.DensityUtils;
import unnamed.AppUtils;
import androidx.appcompat.content.res.AppCompatResources;

public final class SettingsActivity extends ToolbarActivity implements
        PreferenceFragment.OnPreferenceStartFragmentCallback, ColorChangeListener {
    /**
     * Starts as the day/night style, so onCreate only calls setTheme when the dark style is
     * needed, and onColorChanged compares against it to decide whether to recreate.
     */
    public int themeResId = R.style.Launcher_DayNight;
    /**
     * Set to true by saveCroppedBitmap whenever it is called, even when the bitmap turns out null
     * and nothing is written.
     */
    public static boolean avatarChanged;
    public static boolean nightModeFlag = false;
    public SettingTop topFragment;
    /**
     * Taken from the "drawer_setting" extra in onCreate; onBackPressed reads it to finish the
     * activity instead of popping back to the top page.
     */
    public boolean drawerSettingOpened;
    /**
     * Same role as drawerSettingOpened, taken from the "hide_app_setting" extra.
     */
    public boolean hideAppSettingOpened;
    /**
     * Assigned once in the static initializer below.
     */
    public static final ComponentName settingsComponent;
    public static int noRequestValue = -1;

    @Override
    public final int getPrimaryColor() {
        // Resolves the colorPrimary attribute against this activity's current theme, so the result
        // follows the theme chosen in onCreate.
        return ComponentFilter.getAttrColor(this, R.attr.colorPrimary);
    }

    @Override
    public final void clearToolbarTint(final int tintColor) {
        // The tintColor argument is ignored; the superclass always gets -1, and any color filter
        // is then removed from the toolbar's navigation icon.
        super.clearToolbarTint(-1);
        Toolbar toolbar = mToolbar;
        if (toolbar != null) {
            Drawable drawable = toolbar.getNavigationIcon();
            if (drawable != null) drawable.clearColorFilter();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Night mode uses the AppCompat constants: 2 forces night, 3 follows battery saver, 1
        // forces day and -1 follows the system, in that order of priority.
        boolean darkMode = ContextUtils.isBlackTheme(this);
        boolean autoBatteryMode = ContextUtils.isAutoBatteryMode(this);
        if (darkMode) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            boolean nightmodeCustomState = sharedPreferences.getBoolean("pref_night_mode_custom_time_state", false);
            // With a custom night-mode schedule switched on, dark mode does not force night mode
            // here and the mode already set is left as is.
            if (!nightmodeCustomState) {
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
            }
        } else if (autoBatteryMode) {
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(3);
        } else {
            if (ContextUtils.isOffTheme(this)) {
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
            } else {
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(-1);
            }
        }
        // Registers this activity so onColorChanged is called back later.
        ColorChangeTarget.register(this);
        // The theme is chosen after the night mode is set and is applied only when it differs from
        // the current one; onColorChanged recreates the activity when it no longer matches.
        int n = ContextUtils.isBlackTheme(this) ? R.style.Launcher_Dark : R.style.Launcher_DayNight;
        if (n != themeResId) {
            themeResId = n;
            setTheme(n);
        }

        setContentView(R.layout.settings_appearence_activity);
        Intent intent = getIntent();
        if(intent != null){
           intent.getStringExtra("fragment_title");
        }
        // The top page is kept in a field and added under the tag that onOptionsItemSelected looks
        // up to know whether a sub page is showing.
        topFragment = new SettingTop();
        getSupportFragmentManager().addFragmentOnAttachListener(new IndexedValue2(1, this));
        androidx.fragment.app.FragmentManager transaction = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction2 = transaction.beginTransaction();
        SettingTop fragment = topFragment;
        String tag = "SETTINGS_FRAGMENT";
        transaction2.add(R.id.fragment_container, fragment, tag);
        transaction2.commit();
        // Each direct-open extra replaces the top page and puts it on the back stack. If several
        // extras are set, they commit in order (night mode, drawer, hide apps) and the last one is
        // shown.
        if(getIntent().getBooleanExtra("night_mode", false)){
            Bundle bundle1 = new Bundle();
            // The page title travels in the fragment arguments under this key, the same key
            // onPreferenceStartFragment fills from a preference's title.
            bundle1.putString(":android:show_fragment_title", getString(R.string.pref_color_mode));
            String string = "launcher.novel.launcher.app.setting.fragment.SettingNightMode";
            Bundle bundle2 = bundle1;
            androidx.fragment.app.Fragment fragment2 = androidx.fragment.app.Fragment.instantiate(this, string, bundle2);
            androidx.fragment.app.FragmentManager transaction3 = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction4 = transaction3.beginTransaction();
            transaction4.replace(R.id.fragment_container, fragment2, tag);
            transaction4.addToBackStack(null);
            transaction4.commit();
        }
        // Stored as well as checked so onBackPressed can finish the activity from this page rather
        // than returning to the top page.
        drawerSettingOpened = getIntent().getBooleanExtra("drawer_setting", false);
        if (drawerSettingOpened) {
            Bundle bundle1 = new Bundle();
            bundle1.putString(":android:show_fragment_title", getString(R.string.pref_drawer));
            String string = "launcher.novel.launcher.app.setting.fragment.SettingDrawer";
            Bundle bundle2 = bundle1;
            androidx.fragment.app.Fragment fragment2 = androidx.fragment.app.Fragment.instantiate(this, string, bundle2);
            androidx.fragment.app.FragmentManager transaction3 = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction4 = transaction3.beginTransaction();
            transaction4.replace(R.id.fragment_container, fragment2, tag);
            transaction4.addToBackStack(null);
            transaction4.commit();
        }
        hideAppSettingOpened = getIntent().getBooleanExtra("hide_app_setting", false);
        if (hideAppSettingOpened) {
            Bundle bundle1 = new Bundle();
            bundle1.putString(":android:show_fragment_title", getString(R.string.pref_hide_apps_setting));
            String string = "launcher.novel.launcher.app.setting.fragment.SettingHideAppSetting";
            Bundle bundle2 = bundle1;
            androidx.fragment.app.Fragment fragment2 = androidx.fragment.app.Fragment.instantiate(this, string, bundle2);
            androidx.fragment.app.FragmentManager transaction3 = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction4 = transaction3.beginTransaction();
            transaction4.replace(R.id.fragment_container, fragment2, tag);
            transaction4.addToBackStack(null);
            transaction4.commit();
        }

        View decorView = getWindow().getDecorView();
        // Hands the window's decor view to PrefsHelper once the content view and fragments are in
        // place.
        PrefsHelper.setupDecorView(this, (ViewGroup) decorView);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem itemMenu) {
        if(itemMenu.getItemId() == android.R.id.home){
            // With an empty back stack and a sub page showing, go back to the top settings page.
            if(getSupportFragmentManager().getBackStackEntryCount() == 0
                    && !(getSupportFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT") instanceof SettingTop)){
                androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.fragment_container, new SettingTop(), "SETTINGS_FRAGMENT");
                // commitAllowingStateLoss does not throw if the state has already been saved,
                // which a plain commit would do.
                transaction.commitAllowingStateLoss();
                String title = getResources().getString(R.string.app_setting);
                Toolbar toolbar = mToolbar;
                if (toolbar != null) {
                    toolbar.setTitle(title);
                }
                Toolbar toolbar1 = mToolbar;
                if (toolbar1 != null) {
                    // Restores the top page's title and navigation icon, since a sub page may have
                    // changed them.
                    toolbar1.setNavigationIcon(AppCompatResources.getDrawable(toolbar1.getContext(), R.drawable.ic_setting_navigation));
                }
                return true;
            }

            // In all other cases home acts like back, so it follows the finish rule in
            // onBackPressed.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(itemMenu);
    }

    @Override
    public final void onBackPressed(){
        // Only a normal launch pops the back stack. A launch straight into the drawer or hide-app
        // page closes the whole activity, even though the top page sits on the back stack.
        if((!drawerSettingOpened) && (!hideAppSettingOpened)){
            super.onBackPressed();
            return;
        }
        finish();
    }

    @Override
    public final boolean onPreferenceStartFragment(PreferenceFragment caller, Preference pref) {
        // Copies the preference's title into its extras under the title key, so the new fragment
        // receives it as its page title.
        if(pref!= null){
            Bundle bundle = pref.getExtras();
            if(bundle!=null){
                CharSequence csTitle = pref.getTitle();
                bundle.putString(":android:show_fragment_title",  csTitle == null ? null : csTitle.toString());
            }
        }
        // Builds the fragment named by the preference with the same extras bundle that was just
        // given the title.
        Fragment frag  = Fragment.instantiate(this, String.valueOf(pref == null ? null : pref.getFragment()), pref == null ? null : pref.getExtras());
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Uses the same container and tag as the other pages and adds a back stack entry, so back
        // returns to the calling page.
        ft.replace(R.id.fragment_container, frag, "SETTINGS_FRAGMENT")
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null).commit();
        // Returning true tells the preference framework that the fragment switch has been handled
        // here.
        return true;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Instance state is intentionally not saved.
    }

    @Override
    public final void onColorChanged(ColorChangeTarget oldColorTarget) {
        // The theme is compared with the current one before the activity is recreated. Without
        // this check, every color change would rebuild the activity.
        if(oldColorTarget != null){
            int n;
            if(ContextUtils.isBlackTheme(this)){
                n = R.style.Launcher_Dark;
            } else {
                n = R.style.Launcher_DayNight;
            }
            if(n != this.themeResId){
                this.themeResId = n;
                recreate();
            }
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The whole body runs inside a catch of Throwable and rethrows unchanged, so checked
        // exceptions such as those from openInputStream leave the method without a throws clause.
        try {
            super.onActivityResult(requestCode, resultCode, intent);
            // -1 is Activity.RESULT_OK; cancelled or data-less results skip both image steps.
            if (resultCode == -1 && intent != null) {
                if (requestCode == 1) {
                    // An image was picked: ask for a crop sized like the ring drawable.
                    Uri uri = intent.getData();
                    Drawable drawable = getResources().getDrawable(R.drawable.portal_ring_inner_holo_dark);
                    // The crop is sized to the ring drawable's intrinsic size. For example, a
                    // 96x96 drawable gives a 96:96 aspect ratio and a 96x96 output.
                    int width = drawable.getIntrinsicWidth();
                    int height = drawable.getIntrinsicHeight();
                    Intent cropIntent = new Intent("com.android.camera.action.CROP");
                    cropIntent.setDataAndType(uri, "image/*");
                    cropIntent.putExtra("crop", "true");
                    cropIntent.putExtra("aspectX", width);
                    cropIntent.putExtra("aspectY", height);
                    cropIntent.putExtra("outputX", width);
                    cropIntent.putExtra("outputY", height);
                    cropIntent.putExtra("scale", true);
                    cropIntent.putExtra("outputFormat", "PNG");
                    cropIntent.putExtra("return-data", true);
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the crop activity read the
                    // picked URI.
                    cropIntent.addFlags(1);
                    File file = new File(BitmapUtils.getTempDirectory(), "temp.png");
                    Log.d("test", " path = " + file.getAbsoluteFile());
                    // Creates temp.png and its parent directory ahead of time. saveCroppedBitmap
                    // writes to the same path later; failures here are only printed.
                    if (!file.exists()) {
                        try {
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Request code 2 brings the crop result back to the branch below.
                    DensityUtils.startActivityForResultSafely(this, cropIntent, 2);
                } else if (requestCode == 2) {
                    Uri data = intent.getData();
                    Bundle bundle = intent.getExtras();
                    Object value;
                    if (bundle != null) {
                        value = bundle.get("data");
                    } else {
                        value = null;
                    }
                    // A bitmap returned inline in the "data" extra (asked for with return-data) is
                    // used first; otherwise the image is decoded from the returned URI.
                    if (value instanceof Bitmap) {
                        saveCroppedBitmap((Bitmap) value);
                        return;
                    }
                    if (data != null) {
                        InputStream inputStream = getContentResolver().openInputStream(data);
                        if (inputStream != null) {
                            saveCroppedBitmap(BitmapFactory.decodeStream(inputStream));
                        }
                    }
                }
            }
            // Checked separately from the image branches, so it does not depend on the result
            // intent being non-null.
            if (resultCode == -1 && requestCode == 1101) {
                // The device profile's cell width is sent as both the cell width and the cell
                // height extras.
                int cellSize = AppComponentHolder.getInstance(this).invariantProfile.getDeviceProfile(this).cellWidthPx;
                // Sets a flag in the "hide_apps_pref_name" store before the hidden-apps screen
                // starts.
                PreferenceHelper.getInstance(this).putBoolean("hide_apps_pref_name", "pref_hide_apps_isshowing", true);
                Intent hideAppsIntent = new Intent(this, HideAppsShowActivity.class);
                hideAppsIntent.putExtra("extra_request_code", 1001);
                hideAppsIntent.putExtra("extra_cell_width", cellSize);
                hideAppsIntent.putExtra("extra_cell_height", cellSize);
                hideAppsIntent.putExtra("extra_show_WORKSPACE_HIDE_OPT", false);
                startActivity(hideAppsIntent);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Cuts a rounded square out of the bitmap and stores it as temp.png.
    public final void saveCroppedBitmap(Bitmap bitmap) {
        // Set before the null check, so it turns true even when nothing is saved.
        avatarChanged = true;
        String path = BitmapUtils.getTempDirectory().getAbsolutePath() + "/temp.png";
        if (bitmap != null) {
            Drawable bitmapDrawable = new BitmapDrawable(bitmap);

            // Processing goes on only when DensityUtils can turn the bitmap drawable into a
            // non-null bitmap; the cropping itself works on the original bitmap.
            if (DensityUtils.drawableToBitmap(bitmapDrawable, this) != null) {
                int n = bitmap.getWidth();
                int n2 = bitmap.getHeight();
                float radius;
                float right;
                float left;
                float size;
                // Takes a square with the shorter side. For 300x200: radius 100, left 50, right
                // 250, size 200, n 200, so the middle 200 columns are used. For 200x300: radius
                // 100, source (0,0,200,200), so the top square is taken, not the middle. The
                // radius uses integer division, e.g. a side of 201 gives 100.
                if (n <= n2) {
                    radius = n / 2;
                    right = n;
                    left = 0.0f;
                    size = right;
                } else {
                    radius = n2 / 2;
                    left = (n - n2) / 2;
                    size = n2;
                    right = n - left;
                    n = n2;
                }

                // n has become the shorter side, so the output is always square.
                Bitmap output = Bitmap.createBitmap(n, n, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                Paint paint = new Paint();
                int n3 = (int) size;
                Rect rect = new Rect((int) left, 0, (int) right, n3);
                Rect rect2 = new Rect(0, 0, n3, n3);

                RectF rectF = new RectF(rect2);
                paint.setAntiAlias(true);
                canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(-12434878);
                // A corner radius of half the side turns the rounded rectangle into a full disc,
                // which marks where the image will be kept.
                canvas.drawRoundRect(rectF, radius, radius, paint);
                PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
                // SRC_IN keeps the bitmap's pixels only where the disc was drawn, leaving the
                // corners transparent.
                paint.setXfermode(porterDuffXfermode);
                canvas.drawBitmap(bitmap, rect, rect2, paint);
                try {
                    BitmapUtils.saveBitmap(output, path);
                } catch (IOException e) {
                    // Failing to store the bitmap is ignored.
                }
            }
        }

    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler lets checked
        // throwables through. The method never returns; callers write "throw rethrow(t)" to
        // satisfy flow analysis.
        throw (T) thrown;
    }

    static {
        // Built from a fixed package name and BootStateHelper's class name.
        ComponentName cn = new ComponentName("launcher.novel.launcher.app.v2", BootStateHelper.class.getName());
        settingsComponent = cn;
    }

    /**
     * Asks the user to grant notification access for the badges, and opens the system's
     * notification access settings on OK.
     */
    public static class NotificationAccessConfirmation extends android.app.DialogFragment
            implements android.content.DialogInterface.OnClickListener {
        /**
         * Stored by the one-argument constructor.
         */
        public int kind;

        /**
         * Fragments need a public no-argument constructor so the framework can recreate them; a
         * field set only through the other constructor is lost when that happens.
         */
        public NotificationAccessConfirmation() {
        }

        public NotificationAccessConfirmation(int kind) {
            this.kind = kind;
        }

        @Override
        public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
            android.content.Context context = getActivity();
            // The app name is placed into the message string as its format argument.
            String message = context.getString(R.string.msg_missing_notification_access, context.getString(R.string.app_name));
            return new android.app.AlertDialog.Builder(context)
                    .setTitle(R.string.title_missing_notification_access)
                    .setMessage(message)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(R.string.title_change_settings, this)
                    .create();
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            // Only the positive button is wired to this listener, since cancel passes null, so
            // which is not checked. The listener's flattened component name is sent as the
            // settings fragment argument key, and the new-task flag is set on the intent.
            ComponentName listener = new ComponentName(getActivity(), launcher.novel.launcher.app.notification.NotificationListener.class);
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(":settings:fragment_args_key", listener.flattenToString());
            getActivity().startActivity(intent);
        }
    }
}
