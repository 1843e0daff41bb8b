/*
 * Runs one of many small deferred actions, picked by an integer code and applied to one target
 * object whose class depends on that code. Callers pair a code with a matching target and pass the
 * instance to whatever runs Runnables, such as a Handler, the UI thread or a drawable's
 * scheduleSelf. run() casts the target and acts on it, so a code paired with the wrong target type
 * throws ClassCastException. Several animation cases schedule a drawable callback again about
 * every 16 ms until finished. The video clip case does its file, metadata and encoding work on the
 * calling thread.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.ListFragment;
import androidx.preference.PreferenceFragmentCompat;

import com.solririo.setting.preferences.preferences.widgets.NumberPicker;
import com.gallery.imageselector.ImageSelectorActivity;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.RippleView;
import com.midelor.launcherguide.GuideSetDefaultActivity;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.tortadex.picmotion.PicMotionActivity;
import com.tortadex.views.PlayView;
import com.spx.egl.MPlayerView;
import com.videoclip.VideoClipActivity;
import com.weather.widget.LiuDigtalClock7;
import com.weather.widget.views.SVGImageView;
import com.midelor.notify.badge.setting.NotificationBadgeActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.LauncherLoadingTermsView;
import launcher.novel.launcher.app.LauncherModel;

public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the branch of run() that executes; every value outside 0 to 28 reaches the default
     * branch.
     */
    public final int taskType;
    /**
     * The object the chosen branch casts and acts on; its runtime class must match that branch's
     * cast.
     */
    public final Object taskTarget;

    public TaskRunnable2(int taskType, Object taskTarget) {
        this.taskType = taskType;
        this.taskTarget = taskTarget;
    }

    public final void run() {
        switch (this.taskType) {
            // The scheduled flag is cleared before refresh() runs, so it already reads false while
            // the refresh executes.
            case 0:
                RefreshScheduler refreshView = (RefreshScheduler) this.taskTarget;
                refreshView.scheduled = false;
                refreshView.refresh();
                return;
            // Shows the content, starts the intro and hint animations, then plays one round of the
            // guide view's animation if repeats remain.
            case 1:
                GuideSetDefaultActivity activity = (GuideSetDefaultActivity) this.taskTarget;
                activity.contentView.setAlpha(1.0f);
                activity.introAnimator.start();
                activity.hintAnimator.start();
                GuideSetDefaultView instructionView = activity.guideView;
                // remainingRepeats drops by one per run that passes this check, even when
                // animatorSet is null; at zero nothing more starts.
                if (instructionView != null && instructionView.remainingRepeats != 0) {
                    AnimatorSet animatorSet = instructionView.animatorSet;
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                    instructionView.remainingRepeats--;
                    return;
                }
                return;
            // Same one-round-per-run countdown as code 1, reached through the callback's view.
            case 2:
                GuideSetDefaultView guideSetDefaultView = (GuideSetDefaultView) ((GuideViewCallback) this.taskTarget).view;
                if (guideSetDefaultView.remainingRepeats != 0) {
                    AnimatorSet guideAnimatorSet = guideSetDefaultView.animatorSet;
                    if (guideAnimatorSet != null) {
                        guideAnimatorSet.start();
                    }
                    guideSetDefaultView.remainingRepeats--;
                    return;
                }
                return;
            // When folders have loaded, refreshes the folder view and selects the first folder; a
            // null or empty list leaves the screen unchanged.
            case 3:
                ImageSelectorActivity selectorActivity = (ImageSelectorActivity) ((ImageSelectorCallback) this.taskTarget).context;
                ArrayList folders = selectorActivity.folders;
                if (folders != null && !folders.isEmpty()) {
                    ImageSelectorActivity.refreshFolderView(selectorActivity);
                    selectorActivity.selectFolder((ImageFolder) selectorActivity.folders.get(0));
                    return;
                }
                return;
            // Same as code 3, with the activity taken from the adapter's payload.
            case 4:
                ImageSelectorActivity adapterActivity = (ImageSelectorActivity) ((CallbackAdapter3) this.taskTarget).payload;
                ArrayList adapterFolders = adapterActivity.folders;
                if (adapterFolders != null && !adapterFolders.isEmpty()) {
                    ImageSelectorActivity.refreshFolderView(adapterActivity);
                    adapterActivity.selectFolder((ImageFolder) adapterActivity.folders.get(0));
                    return;
                }
                return;
            case 5:
                LauncherLoadingTermsView launcherLoadingTermsView = (LauncherLoadingTermsView) ((ClickActionListener) this.taskTarget).target;
                // The terms view is hidden and the content
                // shown.
                launcherLoadingTermsView.setVisibility(View.GONE);
                View contentView = launcherLoadingTermsView.dragLayer;
                // dragLayer may be null, in which case only the terms view is hidden.
                if (contentView != null) {
                    contentView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 6:
                LauncherModel launcherModel = (LauncherModel) this.taskTarget;
                // Reloads only after the model has loaded and the current config version differs
                // from the version recorded in LauncherModel.lastConfig.
                if (launcherModel.modelLoaded && ConfigMonitor.get(launcherModel.app.context).getVersion() != LauncherModel.lastConfig.version) {
                    launcherModel.forceReload();
                    return;
                }
                return;
            case 7:
                ArcAnimationDrawable drawableWrapper = (ArcAnimationDrawable) this.taskTarget;
                // Elapsed time over duration, capped at 1; with startTime 1000, duration 200 and
                // now 1100 this gives 0.5, and at now 1300 it gives 1.
                float progress = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - drawableWrapper.startTime) / drawableWrapper.duration);
                int targetState = drawableWrapper.currentIndex;
                // The last frame uses 1.0 directly rather than the interpolator's output, and
                // clearing running stops further scheduling.
                if (progress == 1.0f) {
                    drawableWrapper.setFrameAndProgress(1.0f, targetState);
                    drawableWrapper.running = false;
                } else {
                    drawableWrapper.setFrameAndProgress(drawableWrapper.interpolator.getInterpolation(progress), targetState);
                }
                if (drawableWrapper.running) {
                    // Posts the next frame about 16 ms ahead, roughly one frame at 60 Hz.
                    drawableWrapper.scheduleSelf(drawableWrapper.frameCallback, ((long) 16) + SystemClock.uptimeMillis());
                    return;
                }
                return;
            case 8:
                ((ListFragment) this.taskTarget).getListView().focusableViewAvailable(((ListFragment) this.taskTarget).getListView());
                return;
            case 9:
                Drawable iconDrawable = ((SVGImageView) ((LiuDigtalClock7) this.taskTarget).weatherIconIv).getDrawable();
                // Stops only an animatable icon; other drawable types are left untouched.
                if (iconDrawable instanceof Animatable) {
                    ((Animatable) iconDrawable).stop();
                    return;
                }
                return;
            case 10:
                UninitializedMarker uninitializedMarker = (UninitializedMarker) this.taskTarget;
                Object pendingValue;
                // The pending value is taken and the slot reset to NOT_SET under dataLock, so a
                // value written later goes into a fresh slot; setValue then runs outside the lock.
                synchronized (uninitializedMarker.dataLock) {
                    pendingValue = uninitializedMarker.pendingData;
                    uninitializedMarker.pendingData = UninitializedMarker.NOT_SET;
                }
                uninitializedMarker.setValue(pendingValue);
                return;
            case 11:
                // Does nothing if a player already exists, so a repeated run never creates a
                // second MediaPlayer.
                if (((MPlayerView) ((DispatchTask) this.taskTarget).target).mediaPlayer == null) {
                    Log.d("MPlayerView", "initMediaPlayer: ...");
                    MPlayerView mPlayerView = (MPlayerView) ((DispatchTask) this.taskTarget).target;
                    mPlayerView.mediaPlayer = new MediaPlayer();
                    // 3 is AudioManager.STREAM_MUSIC; the view itself receives the prepared
                    // callback, and playback loops.
                    mPlayerView.mediaPlayer.setAudioStreamType(3);
                    mPlayerView.mediaPlayer.setScreenOnWhilePlaying(true);
                    mPlayerView.mediaPlayer.setOnPreparedListener(mPlayerView);
                    mPlayerView.mediaPlayer.setLooping(true);
                    // Wait until the render view has created its surface
                    while (true) {
                        Surface surface = ((MPlayerView) ((DispatchTask) this.taskTarget).target).renderView.surface;
                        if (surface == null) {
                            try {
                                Thread.sleep(30);
                            } catch (Exception sleepError) {
                                sleepError.printStackTrace();
                            }
                        } else {
                            try {
                                ((MPlayerView) ((DispatchTask) this.taskTarget).target).mediaPlayer.setDataSource(mPlayerView.videoPath);
                            } catch (IOException sourceError) {
                                sourceError.printStackTrace();
                            }
                            ((MPlayerView) ((DispatchTask) this.taskTarget).target).mediaPlayer.setSurface(surface);
                            ((MPlayerView) ((DispatchTask) this.taskTarget).target).mediaPlayer.prepareAsync();
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 12:
                // The list is made empty, either newly created or cleared, before the loop reads
                // it.
                MineWallpaperView mineWallpaperView = (MineWallpaperView) this.taskTarget;
                if (mineWallpaperView.wallpaperList == null) {
                    mineWallpaperView.wallpaperList = new ArrayList();
                } else {
                    mineWallpaperView.wallpaperList.clear();
                }
                for (ThemeItem themeItem : (ArrayList<ThemeItem>) mineWallpaperView.wallpaperList) {
                    InputStream rawStream = null;
                    FileOutputStream fileOutputStream = null;
                    BufferedOutputStream bufferedOutputStream = null;
                    try {
                        Resources resources = mineWallpaperView.activity.createPackageContext(themeItem.packageName, 2).getResources();
                        // Two lookups: the "theme_wallpaper" string resource holds a drawable
                        // name, which is then resolved to a drawable id; getIdentifier returns 0
                        // when a name is missing, and either miss skips the item.
                        int nameId = resources.getIdentifier("theme_wallpaper", "string", themeItem.packageName);
                        if (nameId <= 0) {
                            continue;
                        }
                        int drawableId = resources.getIdentifier(resources.getString(nameId), "drawable", themeItem.packageName);
                        if (drawableId <= 0) {
                            continue;
                        }
                        rawStream = resources.openRawResource(drawableId);
                        fileOutputStream = new FileOutputStream(new File(themeItem.path));
                        bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                        // Both loops copy one byte per call; the first runs while at least 1024
                        // bytes are reported available, and the second drains the remainder until
                        // read() returns -1.
                        while (rawStream.available() >= 1024) {
                            bufferedOutputStream.write(rawStream.read());
                        }
                        while (true) {
                            int read = rawStream.read();
                            if (read == -1) {
                                break;
                            }
                            bufferedOutputStream.write(read);
                        }
                    } catch (Exception copyError) {
                        copyError.printStackTrace();
                    } finally {
                        StringUtil.closeQuietly(rawStream);
                        StringUtil.closeQuietly(bufferedOutputStream);
                        StringUtil.closeQuietly(fileOutputStream);
                    }
                }
                return;
            case 13:
                ((ViewGroup) this.taskTarget).setNestedScrollingEnabled(true);
                return;
            case 14:
                // Clip pipeline: configure the engine, open the input, read rotation and size,
                // fill in defaults, derive output size and bitrate, compose, then notify the
                // listener.
                VideoClipEngine mediaInfoExtractor = new VideoClipEngine();
                mediaInfoExtractor.progressListener = new ClipProgressCallback(12, this);
                ClipRequest clip = (ClipRequest) this.taskTarget;
                mediaInfoExtractor.startMillSec = clip.startMillSec;
                mediaInfoExtractor.endMillSec = clip.endMillSec;
                String inputPath = clip.inputPath;
                FileInputStream fileInputStream = null;
                String outputPath = clip.outputPath;
                Uri uri = clip.inputUri;
                File outputFile = new File(outputPath);
                // Any existing output is deleted first; the result of delete() is ignored.
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                File inputFile = new File(inputPath);
                try {
                    fileInputStream = new FileInputStream(inputFile);
                } catch (FileNotFoundException fileError) {
                    if (uri != null) {
                        try {
                            fileInputStream = (FileInputStream) clip.contentResolver.openInputStream(uri);
                        } catch (FileNotFoundException uriError) {
                            uriError.printStackTrace();
                            WallpaperHelper2 failListener = clip.listener;
                            if (failListener != null) {
                                failListener.onClipFailed(fileError);
                            }
                            return;
                        }
                    }
                    // Reached after a successful URI fallback too, so the path error is printed
                    // but the run goes on.
                    fileError.printStackTrace();
                    // With no URI there is no stream to read, so the failure is reported here.
                    if (uri == null) {
                        WallpaperHelper2 missingListener = clip.listener;
                        if (missingListener != null) {
                            missingListener.onClipFailed(fileError);
                        }
                        return;
                    }
                }
                try {
                    // The engine reads its input through this file descriptor.
                    mediaInfoExtractor.inputFileDescriptor = fileInputStream.getFD();
                } catch (IOException descriptorError) {
                    descriptorError.printStackTrace();
                    WallpaperHelper2 descriptorListener = clip.listener;
                    if (descriptorListener != null) {
                        descriptorListener.onClipFailed(descriptorError);
                    }
                    return;
                }
                Uri rotationUri = clip.inputUri;
                MediaMetadataRetriever rotationRetriever = new MediaMetadataRetriever();
                int rotation = 0;
                boolean hasSource = true;
                try {
                    if (rotationUri != null) {
                        rotationRetriever.setDataSource(clip.context, rotationUri);
                    } else {
                        rotationRetriever.setDataSource(inputPath);
                    }
                } catch (Exception sourceError) {
                    Log.e("MediaMetadataRetriever", "getVideoRotation error");
                    hasSource = false;
                }
                if (hasSource) {
                    // Key 24 is MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION; a value of
                    // "90" gives 90, and a null or non-numeric value leaves rotation at 0.
                    String degreesStr = rotationRetriever.extractMetadata(24);
                    try {
                        rotation = Integer.valueOf(degreesStr);
                    } catch (Exception parseError) {
                        rotation = 0;
                    }
                }
                Uri sizeUri = clip.inputUri;
                MediaMetadataRetriever sizeRetriever = new MediaMetadataRetriever();
                int inputWidth;
                int inputHeight;
                try {
                    if (sizeUri != null) {
                        // Width is key 18 and height key 19; an unreadable source or missing
                        // metadata is reported as a failure.
                        sizeRetriever.setDataSource(clip.context, sizeUri);
                    } else {
                        sizeRetriever.setDataSource(inputPath);
                    }
                    inputWidth = Integer.valueOf(sizeRetriever.extractMetadata(18)).intValue();
                    inputHeight = Integer.valueOf(sizeRetriever.extractMetadata(19)).intValue();
                } catch (Exception sizeError) {
                    sizeError.printStackTrace();
                    WallpaperHelper2 sizeListener = clip.listener;
                    if (sizeListener != null) {
                        sizeListener.onClipFailed(sizeError);
                    }
                    return;
                }
                // The size retriever is released here, and any failure while releasing is ignored.
                try {
                    sizeRetriever.release();
                } catch (Exception releaseError) {
                }
                // Keeps the input size, which is later passed to compose.
                Resolution seq = new Resolution(inputWidth, inputHeight);
                if (clip.filter == null) {
                    clip.filter = new DefaultFilter();
                }
                // A fillMode of 0 counts as unset and becomes 1, which the log below names
                // PRESERVE_ASPECT_FIT.
                if (clip.fillMode == 0) {
                    clip.fillMode = 1;
                }
                if (clip.outputResolution == null) {
                    // Mode 3 keeps the input size; other modes search ProtoUtil.values(4) for an
                    // entry whose BinderUtil.toDegrees matches the rotation, defaulting to 1 if
                    // none matches.
                    if (clip.fillMode == 3) {
                        clip.outputResolution = seq;
                    } else {
                        int[] modes = ProtoUtil.values(4);
                        int modeCount = modes.length;
                        int mode = 1;
                        int modeIndex = 0;
                        while (true) {
                            if (modeIndex >= modeCount) {
                                break;
                            }
                            int candidate = modes[modeIndex];
                            if (rotation == BinderUtil.toDegrees(candidate)) {
                                mode = candidate;
                                break;
                            }
                            modeIndex++;
                        }
                        // A rotated video swaps width and height
                        if (mode == 2 || mode == 4) {
                            clip.outputResolution = new Resolution(inputHeight, inputWidth);
                        } else {
                            clip.outputResolution = seq;
                        }
                    }
                }
                Log.d("zf1", "filterList = " + clip.filterList);
                Log.d("zf1", "rotation = " + rotation);
                Log.d("zf1", "inputResolution width = " + inputWidth + " height = " + inputHeight);
                // Scaling by 1.0f and truncating keeps the same width and height for any size
                // below 2^24, but replaces the Resolution with a new object.
                clip.outputResolution = new Resolution((int) (clip.outputResolution.width * 1.0f), (int) (clip.outputResolution.height * 1.0f));
                Log.d("zf1", "outputResolution width = " + clip.outputResolution.width + " height = " + clip.outputResolution.height);
                String fillModeName = "null";
                // fillModeName is used only for the log line below; unknown modes log as "null".
                switch (clip.fillMode) {
                    case 1:
                        fillModeName = "PRESERVE_ASPECT_FIT";
                        break;
                    case 2:
                        fillModeName = "PRESERVE_ASPECT_CROP";
                        break;
                    case 3:
                        fillModeName = "CUSTOM";
                        break;
                }
                Log.d("zf1", "fillMode = " + fillModeName);
                try {
                    // A negative bitrate counts as unset and becomes width times height times 7.5;
                    // for example, 1280x720 gives 6,912,000.
                    if (clip.bitrate < 0) {
                        clip.bitrate = (int) (((double) clip.outputResolution.width) * 7.5d * ((double) clip.outputResolution.height));
                        Log.i("zf1", "bitrate=" + clip.bitrate);
                    }
                    Resolution outputResolution = clip.outputResolution;
                    FilterList filterList = clip.filterList;
                    int bitRate = clip.bitrate;
                    int frameRate = clip.frameRate;
                    // Repeats the rotation-mode search on its own, again defaulting to 1, to
                    // produce the mode passed to compose.
                    int rotationMode = 1;
                    int[] rotationModes = ProtoUtil.values(4);
                    int rotationModeCount = rotationModes.length;
                    int rotationIndex = 0;
                    while (true) {
                        if (rotationIndex < rotationModeCount) {
                            int candidateMode = rotationModes[rotationIndex];
                            if (rotation == BinderUtil.toDegrees(candidateMode)) {
                                rotationMode = candidateMode;
                                break;
                            }
                            rotationIndex++;
                        } else {
                            break;
                        }
                    }
                    // Runs the encode on this thread; any exception is reported to the listener
                    // and the executor is shut down.
                    mediaInfoExtractor.compose(outputPath, outputResolution, filterList, bitRate, frameRate, rotationMode, seq, clip.fillMode, clip.fillModeItem, clip.outputOptions);
                } catch (Exception composeError) {
                    composeError.printStackTrace();
                    WallpaperHelper2 errorListener = clip.listener;
                    if (errorListener != null) {
                        errorListener.onClipFailed(composeError);
                    }
                    clip.executor.shutdown();
                    return;
                }
                WallpaperHelper2 completionListener = clip.listener;
                if (completionListener != null) {
                    Log.d("VideoClipActivity", "onCompleted()");
                    // The listener's target must be a VideoClipActivity; completion work is posted
                    // to its UI thread.
                    VideoClipActivity clipActivity = (VideoClipActivity) completionListener.target;
                    clipActivity.runOnUiThread(new UiTask(clipActivity, 1));
                }
                // The executor is shut down after compose succeeds or throws.
                clip.executor.shutdown();
                return;
            case 15:
                NotificationBadgeActivity badgeActivity = ((NotificationBadgeActivity) this.taskTarget).adapter.activity;
                BadgeAppsAdapter notifyBadgeController = ((NotificationBadgeActivity) this.taskTarget).adapter;
                boolean enabled = false;
                // The preference is read first, so the notification listener is checked only when
                // it is true; a false or missing preference leaves the switch off.
                if (PreferenceManager.getDefaultSharedPreferences(badgeActivity).getBoolean("pref_notification_enable", false)) {
                    enabled = FileUtils.isNotificationListenerEnabled(badgeActivity);
                }
                notifyBadgeController.masterSwitchOn = enabled;
                ((NotificationBadgeActivity) this.taskTarget).adapter.notifyDataSetChanged();
                return;
            case 16:
                BadgeAppsAdapter appsAdapter = ((com.midelor.notify.badge.setting.NotificationBadgeActivity) this.taskTarget).adapter;
                com.midelor.notify.badge.setting.NotificationBadgeActivity mContext = appsAdapter.activity;
                // The master switch is on only when the saved switch state is true and the
                // notification listener is enabled, and the Gmail flag defaults to false; both are
                // read before the list is refreshed.
                appsAdapter.masterSwitchOn = !PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("pref_badge_switch_master_button_state", false) ? false : FileUtils.isNotificationListenerEnabled(mContext);
                appsAdapter.gmailChecked = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("pref_more_unread_gmail_count", false);
                appsAdapter.notifyDataSetChanged();
                return;
            case 17:
                ((NumberPicker) this.taskTarget).performLongClick();
                return;
            case 18:
                InkCircleDrawable resizeDrawable = (InkCircleDrawable) this.taskTarget;
                // Stores raw linear progress, unlike code 7, which interpolates it; for example,
                // duration 400 and 100 ms elapsed give 0.25.
                float resizeProgress = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - resizeDrawable.startTime) / resizeDrawable.duration);
                resizeDrawable.progress = resizeProgress;
                if (resizeProgress == 1.0f) {
                    resizeDrawable.running = false;
                }
                if (resizeDrawable.running) {
                    resizeDrawable.scheduleSelf(resizeDrawable.frameCallback, ((long) 16) + SystemClock.uptimeMillis());
                }
                // Invalidates on every run, including the last, so the final progress of 1 is
                // drawn.
                resizeDrawable.invalidateSelf();
                return;
            case 19:
                PicMotionActivity picMotionActivity = (PicMotionActivity) this.taskTarget;
                PicMotionEditorBinding picMotionEditorBinding = picMotionActivity.binding;
                PlayView playView = picMotionEditorBinding.playView;
                // While playing (state 1), the position trails the renderer by 0.2 of its
                // progress; for example, progress 0.7 and duration 3000 give 1500, and progress
                // 0.1 gives 0, all clamped to [0, maxPosition].
                if (playView.state == 1) {
                    DeformationProgram program = picMotionEditorBinding.testSurfaceView.renderer.program;
                    int dstTime = (int) (Math.max(0.0f, program.mProgress - 0.2f) * program.mAnimationDuration);
                    playView.position = Math.max(Math.min(playView.maxPosition, dstTime), 0);
                    playView.invalidate();
                }
                // Re-posts the progress check every 300 ms whether or not playback is running.
                picMotionActivity.handler.postDelayed(picMotionActivity.progressRunnable, 300);
                return;
            case 20:
                // commit() writes each editor synchronously on this thread; editors are visited in
                // HashMap order, which is not fixed.
                for (SharedPreferences.Editor editor : (Collection<SharedPreferences.Editor>) ((HashMap) ((PreferenceHelper) this.taskTarget).editors).values()) {
                    editor.commit();
                }
                return;
            case 21:
                ((SharedPreferences.Editor) this.taskTarget).commit();
                return;
            case 22:
                ((PreferenceFragmentCompat) this.taskTarget).getListView().focusableViewAvailable(((PreferenceFragmentCompat) this.taskTarget).getListView());
                return;
            case 23:
                ProgressTracker progressTracker = (ProgressTracker) this.taskTarget;
                CellLayout cellLayout = progressTracker.cellLayout;
                if (cellLayout != null) {
                    // Detaches the tracker from its cell layout, if still attached, then marks it
                    // done before redrawing.
                    cellLayout.progressTrackers.remove(progressTracker);
                }
                progressTracker.cellLayout = null;
                progressTracker.done = true;
                progressTracker.invalidateViews();
                return;
            case 24:
                ((QuickMenu) this.taskTarget).popup.dismiss();
                return;
            case 25:
                ((SyncLock) this.taskTarget).owner.release((SyncLock) this.taskTarget);
                return;
            case 26:
                // Advances the ripple animation one frame; state 4 is the exit phase and 0 is
                // idle.
                CircleRippleDrawable circleDrawable = (CircleRippleDrawable) this.taskTarget;
                TaskRunnable2 taskRunnable2 = circleDrawable.animationRunnable;
                TimeInterpolator timeInterpolator = circleDrawable.exitInterpolator;
                TimeInterpolator timeInterpolator2 = circleDrawable.enterInterpolator;
                PointF pointF = circleDrawable.center;
                int rippleDuration = circleDrawable.rippleDuration;
                // Types -1 and 0 animate both background alpha and radius; type 1 animates only
                // the radius; any other type returns without scheduling or redrawing.
                switch (circleDrawable.rippleType) {
                    case -1:
                    case 0:
                        int intColor = circleDrawable.backgroundColor;
                        int fadeDuration = circleDrawable.fadeDuration;
                        // Enter phase: alpha scales the color's own alpha, so color alpha 128 at
                        // interpolation 0.5 gives about 0.25, while the radius grows from 0 to
                        // maxRadius.
                        if (circleDrawable.state != 4) {
                            float fadeIn = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - circleDrawable.startTime) / fadeDuration);
                            circleDrawable.backgroundAlpha = timeInterpolator2.getInterpolation(fadeIn) * Color.alpha(intColor) / 255.0f;
                            float growIn = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - circleDrawable.startTime) / rippleDuration);
                            circleDrawable.fadeProgress = timeInterpolator2.getInterpolation(growIn);
                            circleDrawable.updateRipple(pointF.x, pointF.y, timeInterpolator2.getInterpolation(growIn) * circleDrawable.maxRadius);
                            // When both the fade and the growth finish, the clock restarts and
                            // state 1 moves to 2, while any other state moves to the exit state 4.
                            if (fadeIn == 1.0f && growIn == 1.0f) {
                                circleDrawable.startTime = SystemClock.uptimeMillis();
                                circleDrawable.setState(circleDrawable.state == 1 ? 2 : 4);
                            }
                        } else {
                            float fadeOut = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - circleDrawable.startTime) / fadeDuration);
                            circleDrawable.backgroundAlpha = (1.0f - timeInterpolator.getInterpolation(fadeOut)) * Color.alpha(intColor) / 255.0f;
                            float growOut = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - circleDrawable.startTime) / rippleDuration);
                            circleDrawable.fadeProgress = 1.0f - timeInterpolator.getInterpolation(growOut);
                            // On exit the radius keeps growing from maxRadius to 1.5 maxRadius; an
                            // interpolation of 0.5 gives 1.25 maxRadius while alpha fades out.
                            circleDrawable.updateRipple(pointF.x, pointF.y, (timeInterpolator.getInterpolation(growOut) * 0.5f + 1.0f) * circleDrawable.maxRadius);
                            if (fadeOut == 1.0f && growOut == 1.0f) {
                                circleDrawable.setState(0);
                            }
                        }
                        // Keeps scheduling frames about 16 ms apart only while the drawable
                        // reports it is running, then redraws once more.
                        if (circleDrawable.isRunning()) {
                            circleDrawable.scheduleSelf(taskRunnable2, ((long) 16) + SystemClock.uptimeMillis());
                        }
                        circleDrawable.invalidateSelf();
                        return;
                    case 1:
                        float rippleProgress = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - circleDrawable.startTime) / rippleDuration);
                        // Type 1 enter phase: the radius grows to maxRadius; at the end state 1
                        // moves to 2, while any other state resets the radius to 0 and moves to
                        // exit.
                        if (circleDrawable.state != 4) {
                            circleDrawable.updateRipple(pointF.x, pointF.y, timeInterpolator2.getInterpolation(rippleProgress) * circleDrawable.maxRadius);
                            if (rippleProgress == 1.0f) {
                                circleDrawable.startTime = SystemClock.uptimeMillis();
                                if (circleDrawable.state == 1) {
                                    circleDrawable.setState(2);
                                } else {
                                    circleDrawable.updateRipple(pointF.x, pointF.y, 0.0f);
                                    circleDrawable.setState(4);
                                }
                            }
                        } else {
                            // Exit phase: the radius grows from 0 again using the exit
                            // interpolator, and the drawable goes idle at full progress.
                            circleDrawable.updateRipple(pointF.x, pointF.y, timeInterpolator.getInterpolation(rippleProgress) * circleDrawable.maxRadius);
                            if (rippleProgress == 1.0f) {
                                circleDrawable.setState(0);
                            }
                        }
                        if (circleDrawable.isRunning()) {
                            circleDrawable.scheduleSelf(taskRunnable2, ((long) 16) + SystemClock.uptimeMillis());
                        }
                        circleDrawable.invalidateSelf();
                        return;
                    default:
                        return;
                }
            case 27:
                ((RippleView) this.taskTarget).invalidate();
                break;
            case 28:
                ((SliceRowView) this.taskTarget).rebuild();
                ((SliceRowView) this.taskTarget).rebuildPending = false;
                break;
            default:
                // appcompat SearchView's package-private focus-state update
                LibraryMembers.call(SearchView.class, this.taskTarget, "updateFocusedState", new Class[0]);
                return;
        }
    }
}
