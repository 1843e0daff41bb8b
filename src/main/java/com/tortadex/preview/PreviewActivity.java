package com.tortadex.preview;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.midelor.ToolbarActivity;
import com.tortadex.wallpaper.GlLiveWallpaperServices;
import com.tortadex.wallpaper.LiveWallpaperServices;
import com.tortadex.wallpaper.WallpaperItem;
import com.tortadex.views.DownloadProgressButton;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.config.StoreServer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import launcher.novel.launcher.app.v2.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.Callback;
import unnamed.CallbackAdapter3;
import unnamed.LiveEffectUtils;
import unnamed.PrefsHelper;
import unnamed.PreviewBitmapTarget;
import unnamed.SeekBarListener;

/**
 * Preview of one live wallpaper: its picture until it is downloaded, then its effects running.
 * The button downloads it (a prime wallpaper only for prime users) and then applies it as the
 * live wallpaper; a video wallpaper also gets its playback speed.
 */
public class PreviewActivity extends ToolbarActivity implements View.OnClickListener {
    public WallpaperItem wallpaperItem;
    public boolean fromMine;
    public DownloadProgressButton progressButton;
    public GlPreviewView particleView;
    public CanvasPreviewView earthView;
    /** The view that plays a video wallpaper (the GL preview). */
    public GlPreviewView renderView;
    public ImageView previewImage;
    public ImageView likeButton;
    public View applyButton;
    public SeekBar speedBar;
    /** Playback speed of a video wallpaper, 0 to 2. */
    public float speed = 1.0f;
    public DownloadTask downloadTask;

    public static void start(Context context, WallpaperItem item, boolean fromMine) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("extra_wallpaper_item", item);
        intent.putExtra("extra_from_mine", fromMine);
        // Starting an activity from a context that is not an activity requires a new task,
        // otherwise startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wallpaperItem = getIntent().getParcelableExtra("extra_wallpaper_item");
        fromMine = getIntent().getBooleanExtra("extra_from_mine", false);
        // Without an item there is nothing to show.
        if (wallpaperItem == null) {
            finish();
            return;
        }
        setTitle(wallpaperItem.name);
        setContentView(R.layout.live_wallpaper_preview_activity);
        previewImage = findViewById(R.id.preview_image);
        earthView = findViewById(R.id.earth_view);
        particleView = findViewById(R.id.particle_view);
        renderView = particleView;
        progressButton = findViewById(R.id.progress_button);
        likeButton = findViewById(R.id.like_button);
        applyButton = findViewById(R.id.apply_button);
        applyButton.setOnClickListener(this);
        speedBar = findViewById(R.id.speed_seekbar);
        contentViews.add(findViewById(R.id.bottom_bar));
        progressButton.enabledText = getString(R.string.live_wallpaper_download);
        progressButton.disabledText = getString(R.string.live_wallpaper_apply);
        progressButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        likeButton.setSelected(PrefsHelper.isLiked(this, wallpaperItem.name));
        // The preview picture falls back to the thumbnail when the item has none.
        String picture = !TextUtils.isEmpty(wallpaperItem.preview) ? wallpaperItem.preview : wallpaperItem.thumbUrl;
        if (!TextUtils.isEmpty(picture)) {
            Glide.with(this).asBitmap().load(picture).into(new PreviewBitmapTarget(this, 1));
        }
        ArrayList items = LiveEffectUtils.loadWallpaperEffects(this, wallpaperItem.type, wallpaperItem.name);
        // Effects found on disk mean the wallpaper is already downloaded, so the apply button is
        // shown instead of download.
        if (!items.isEmpty()) {
            wallpaperItem.ready = true;
            showEffects(items);
            progressButton.setState(DownloadProgressButton.STATE_FINISH);
            progressButton.setVisibility(View.GONE);
            applyButton.setVisibility(View.VISIBLE);
        } else {
            // Binding null hides both previews, leaving only the picture.
            particleView.bind(null);
            earthView.bind(null);
            progressButton.setState(DownloadProgressButton.STATE_NORMAL);
            applyButton.setVisibility(View.GONE);
        }
        // Type 2 wallpapers get the speed bar: progress 0 to 100 maps onto speed 0 to 2, so speed
        // 1.0 starts at 50.
        if (wallpaperItem.type == 2) {
            speedBar.setVisibility(View.VISIBLE);
            speedBar.setMax(100);
            speedBar.setProgress((int) (speed * 50));
            speedBar.setOnSeekBarChangeListener(new SeekBarListener(this, new com.tortadex.video.VideoItem(wallpaperItem.name), 2));
        } else {
            speedBar.setVisibility(View.GONE);
        }
    }

    /** Runs the effects in the preview that draws them: GL for particle-like ones, else canvas. */
    public void showEffects(ArrayList items) {
        // Exactly one preview gets the items; binding null to the other hides it.
        boolean gl = LiveEffectUtils.hasParticleLikeEffect(items);
        particleView.bind(gl ? items : null);
        earthView.bind(gl ? null : items);
        previewImage.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view == likeButton) {
            boolean liked = !PrefsHelper.isLiked(this, wallpaperItem.name);
            PrefsHelper.getPrefs(this).edit().putBoolean("pref_liked_wallpaper_" + wallpaperItem.name, liked).apply();
            if (liked) {
                LiveEffectUtils.saveFavoriteWallpaper(this, wallpaperItem);
            } else {
                LiveEffectUtils.removeFavoriteWallpaper(this, wallpaperItem);
            }
            likeButton.setSelected(liked);
            return;
        }
        if (view == applyButton) {
            applyWallpaper();
            return;
        }
        if (view != progressButton) {
            return;
        }
        switch (progressButton.getState()) {
            case DownloadProgressButton.STATE_NORMAL:
                // A prime wallpaper is only for prime users; the others go to the prime screen.
                if (wallpaperItem.prime && !KKStoreTabHostActivity.isPrimeUser(getApplicationContext())) {
                    Intent primeIntent = new Intent("com.welrovan.PrimeActivity");
                    primeIntent.setPackage(getPackageName());
                    try {
                        startActivity(primeIntent);
                    } catch (Exception e) {
                        Log.e("PreviewActivity", "prime screen: " + e);
                    }
                    return;
                }
                if (TextUtils.isEmpty(wallpaperItem.url)) {
                    Toast.makeText(this, R.string.live_wallpaper_download_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The button is made unclickable while downloading so a second tap cannot start
                // another task.
                progressButton.setClickable(false);
                progressButton.showProgress("", 0);
                downloadTask = new DownloadTask(this, new CallbackAdapter3(30, this));
                downloadTask.execute();
                return;
            case DownloadProgressButton.STATE_FINISH:
                applyWallpaper();
                return;
            default:
                return;
        }
    }

    /**
     * Makes this the live wallpaper: the running wallpaper service switches to it, and when none
     * of the app's services is the system's wallpaper the system's live wallpaper screen is opened
     * for the right one.
     */
    public void applyWallpaper() {
        LiveEffectUtils.apply(this, wallpaperItem);
        // The service is picked the same way as the preview: the GL service for particle-like
        // effects, else the canvas one.
        ArrayList items = LiveEffectUtils.loadWallpaperEffects(this, wallpaperItem.type, wallpaperItem.name);
        Class service = LiveEffectUtils.hasParticleLikeEffect(items) ? GlLiveWallpaperServices.class : LiveWallpaperServices.class;
        android.app.WallpaperInfo info = WallpaperManager.getInstance(this).getWallpaperInfo();
        // When that very service of this app is already the wallpaper, apply() was enough and no
        // system screen is needed.
        if (info != null && info.getServiceName().equals(service.getName()) && getPackageName().equals(info.getPackageName())) {
            Toast.makeText(this, R.string.live_wallpaper_applied, Toast.LENGTH_SHORT).show();
            return;
        }
        // Opens the system preview for this app's service; where that action is missing the
        // general chooser is tried, then a toast.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, service));
        try {
            startActivity(intent);
        } catch (Exception e) {
            Intent chooser = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            try {
                startActivity(chooser);
            } catch (Exception ignored) {
                Toast.makeText(this, R.string.live_wallpaper_apply_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // GLSurfaceView must be told of onResume and onPause so its GL thread starts and stops
        // with the activity.
        particleView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        particleView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downloadTask != null) {
            // Cancelling makes the read loop in doInBackground stop at its next chunk.
            downloadTask.cancel(true);
        }
        if (particleView != null) {
            particleView.release();
        }
        if (earthView != null) {
            earthView.release();
        }
    }

    /**
     * Downloads the wallpaper's archive from its address (the store's server for a placeholder
     * host) and unpacks it into the wallpaper's folder, telling the callback its progress.
     */
    public static final class DownloadTask extends AsyncTask<Void, Integer, ArrayList> {
        public final PreviewActivity activity;
        public final Callback callback;
        public final WallpaperItem item;
        public final File folder;
        public final String url;

        public DownloadTask(PreviewActivity activity, Callback callback) {
            this.activity = activity;
            this.callback = callback;
            this.item = activity.wallpaperItem;
            // Folder and address are worked out on the calling thread, before the task runs.
            this.folder = new File(LiveEffectUtils.getEffectDirectory(activity, item.name));
            this.url = StoreServer.resolve(activity, item.url);
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            // The archive goes to the cache dir and is deleted in finally, whether unpacking
            // succeeds, fails or is cancelled.
            File archive = new File(activity.getCacheDir(), item.name + ".zip");
            try {
                OkHttpClient client = new OkHttpClient();
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    // A non-2xx reply or a missing body ends as null, which onPostExecute reports
                    // as an error.
                    if (!response.isSuccessful() || response.body() == null) {
                        return null;
                    }
                    long length = response.body().contentLength();
                    try (InputStream in = new BufferedInputStream(response.body().byteStream());
                         FileOutputStream out = new FileOutputStream(archive)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            if (isCancelled()) {
                                return null;
                            }
                            out.write(buffer, 0, read);
                            done += read;
                            // contentLength() is -1 when the size is unknown; then no progress is
                            // published. 4096 of 8192 bytes gives 50.
                            if (length > 0) {
                                publishProgress((int) (done * 100 / length));
                            }
                        }
                    }
                }
                // Unpacking starts only after the response and the file stream are closed.
                return unzip(archive, folder);
            } catch (IOException e) {
                Log.e("PreviewActivity", "download: " + e);
                return null;
            } finally {
                archive.delete();
            }
        }

        /** Unpacks archive into folder; returns the files written. Entries may not leave folder. */
        public static ArrayList unzip(File archive, File folder) throws IOException {
            ArrayList<String> files = new ArrayList<>();
            folder.mkdirs();
            // The trailing separator stops a sibling folder whose name starts with this folder's
            // name from passing the prefix test.
            String root = folder.getCanonicalPath() + File.separator;
            try (ZipInputStream zip = new ZipInputStream(new java.io.FileInputStream(archive))) {
                ZipEntry entry;
                byte[] buffer = new byte[8192];
                while ((entry = zip.getNextEntry()) != null) {
                    File target = new File(folder, entry.getName());
                    // Entries such as "../x" that resolve outside the folder are skipped, not
                    // written.
                    if (!target.getCanonicalPath().startsWith(root)) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        target.mkdirs();
                        continue;
                    }
                    // Parents are made here because an archive may list files without their
                    // directory entries.
                    target.getParentFile().mkdirs();
                    try (FileOutputStream out = new FileOutputStream(target)) {
                        int read;
                        // read() returns -1 at the end of the current entry, not of the archive.
                        while ((read = zip.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    // Only files are listed, so an archive holding only directories counts as a
                    // failure.
                    files.add(target.getAbsolutePath());
                }
            }
            return files;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            callback.onProgress(values[0]);
        }

        @Override
        protected void onPostExecute(ArrayList files) {
            // A failed or empty download both end in onError.
            if (files == null || files.isEmpty()) {
                callback.onError();
                return;
            }
            callback.onSuccess(files);
            activity.applyButton.setVisibility(View.VISIBLE);
            activity.showEffects(LiveEffectUtils.loadWallpaperEffects(activity, item.type, item.name));
            // Keeps the wallpaper in Mine with a thumbnail made from its preview.
            String picture = !TextUtils.isEmpty(item.preview) ? item.preview : item.thumbUrl;
            if (!TextUtils.isEmpty(picture)) {
                Glide.with(activity).asBitmap().load(picture).into(new PreviewBitmapTarget(activity, 0));
            } else {
                LiveEffectUtils.saveMineWallpaper(activity, item);
            }
        }
    }
}
