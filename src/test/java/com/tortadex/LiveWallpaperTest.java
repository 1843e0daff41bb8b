package com.tortadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tortadex.edit.EditActivity;
import com.tortadex.preview.PreviewActivity;
import com.tortadex.video.CustomVideoSelectorActivity;
import com.tortadex.wallpaper.GlLiveWallpaperServices;
import com.tortadex.wallpaper.LiveWallpaperServices;
import com.tortadex.wallpaper.WallpaperItem;
import com.tortadex.wallpaper.WallpaperRecyclerView;
import com.videoclip.VideoClipActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.ThemeStoreServerTest;
import com.welrovan.theme.store.localserver.LocalStoreServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import unnamed.DeformationProgram;
import unnamed.LiveWallpaperEngine;
import unnamed.LiveWallpaperEngine2;
import unnamed.PrefsHelper;
import unnamed.SpeedConfig;
import unnamed.WallpaperListEntry;

import launcher.novel.launcher.app.Gestures;
import launcher.novel.launcher.app.notification.NotificationHost;
import launcher.novel.launcher.app.v2.R;

/**
 * Live wallpapers against the local store server: from the store's Live tab a wallpaper is
 * previewed, downloaded and set, and the wallpaper service's engine starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class LiveWallpaperTest {
    private LocalStoreServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ThemeStoreServerTest.startServer(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the store on its tab and waits until a view of type shows. */
    Activity openStore(String tab, Class<? extends View> type) throws Exception {
        Intent storeIntent = new Intent(app, KKStoreTabHostActivity.class).putExtra("EXTRA_TAB_STRING", tab);
        Activity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, storeIntent).setup().get();
        final View decor = store.getWindow().getDecorView();
        waitFor(() -> {
            View list = find(decor, type);
            return list != null && (!(list instanceof RecyclerView) || ((RecyclerView) list).getChildCount() > 2);
        });
        return store;
    }

    /** Opens the store on its Live tab and taps the named wallpaper: its preview opens. */
    PreviewActivity openPreview(String name) throws Exception {
        Activity store = openStore("LIVE_WALLPAPER", WallpaperRecyclerView.class);
        screenshot(store, "live-tab");
        WallpaperRecyclerView list = find(store.getWindow().getDecorView(), WallpaperRecyclerView.class);
        int position = -1;
        for (int i = 0; i < list.entries.size(); i++) {
            WallpaperListEntry entry = list.entries.get(i);
            if (entry.item != null && name.equals(entry.item.name)) {
                position = i;
            }
        }
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
        Intent started = shadowOf(store).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PreviewActivity.class, started).setup().get();
    }

    /** Downloads the previewed wallpaper and sets it: the system is asked to make service the wallpaper. */
    void downloadAndSet(PreviewActivity preview, Class service) throws Exception {
        preview.progressButton.performClick();
        waitFor(() -> preview.applyButton.getVisibility() == View.VISIBLE);
        screenshot(preview, "live-preview-" + preview.wallpaperItem.name);
        preview.applyButton.performClick();
        Intent set = shadowOf(preview).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, set.getAction());
        assertEquals(new ComponentName(app, service),
                set.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void particleWallpaperIsDownloadedSetAndItsGlEngineStarts() throws Exception {
        PreviewActivity preview = openPreview("Firefly_Night");
        assertFalse(preview.wallpaperItem.ready);
        downloadAndSet(preview, GlLiveWallpaperServices.class);

        GlLiveWallpaperServices service = Robolectric.setupService(GlLiveWallpaperServices.class);
        LiveWallpaperEngine engine = (LiveWallpaperEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        engine.onVisibilityChanged(false);
        assertTrue(GlLiveWallpaperServices.engineCreated);
        // The renderer takes up the downloaded wallpaper's particle effect.
        boolean particle = false;
        for (Object item : engine.renderer.pendingItems) {
            particle |= item instanceof com.tortadex.particle.ParticleItem;
        }
        assertTrue(particle);
        engine.onDestroy();
    }

    @Test
    public void primeWallpaperIsNotDownloadedForAnUnpaidUser() throws Exception {
        PreviewActivity preview = openPreview("Petal_Rain");
        preview.progressButton.performClick();
        assertEquals("com.welrovan.PrimeActivity", shadowOf(preview).getNextStartedActivity().getAction());
        assertEquals(com.tortadex.views.DownloadProgressButton.STATE_NORMAL, preview.progressButton.getState());
        assertTrue(preview.downloadTask == null);
    }

    @Test
    public void borderLightWallpaperIsDownloadedSetAndItsCanvasEngineStarts() throws Exception {
        PreviewActivity preview = openPreview("Neon_Frame");
        downloadAndSet(preview, LiveWallpaperServices.class);

        LiveWallpaperServices service = Robolectric.setupService(LiveWallpaperServices.class);
        LiveWallpaperEngine2 engine = (LiveWallpaperEngine2) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        // The wallpaper's picture and its border light.
        assertTrue(engine.hasEffects);
        assertEquals(2, engine.effects.size());
        engine.onVisibilityChanged(false);
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        engine.onDestroy();
        assertFalse(LiveWallpaperServices.engineRunning);
    }

    @Test
    public void wallpaperSetFromTheStoreWhileTheRunningOneIsHiddenDrawsNoFrames() throws Exception {
        LiveWallpaperServices service = Robolectric.setupService(LiveWallpaperServices.class);
        LiveWallpaperEngine2 engine = (LiveWallpaperEngine2) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        // The store covers the wallpaper, and a wallpaper is set from it.
        engine.onVisibilityChanged(false);
        PreviewActivity preview = openPreview("Neon_Frame");
        downloadAndSet(preview, LiveWallpaperServices.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(engine.hasEffects);
        assertFalse(engine.renderRequested);
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        engine.onDestroy();
    }

    @Test
    public void wallpaperTileShowsItsPictureAndALikeCountThatStandsOut() throws Exception {
        Activity store = openStore("LIVE_WALLPAPER", WallpaperRecyclerView.class);
        WallpaperRecyclerView list = find(store.getWindow().getDecorView(), WallpaperRecyclerView.class);
        int position = 0;
        while (list.entries.get(position).viewType != 2) {
            position++;
        }
        ((androidx.recyclerview.widget.GridLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View tile = list.findViewHolderForAdapterPosition(position).itemView;
        android.widget.ImageView picture = tile.findViewById(launcher.novel.launcher.app.v2.R.id.image_preview);
        android.widget.TextView likes = tile.findViewById(launcher.novel.launcher.app.v2.R.id.likes_number);
        // The tile stands at its 200 dp and its picture comes in over the placeholder.
        assertEquals(400, picture.getHeight());
        waitFor(() -> picture.getDrawable() instanceof android.graphics.drawable.TransitionDrawable);
        // The first frame starts the picture's fade in.
        View root = store.getWindow().getDecorView();
        NotificationHost.draw(root);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        Bitmap shot = NotificationHost.draw(root);
        screenshot(store, "live-tab-tiles");
        // The like count stands out from what is drawn behind it, just past its end.
        int[] at = new int[2];
        likes.getLocationInWindow(at);
        int behind = shot.getPixel(at[0] + likes.getWidth() + 4, at[1] + likes.getHeight() / 2);
        float text = android.graphics.Color.luminance(likes.getCurrentTextColor());
        float back = android.graphics.Color.luminance(behind);
        assertTrue("contrast", (Math.max(text, back) + 0.05f) / (Math.min(text, back) + 0.05f) >= 3);
    }

    @Test
    public void ownWallpaperMadeInTheEditorShowsUnderMine() throws Exception {
        Activity store = openStore("LIVE_WALLPAPER", WallpaperRecyclerView.class);
        WallpaperRecyclerView list = find(store.getWindow().getDecorView(), WallpaperRecyclerView.class);
        // The first tile: make your own.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent edit = shadowOf(store).getNextStartedActivity();
        EditActivity editor = (EditActivity) Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        editor.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView particles = editor.effectContainer.containerViews.get(3);
        View tile = particles.findViewHolderForAdapterPosition(1).itemView.findViewById(launcher.novel.launcher.app.v2.R.id.fl_item);
        tile.performClick();
        assertEquals(1, editor.effectContainer.getChosenEffects().size());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        screenshot(editor, "live-editor");
        editor.findViewById(launcher.novel.launcher.app.v2.R.id.save).performClick();
        Intent preview = shadowOf(editor).getNextStartedActivity();
        WallpaperItem saved = preview.getParcelableExtra("extra_wallpaper_item");
        assertTrue(saved.isDiy);

        Activity mine = openStore("MINE", androidx.viewpager.widget.ViewPager.class);
        com.welrovan.theme.store.fragment.MineFragment mineFragment = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) mine).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.welrovan.theme.store.fragment.MineFragment) {
                mineFragment = (com.welrovan.theme.store.fragment.MineFragment) f;
            }
        }
        // The user opens Mine's Live page.
        mineFragment.getBinding().viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        com.tortadex.wallpaper.MineWallpaperRecyclerView own = mineFragment.wallpaperRecycler;
        waitFor(() -> own.getChildCount() > 0);
        screenshot(mine, "mine-live");
        assertEquals(saved.name, own.entries.get(0).item.name);
    }

    @Test
    public void searchIconOfTheLiveTabFindsWallpapersByName() throws Exception {
        Activity store = openStore("LIVE_WALLPAPER", WallpaperRecyclerView.class);
        View search = null;
        for (View v : store.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == launcher.novel.launcher.app.v2.R.id.search_button && v.isShown()) {
                search = v;
            }
        }
        search.performClick();
        Intent started = shadowOf(store).getNextStartedActivity();
        com.tortadex.search.SearchActivity searchActivity = Robolectric.buildActivity(com.tortadex.search.SearchActivity.class, started).setup().get();
        assertEquals(4, searchActivity.results.size());
        // Its own bar, the back arrow and the search field, heads it: no bar with the app's name.
        assertNull(launcher.novel.launcher.app.Gestures.findText(searchActivity.getWindow().getDecorView(),
                android.widget.TextView.class, app.getString(launcher.novel.launcher.app.v2.R.string.app_name)));
        android.widget.EditText input = find(searchActivity.getWindow().getDecorView(), android.widget.EditText.class);
        input.setText("snow");
        assertEquals(1, searchActivity.results.size());
        assertEquals("Snow_Hill", ((WallpaperItem) searchActivity.results.get(0)).name);
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(searchActivity, "live-search");
        // Its back arrow closes it.
        find(searchActivity.getWindow().getDecorView(), android.widget.ImageView.class).performClick();
        assertTrue(searchActivity.isFinishing());
    }

    /** The samples of the test's videos, as the host's media extractor hands them out. */
    static final byte[] SAMPLES = "video samples".getBytes();
    private CustomVideoSelectorActivity selector;
    private ShadowActivity.IntentForResult clipRequest;

    /**
     * Taps the Live tab's video tile, makes a video of the given length known to the host's media
     * shadows, picks it in the picker and waits for the clip screen's frame strip.
     */
    VideoClipActivity pickVideo(Activity store, String name, int duration) throws Exception {
        WallpaperRecyclerView list = find(store.getWindow().getDecorView(), WallpaperRecyclerView.class);
        int tile = 0;
        while (list.entries.get(tile).viewType != 16) {
            tile++;
        }
        list.findViewHolderForAdapterPosition(tile).itemView.performClick();
        selector = Robolectric.buildActivity(CustomVideoSelectorActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), SAMPLES);
        Uri uri = Uri.fromFile(file);
        DataSource source = DataSource.toDataSource(app, uri);
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(duration, 0));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + duration);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, "" + duration * 30 / 1000);
        for (int i = 0; i < 10; i++) {
            Bitmap frame = Bitmap.createBitmap(128, 72, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.HSVToColor(new float[]{i * 36, 0.6f, 0.9f}));
            ShadowMediaMetadataRetriever.addFrame(source, i * duration * 100L, frame);
        }
        // The clip job reads the file through its descriptor.
        DataSource.setFileDescriptorTransform((fd, offset) -> name);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(name), MediaFormat.createVideoFormat("video/avc", 1280, 720), SAMPLES);
        assertEquals("Videos 0/1", selector.getSupportActionBar().getTitle().toString());
        Intent pick = shadowOf(selector).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(selector).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        clipRequest = shadowOf(selector).getNextStartedActivityForResult();
        VideoClipActivity clip = Robolectric.buildActivity(VideoClipActivity.class, clipRequest.intent).setup().get();
        waitFor(() -> clip.getClipContainer().frames.size() == 10 && clip.getClipContainer().frames.get(9) != null);
        return clip;
    }

    @Test
    public void videoTileClipsAPickedVideoAndTheVideoWallpaperPlaysTheClip() throws Exception {
        Activity store = openStore("LIVE_WALLPAPER", WallpaperRecyclerView.class);
        // A 2 s video is under the 3 s a clip needs: refused; Back changes nothing.
        VideoClipActivity shortClip = pickVideo(store, "short.mp4", 2000);
        shortClip.getBinding().done.performClick();
        assertEquals(shortClip.getString(R.string.toast_time_not_correct), ShadowToast.getTextOfLatestToast());
        shortClip.getBinding().back.performClick();
        shadowOf(selector).receiveResult(clipRequest.intent, shadowOf(shortClip).getResultCode(), null);
        assertTrue(selector.isFinishing());
        assertFalse(PrefsHelper.getPrefs(app).contains("pref_custom_video_wallpaper_path"));

        // A 10 s video: the right handle is dragged to 6 s, and the clip is made.
        VideoClipActivity clip = pickVideo(store, "walk.mp4", 10000);
        View right = clip.getClipContainer().getRightHandle();
        float[] from = Gestures.center(right);
        float to = from[0] - clip.getClipContainer().framesAreaWidth * 0.4f;
        Gestures.touch(clip, MotionEvent.ACTION_DOWN, from[0], from[1]);
        Gestures.moveTo(clip, from[0], from[1], to, from[1]);
        Gestures.touch(clip, MotionEvent.ACTION_UP, to, from[1]);
        assertEquals(6000, clip.endMillSec);
        // The speed bar is dragged from its middle to three quarters: speed 1.5.
        android.widget.SeekBar speedBar = clip.getBinding().speedBar;
        float[] mid = Gestures.center(speedBar);
        float[] fast = Gestures.windowPoint(speedBar, speedBar.getPaddingLeft()
                + (speedBar.getWidth() - speedBar.getPaddingLeft() - speedBar.getPaddingRight()) * 0.75f, speedBar.getHeight() / 2f);
        Gestures.touch(clip, MotionEvent.ACTION_DOWN, mid[0], mid[1]);
        Gestures.moveTo(clip, mid[0], mid[1], fast[0], fast[1]);
        Gestures.touch(clip, MotionEvent.ACTION_UP, fast[0], fast[1]);
        assertEquals(1.5f, clip.speed, 0.03f);
        screenshot(clip, "video-clip");
        clip.getBinding().done.performClick();
        waitFor(clip::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        shadowOf(selector).receiveResult(clipRequest.intent, Activity.RESULT_OK, null);
        Intent set = shadowOf(selector).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, set.getAction());
        String path = PrefsHelper.getPrefs(app).getString("pref_custom_video_wallpaper_path", "");
        assertEquals(new String(SAMPLES), new String(Files.readAllBytes(new File(path).toPath())));

        // The video wallpaper plays the clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(6000, 0));
        LiveWallpaperServices service = Robolectric.setupService(LiveWallpaperServices.class);
        LiveWallpaperEngine2 engine = (LiveWallpaperEngine2) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = ((SpeedConfig) ((unnamed.LayerWrapper) engine.effects.get(0)).engine).player;
        assertEquals(DataSource.toDataSource(path), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        engine.onDestroy();
    }

    @Test
    public void videoMadeTheWallpaperWhileItShowsPlaysOnItsSurface() throws Exception {
        File video = new File(app.getCacheDir(), "shown.mp4");
        Files.write(video.toPath(), SAMPLES);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(6000, 0));
        LiveWallpaperServices service = Robolectric.setupService(LiveWallpaperServices.class);
        LiveWallpaperEngine2 engine = (LiveWallpaperEngine2) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        // The system shows the wallpaper.
        ReflectionHelpers.setField(engine, "mReportedVisible", true);
        engine.onVisibilityChanged(true);
        // A video is made the wallpaper while it shows.
        PrefsHelper.getPrefs(app).edit().putString("pref_custom_video_wallpaper_path", video.getAbsolutePath())
                .putString("pref_live_wallpaper_name", "custom_video_wallpaper")
                .putInt("pref_live_wallpaper_type", 2).apply();
        app.sendBroadcast(new Intent("action_changed_live_wallpaper_items").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = ((SpeedConfig) ((unnamed.LayerWrapper) engine.effects.get(0)).engine).player;
        assertTrue(player != null && player.isPlaying());
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        engine.onDestroy();
    }

    /** The host's GL, which also keeps the names of the textures deleted. */
    @Implements(GLES20.class)
    public static class RecordingGLES20 extends ShadowGLES20 {
        static final List<Integer> deletedTextures = new ArrayList<>();

        @Implementation
        protected static void glDeleteTextures(int n, int[] textures, int offset) {
            for (int i = 0; i < n; i++) {
                deletedTextures.add(textures[offset + i]);
            }
        }
    }

    @Test
    @Config(shadows = RecordingGLES20.class)
    public void pictureMotionLayerDeletesItsBufferTexturesWhenItsGlIsReleased() {
        DeformationProgram layer = new DeformationProgram(app);
        layer.onSizeChanged(720, 1280);
        int[] buffers = layer.mBufferTextures.clone();
        assertTrue(buffers[0] != 0 && buffers[1] != 0);
        layer.releaseGl();
        assertTrue(RecordingGLES20.deletedTextures.contains(buffers[0]));
        assertTrue(RecordingGLES20.deletedTextures.contains(buffers[1]));
    }
}
