/*
 * Shows a full-screen recommendation for one ad, read from the intent extra "extra_data" as a
 * serialized RecommendAd. The layout is chosen by screen aspect ratio, then the title, summary,
 * logo and media are filled in and AdUtils.reportImpression is called. The logo comes from a
 * cached logo.png under the app cache directory, else from the ad's imageUrl. The media comes from
 * AdFileUtils.getFile and is dispatched by file extension. When no cached media exists, two helper
 * objects are handed to Preconditions.runWithFallback.
 */
package com.da.config.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.da.config.view.MediaView;

import java.io.File;
import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.StringUtils;
import unnamed.Preconditions;
import unnamed.TaggedHolder;
import unnamed.RecommendClickListener;
import unnamed.ThemeHelper;
import unnamed.RecommendAd;
import unnamed.RecommendStore;
import unnamed.AdFileUtils;
import unnamed.DeferredTask;
import unnamed.ActionBarHelper;
import unnamed.AdUtils;
import unnamed.SystemFlags;
import unnamed.AppUtils;

public class AppRecommendActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    /** The intent flags the screen is started with: a new task (Intent.FLAG_ACTIVITY_NEW_TASK). */
    public static final int FLAGS = 268435456;

    public MediaView mediaView;
    public RecommendAd adData;

    public TextView titleView, summaryView, goToGpView;
    public ImageView logoView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // Width over height: a 1080x1920 screen gives 0.5625, which is above 0.5 and picks the
        // small layout. A 1080x2340 screen gives about 0.46 and gets the full layout.
        if (displayMetrics.widthPixels * 1.0f / displayMetrics.heightPixels > 0.5f) {
            setContentView(R.layout.app_recommend_activity_small);
        } else {
            setContentView(R.layout.app_recommend_activity);
        }

        SystemFlags.setDecorFlag(getWindow().getDecorView(), true);
        mediaView = findViewById(R.id.media_view);
        titleView = findViewById(R.id.recommend_title);
        summaryView = findViewById(R.id.recommend_sum);
        goToGpView = findViewById(R.id.go_to_gp);
        logoView = findViewById(R.id.recommend_logo);
        ImageView rClose = findViewById(R.id.recommend_close);
        // The same listener class is built with 0 for the close button and with 1 for the go_to_gp
        // view below.
        rClose.setOnClickListener(new RecommendClickListener(this, 0));

        // 获取需要展示的广告数据
        adData = (RecommendAd) getIntent().getSerializableExtra("extra_data");
        // 无数据则结束
        if (adData == null) {
            // The return is needed because finish() does not stop onCreate, and every later step
            // reads fields of adData.
            finish();
            return;
        }
        titleView.setText(adData.title);
        summaryView.setText(adData.summary);

        // 缓存目录下的 logo 文件
        String adId = adData.id;
        ArrayList adList = RecommendStore.items;
        String cacheDir = ActionBarHelper.getCacheDir(this);
        File file;
        // With no cache directory, file is null and the logo falls through to the URL branch.
        if (!TextUtils.isEmpty(cacheDir)) {
            StringBuilder builder = StringUtils.newBuilder(cacheDir);
            String separator = File.separator;
            // The pieces are joined as cacheDir, separator, "zmob_cache", separator, the ad id,
            // separator, "logo.png", giving <cacheDir>/zmob_cache/<id>/logo.png.
            AppUtils.appendAll(builder, separator, "zmob_cache", separator, adId);
            file = new File(StringUtils.appendAndBuild(builder, separator, "logo.png"));
        } else {
            file = null;
        }
        // The cached file is used only if it exists. Otherwise the URL is loaded, but only when it
        // is non-empty; with neither, the logo keeps whatever the layout provides.
        if (file != null && file.exists() && file.getPath().endsWith(".png")) {
            Glide.with(this).load(file).into(logoView);
        } else {
            if (!TextUtils.isEmpty(adData.imageUrl)) {
                Glide.with(this).load(adData.imageUrl).into(logoView);
            }
        }

        Preconditions.checkNotEmpty(adData.id);

        goToGpView.setOnClickListener(new RecommendClickListener(this, 1));

        File cacheFile = AdFileUtils.getFile(this, adData.id);

        // The extension picks the player: .png goes to an ImageView and .gif to the WebView path.
        // Any other name is treated as a video.
        if (cacheFile != null && cacheFile.exists()) {
            String rName = cacheFile.getName();
            if (rName.endsWith(".png")) {
                mediaView.showImage(cacheFile);
            } else if (rName.endsWith(".gif")) {
                mediaView.showGif(cacheFile);
            } else if (cacheFile.exists()) {
                // The path is set before the view is made visible and started. This branch drives
                // mediaView's VideoView directly rather than through a MediaView method.
                mediaView.videoView.setVideoPath(cacheFile.getAbsolutePath());
                mediaView.videoView.setVisibility(View.VISIBLE);
                mediaView.videoView.start();
            }
        } else {
            // 本地无缓存文件时加载资源
            Context appContext = this.getApplicationContext();
            // Both objects receive this activity, the application context and a code (8 and 6).
            // The activity only hands them over and does not wait for a result.
            Preconditions.runWithFallback(
                    new DeferredTask(this, appContext, 8, false),
                    new TaggedHolder(this, appContext, 6, false));
        }

        // Reached on every onCreate that has ad data, whichever media branch ran.
        AdUtils.reportImpression(this);
    }
}
