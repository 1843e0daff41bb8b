/*
 * Previews one wallpaper and lets the user apply it, crop it, or compare it over a cached
 * background. onCreate takes the intent's data uri or a serialized IconItem under "wallpaper_data"
 * and loads it with Glide into largeImageView. The set button leads to showWallpaperOptions and
 * the edit button to openCropper. onActivityResult then shows temp_wallpaper.png from the cache
 * dir. For prime wallpapers, non-prime users go to openPrimeScreen, and an edit is deferred
 * through pendingEdit to onResume. Two static helpers write bitmaps and copied uri content into
 * WallpaperUtils.baseDir.
 */
package com.welrovan.theme.store;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Preconditions;

import com.welrovan.theme.store.progress.MyProgressBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import launcher.novel.launcher.app.v2.R;

import unnamed.KindHolder;
import unnamed.AppUtils;
import unnamed.ActionBarHelper;
import unnamed.BitmapUtil;
import unnamed.BitmapUtils2;
import unnamed.IconItem;
import unnamed.IntCallback;
import unnamed.MultiTypeHandler;
import unnamed.PendingRequests;
import unnamed.PrefsHelper;
import unnamed.ProtoUtil;
import unnamed.StringUtil;
import unnamed.ThemeHelper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import unnamed.WallpaperChooserTask;
import unnamed.WallpaperFetchCallback;
import unnamed.WallpaperLoadListener;
import unnamed.WallpaperOptionListener;
import unnamed.WallpaperUtils;
import androidx.appcompat.app.ActionBar;
import unnamed.DensityUtils;

public class WallpaperSetActivity extends AppCompatActivity implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {
    public static final int DEFAULT_FLAG;
    /**
     * Holds temp_wallpaper.png as decoded by onActivityResult; null until a decode there succeeds.
     */
    public Bitmap cachedBitmap;
    /**
     * Set when a non-prime user taps edit on a prime wallpaper; onResume opens the cropper once
     * and clears it.
     */
    public boolean pendingEdit;
    public DisplayMetrics displayMetrics;
    public TransformSetImageView largeImageView;
    public View setButton;
    public View bottomContainer;
    public ImageView previewImage;
    /**
     * From the "back_to_store" extra; onBackPressed then reopens the store's WALLPAPER tab before
     * finishing.
     */
    public boolean backToStore;
    public MyProgressBar progressBar;
    public ImageView previewBackgroundImage;
    public MultiTypeHandler pageHelper;
    /**
     * The intent's data uri; wallpaperData below comes from an extra, and either or both may be
     * null.
     */
    public Uri wallpaperUri;
    public boolean isPrimeWallpaper;
    public SlideButton slideButton;
    public FrameLayout rootFrame;
    public IconItem wallpaperData;
    
    static {
        DEFAULT_FLAG = 0;
    }

    public WallpaperSetActivity() {
        this.cachedBitmap = null;
        this.pendingEdit = false;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named s + ".jpg" in baseDir, then decodes that file
     * again downsampled and passes it to WallpaperUtils.saveThumbnail as s + ".png".
     */
    public static void saveBitmapToCache(final Bitmap bitmap, final String s) {
        try {
            final File dir = new File(WallpaperUtils.baseDir);
            if (!dir.exists()) {
                // mkdir creates only the last path level, not missing parents.
                dir.mkdir();
            }
            final File file = new File(dir, AppUtils.concatStrings(s, ".jpg"));
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            catch (FileNotFoundException ex) {
                ex.printStackTrace();
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
            finally {
                // flush and close can throw IOException, which reaches the outer catch and is
                // rethrown unchecked.
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            }
            // fos stays null only when the stream could not be opened; then no thumbnail is made.
            if (fos == null) {
                return;
            }
            final String path = file.getPath();
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decode: fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // Example at density 3 for a 1080x1920 file: limits 450 and 540, ratios 4.27 and 2.0,
            // max 4.27, cast to sample size 4. BitmapFactory treats values below 1 as 1.
            options.inSampleSize = (int)Math.max(options.outHeight * 1.0f / (int)(Resources.getSystem().getDisplayMetrics().density * 150.0f), options.outWidth * 1.0f / (int)(Resources.getSystem().getDisplayMetrics().density * 180.0f));
            options.inJustDecodeBounds = false;
            final Bitmap decodeFile = BitmapFactory.decodeFile(path, options);
            final StringBuilder sb = new StringBuilder();
            sb.append(s);
            sb.append(".png");
            WallpaperUtils.saveThumbnail(decodeFile, sb.toString(), true);
        }
        catch (Throwable t) {
            // Any failure, checked or not, leaves this method as an unchecked throw.
            throw sneakyThrow(t);
        }
    }

    /**
     * Copies the content at uri into baseDir under its display name, with a thumbnail, unless a
     * file of that name is already there. A null uri does nothing.
     */
    public static void copyUriToCache(final Context context, final Uri uri) {
        try {
            if (uri != null) {
                // "_display_name" is the OpenableColumns.DISPLAY_NAME column.
                final String[] projection = {"_display_name"};
                final Cursor query = context.getContentResolver().query(uri, projection, null, null, null);
                String displayName;
                if (query != null && query.moveToFirst()) {
                    displayName = query.getString(0);
                    if (displayName != null) {
                        // getName keeps only the last path segment of the reported name.
                        displayName = new File(displayName).getName();
                    }
                } else {
                    displayName = "";
                }
                if (!new File(ProtoUtil.appendToString(new StringBuilder(), WallpaperUtils.baseDir, displayName)).exists()) {
                    OutputStream out = null;
                    try {
                        final ParcelFileDescriptor fileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
                        // Unlike saveBitmapToCache, each ratio is truncated by integer division
                        // before max: 1920/450 = 4 and 1080/540 = 2 give 4.
                        options.inSampleSize = Math.max(options.outHeight / (int)(Resources.getSystem().getDisplayMetrics().density * 150.0f), options.outWidth / (int)(Resources.getSystem().getDisplayMetrics().density * 180.0f));
                        options.inJustDecodeBounds = false;
                        final Bitmap decodeFileDescriptor = BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
                        final StringBuilder sb = new StringBuilder();
                        // A name without a dot makes lastIndexOf return -1 and substring throw;
                        // the empty catch below then skips the thumbnail, and the copy still runs.
                        sb.append(displayName.substring(0, displayName.lastIndexOf(".")));
                        sb.append(".png");
                        WallpaperUtils.saveThumbnail(decodeFileDescriptor, sb.toString(), false);
                    } catch (Exception ex) {
                    }
                    // first is the content stream; second is an HttpURLConnection or null, and it
                    // is disconnected after the copy.
                    final Pair openStream = WallpaperUtils.openStream(context, uri);
                    final InputStream first = (InputStream) openStream.first;
                    try {
                        final File file = new File(WallpaperUtils.baseDir + displayName);
                        // Checked again, so an existing file is never overwritten.
                        if (!file.exists()) {
                            out = new FileOutputStream(file);
                            final byte[] buffer = new byte[2048];
                            while (true) {
                                // Copies in 2048-byte chunks until read returns 0 or -1 at end of
                                // stream.
                                final int read = first.read(buffer);
                                if (read <= 0) {
                                    break;
                                }
                                out.write(buffer, 0, read);
                            }
                            out.flush();
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    finally {
                        // Both streams are closed whether or not the copy failed.
                        StringUtil.closeQuietly(out);
                        StringUtil.closeQuietly(first);
                    }
                    final HttpURLConnection httpURLConnection = (HttpURLConnection) openStream.second;
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * When BitmapUtil.canChooseWallpaperTarget() holds, asks which target to set via a dialog
     * handled by WallpaperOptionListener. Otherwise it runs WallpaperChooserTask directly.
     */
    public final void showWallpaperOptions() {
        if (BitmapUtil.canChooseWallpaperTarget()) {
            final MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this, R.style.Lib_M3_DayNight_Dialog);
            // A message would take the list's place: the instruction is the title, as in the
            // cropper's dialog.
            alertDialogBuilder.setTitle(R.string.wallpaper_instructions);
            final WallpaperOptionListener onClickListener = new WallpaperOptionListener(4, this);
            alertDialogBuilder.setItems(R.array.which_wallpaper_options, onClickListener);
            alertDialogBuilder.show();
        }
        else {
            // THREAD_POOL_EXECUTOR lets the task run in parallel instead of queuing on AsyncTask's
            // serial executor.
            new WallpaperChooserTask(this, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    @Override
    public final void onActivityResult(final int n, final int n2, final Intent intent) {
        // Any request code with RESULT_OK (-1) reloads temp_wallpaper.png from the cache dir.
        if (n2 == -1) {
            try {
                cachedBitmap = BitmapFactory.decodeFile(getCacheDir() + File.separator + "temp_wallpaper.png");
                if (cachedBitmap != null) {
                    largeImageView.setImageBitmap(cachedBitmap);
                    // The slide button is hidden for images taller than 1.3 times their width:
                    // 1000x1400 hides it (1300 < 1400), 1000x1200 shows it.
                    if (cachedBitmap.getWidth() * 1.3 < cachedBitmap.getHeight()) {
                        slideButton.setVisibility(View.GONE);
                    }
                    else {
                        slideButton.setVisibility(View.VISIBLE);
                    }
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            // With a null intent super is not called.
            if (intent == null) {
                return;
            }
            super.onActivityResult(n, n2, intent);
            return;
        }
        super.onActivityResult(n, n2, intent);
    }

    @Override
    public final void onBackPressed() {
        if (backToStore) {
            KKStoreTabHostActivity.openTab(this.getApplicationContext(), "WALLPAPER", false);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        if (id == R.id.wallpaperset) {
            // For a prime wallpaper with a non-prime user, the set button opens the prime screen
            // and returns. Every other case reaches showWallpaperOptions.
            if (isPrimeWallpaper) {
                if (!KKStoreTabHostActivity.isPrimeUser(this.getApplicationContext()) && this.isPrimeWallpaper) {
                    this.getApplication();
                    // A prime wallpaper is set only by a prime user; the others go to the prime
                    // screen.
                    openPrimeScreen();
                    return;
                }
                this.showWallpaperOptions();
                return;
            }
            this.showWallpaperOptions();
        }
        else if (id == R.id.edit) {
            // Prime users and non-prime wallpapers go straight to the cropper. For a prime
            // wallpaper, a non-prime user gets the prime screen and pendingEdit, so onResume opens
            // the cropper on return.
            if (KKStoreTabHostActivity.isPrimeUser(this.getApplicationContext())) {
                this.openCropper();
            }
            else if (isPrimeWallpaper) {
                if (!KKStoreTabHostActivity.isPrimeUser(this.getApplicationContext()) && this.isPrimeWallpaper) {
                    this.getApplication();
                    openPrimeScreen();
                }
                this.pendingEdit = true;
            }
            else {
                this.openCropper();
            }
        }
        else if (id == R.id.preview) {
            // Shows SimpleStoreActivity's cached bitmap over the screen and hides the bottom
            // panel. Tapping preview_bg reverses both.
            final Bitmap previewBitmap = SimpleStoreActivity.cachedBitmap;
            this.previewBackgroundImage.setImageBitmap(previewBitmap);
            this.previewBackgroundImage.setVisibility(View.VISIBLE);
            this.bottomContainer.setVisibility(View.GONE);
        }
        else if (id == R.id.preview_bg) {
            this.previewBackgroundImage.setVisibility(View.GONE);
            this.bottomContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        ThemeHelper.applyTheme(this);
        PrefsHelper.init(this);
        BitmapUtils2.setStatusBarTransparent(this.getWindow());
        BitmapUtils2.setNavBarTransparent(this.getWindow());
        this.setContentView(R.layout.set_wallpaper_activity);
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        this.setRequestedOrientation(1);
        final Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        if (toolbar != null) {
            final View decorView = this.getWindow().getDecorView();
            // The toolbar clears the status bar (or the cut-out), and the bottom panel the
            // navigation bar.
            final KindHolder kindHolder = new KindHolder(this, 13, toolbar);
            ViewCompat.setOnApplyWindowInsetsListener(decorView, kindHolder);
            toolbar.setTitle(R.string.set_to_wallpaper);
            // -1 is opaque white as an ARGB int.
            toolbar.setTitleTextColor(ColorStateList.valueOf(-1));
            this.setSupportActionBar(toolbar);
            final ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            final Drawable drawable = toolbar.getNavigationIcon();
            if (drawable != null) {
                drawable.setTint(-1);
            }
        }
        WallpaperManager.getInstance(this);
        this.largeImageView = (TransformSetImageView)this.findViewById(R.id.set_wallpaper_largeImageview);
        final ImageView imageView = (ImageView)this.findViewById(R.id.edit);
        this.progressBar = (MyProgressBar)this.findViewById(R.id.progressBar1);
        this.slideButton = (SlideButton)this.findViewById(R.id.slide_button);
        this.previewImage = (ImageView)this.findViewById(R.id.preview);
        this.previewBackgroundImage = (ImageView)this.findViewById(R.id.preview_bg);
        this.bottomContainer = this.findViewById(R.id.bottom_container);
        this.pageHelper = new MultiTypeHandler(this, 8);
        this.wallpaperUri = this.getIntent().getData();
        final Intent intent = this.getIntent();
        this.wallpaperData = (IconItem) intent.getSerializableExtra("wallpaper_data");
        this.isPrimeWallpaper = intent.getBooleanExtra("isPrimeWallpaper", false);
        this.backToStore = this.getIntent().getBooleanExtra("back_to_store", false);
        this.displayMetrics = this.getResources().getDisplayMetrics();
        // A uri is loaded at original size so the transform view gets full resolution.
        // WallpaperLoadListener variant 0 receives the load result.
        if (this.wallpaperUri != null) {
            final RequestBuilder<Drawable> request = Glide.with(this).load(this.wallpaperUri).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).listener(new WallpaperLoadListener(this, 0));
            final TransformSetImageView target = this.largeImageView;
            Preconditions.checkNotNull(target, "Argument must not be null");
            request.into(target);
        }
        (this.setButton = this.findViewById(R.id.wallpaperset)).setOnClickListener(this);
        imageView.setOnClickListener(this);
        // The preview button is hidden when there is no cached background to compare against.
        if (SimpleStoreActivity.cachedBitmap == null) {
            this.previewImage.setVisibility(View.GONE);
        }
        this.previewBackgroundImage.setOnClickListener(this);
        this.previewImage.setOnClickListener(this);
        // Back references that let the image view and slide button call into this activity.
        this.largeImageView.callback = this;
        this.slideButton.wallpaperActivity = this;
        (this.rootFrame = (FrameLayout)this.findViewById(android.R.id.content)).post(new IntCallback(5, this));
        // Removed again in onDestroy.
        this.rootFrame.getViewTreeObserver().addOnGlobalLayoutListener(this);
        if (!KKStoreTabHostActivity.isPrimeUser(this.getApplicationContext()) && this.isPrimeWallpaper) {
            this.getApplication();
        }
        // The progress bar is shown, the preview url (if any) is loaded first, and the url is
        // registered with PendingRequests. The full url is loaded last into the same target, which
        // replaces the preview request in Glide.
        if (this.wallpaperData != null) {
            if (this.progressBar.getVisibility() == View.GONE) {
                this.progressBar.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(wallpaperData.previewUrl)) {
                Glide.with(this).load(wallpaperData.previewUrl).into(this.largeImageView);
            }
            PendingRequests.fetch(this.wallpaperData.url, new WallpaperFetchCallback(this));
            final RequestBuilder<Drawable> request = Glide.with(this).load(wallpaperData.url).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).listener(new WallpaperLoadListener(this, 1));
            final TransformSetImageView target = this.largeImageView;
            Preconditions.checkNotNull(target, "Argument must not be null");
            request.into(target);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the layout listener added in onCreate, deletes temp_wallpaper.png, drops this
        // url from PendingRequests.pending and clears Glide's memory cache.
        this.rootFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        try {
            final File file = new File(getCacheDir() + File.separator + "temp_wallpaper.png");
            if (file.exists()) {
                file.delete();
            }
        }
        catch (Exception ex) {}
        if (wallpaperData != null) {
            final String url = wallpaperData.url;
            final Map pending = PendingRequests.pending;
            if (!TextUtils.isEmpty(url)) {
                PendingRequests.pending.remove(url);
            }
        }
        Glide.get(this).clearMemory();
        System.gc();
    }

    @Override
    public final void onGlobalLayout() {
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The toolbar's up arrow finishes the activity; super still gets the item.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Consumes the deferred edit set in onClick, so the cropper opens on the first resume
        // after the prime screen.
        if (this.pendingEdit) {
            this.openCropper();
        }
        this.pendingEdit = false;
    }

    /** Opens the prime screen, where the prime wallpapers are unlocked. */
    public final void openPrimeScreen() {
        // An implicit action restricted to this app's package; if no activity handles it, the
        // exception is swallowed and nothing opens.
        Intent primeIntent = new Intent("com.welrovan.PrimeActivity");
        primeIntent.setPackage(getPackageName());
        try {
            startActivity(primeIntent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends wallpaperData when present, otherwise the uri, plus "only_crop" = true. Request code
     * 1000 is not checked in onActivityResult, which reacts to any RESULT_OK.
     */
    public final void openCropper() {
        final IconItem wallpaperData = this.wallpaperData;
        final Uri wallpaperUri = this.wallpaperUri;
        final Intent intent = new Intent(this, WallpaperCropperActivity.class);
        if (wallpaperData != null) {
            intent.putExtra("wallpaper_data", wallpaperData);
        }
        else if (wallpaperUri != null) {
            intent.setData(wallpaperUri);
        }
        intent.putExtra("only_crop", true);
        this.startActivityForResult(intent, 1000);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable leaves as is; the
        // method never returns, and callers write throw sneakyThrow(t) only to end the control
        // flow.
        throw (T) thrown;
    }
}
