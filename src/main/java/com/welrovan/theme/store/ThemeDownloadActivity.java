/*
 * Shows a downloadable theme from the "theme_data" extra as a full-screen page: transparent system
 * bars, the theme name, a like counter with a heart icon, a horizontal page-snapping strip of
 * preview images, and a download button that keeps a reference back to this activity. The like
 * count and liked flag come from ThemeLoader's stored values and are checked against the count in
 * the extra. The handler's pending messages are cleared when the network is missing and again in
 * onDestroy, which also releases the activity through Preconditions.
 */
package com.welrovan.theme.store;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.ThemeLoader;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;
import unnamed.BitmapUtil;
import unnamed.BitmapUtils2;
import unnamed.FileUtils;
import unnamed.NavClickListener;
import unnamed.PreDrawCallback;
import unnamed.Preconditions;
import unnamed.PrefsHelper;
import unnamed.SwitchingReceiver;
import unnamed.ThemeHelper;
import unnamed.ThemeImageAdapter;
import unnamed.ThemeItem;
import unnamed.WallpaperLoadCallback;
import unnamed.WallpaperUtils;
import unnamed.WindowHost;
import unnamed.CollectionUtils;

public class ThemeDownloadActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int INITIAL_STATE = 0;

    /**
     * Created on the thread that builds the activity, normally the main thread, so its messages
     * run there.
     */
    public final Handler handler = new Handler();

    public SwitchingReceiver receiver;

    public LinearLayout rootView;
    public int likeCount;
    public LinearLayout likeView;
    public LinearLayout closeButton;
    public DownLoadButton downloadButton;
    public ImageView loveIcon;
    public TextView likeCountText;
    public TextView nameText;
    public TextView titleText;
    public boolean liked;
    public ThemeItem dataBean;

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.finish_icon) {
            finish();
        }
    }
    @Override
    public final void onCreate(Bundle bundle) {
        // These calls run before super.onCreate and setContentView, so their window and theme
        // settings are in place before the layout is inflated.
        WallpaperUtils.createDirectories();
        ThemeHelper.applyTheme(this);
        BitmapUtils2.setStatusBarTransparent(getWindow());
        BitmapUtils2.setNavBarTransparent(getWindow());
        super.onCreate(bundle);
        setContentView(R.layout.theme_download_activity);
        // 1 is SCREEN_ORIENTATION_PORTRAIT.
        setRequestedOrientation(1);
        PrefsHelper.init(this);
        // Without a network a short toast appears, but the page still builds from the extra.
        if (!BitmapUtil.isNetworkAvailable(getApplicationContext())) {
            this.handler.removeCallbacksAndMessages(null);
            Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
        }
        LinearLayout category_title_layout =  findViewById(R.id.wallpaper_each_category_title);
        ImageView category_title_icon =  findViewById(R.id.wallpaper_each_category_title_icon);
        this.titleText =  findViewById(R.id.wallpaper_each_category_title_text);
        LinearLayout pic_container =  findViewById(R.id.theme_pic_container);
        this.nameText =  findViewById(R.id.theme_name);
        this.loveIcon =  findViewById(R.id.ic_love);
        this.likeCountText =  findViewById(R.id.theme_like_num);
        this.downloadButton = findViewById(R.id.theme_download_button);
        this.closeButton =  findViewById(R.id.finish_icon);
        this.likeView =  findViewById(R.id.theme_like);
        this.rootView =  findViewById(R.id.root_view);
        this.dataBean = (ThemeItem) getIntent().getSerializableExtra("theme_data");
        this.titleText.setText("");
        this.nameText.setText(this.dataBean.name);
        this.downloadButton.fileSizeMb = this.dataBean.zipSize;
        this.likeCount = ThemeLoader.getLikeNum(this, this.dataBean.likeCount, this.dataBean.name);
        this.liked = ThemeLoader.isLiked(this, this.dataBean.name);
        // The stored count may equal the extra's count or exceed it by one; anything else is reset
        // to the extra's value and written back. With a count of 10 in the extra, a stored 11 is
        // kept, while 12 or 9 becomes 10.
        if (this.likeCount - this.dataBean.likeCount > 1 || this.likeCount - this.dataBean.likeCount < 0) {
            this.likeCount = this.dataBean.likeCount;
            ThemeLoader.setLikeNum(this, this.likeCount, this.dataBean.name);
        }
        TextView textView = this.likeCountText;
        textView.setText("" + this.likeCount);
        // The stored liked flag replaces the one in the extra, so the image adapter built below
        // gets it through dataBean.
        this.dataBean.liked = this.liked;
        if (this.liked) {
            this.loveIcon.setImageResource(R.drawable.ic_love_selected);
        } else {
            this.loveIcon.setImageResource(R.drawable.ic_love);
        }
        this.likeView.setOnClickListener(new NavClickListener(0, this));
        ArrayList arrayList;
        // Long previews are used when present, otherwise the normal preview list; the list is
        // copied so the removal below leaves the theme's own lists untouched.
        if (CollectionUtils.isNotEmpty(this.dataBean.longPreviewUrls)) {
            arrayList = new ArrayList(this.dataBean.longPreviewUrls);
        } else {
            arrayList = new ArrayList(this.dataBean.previewUrls);
        }
        // With two or more previews the first is dropped, so three URLs leave two; a single
        // preview is kept.
        if (arrayList.size() >= 2) {
            arrayList.remove(0);
        }
        RecyclerView recyclerView = findViewById(R.id.vp);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        ThemeImageAdapter imageAdapter = new ThemeImageAdapter(this, this.dataBean);
        if (BitmapUtils2.preDrawEnabled) {
            // The pre-draw hook is added only when BitmapUtils2.preDrawEnabled is set, and it
            // receives the recycler and adapter before the first draw.
            recyclerView.getViewTreeObserver().addOnPreDrawListener(new PreDrawCallback(this, recyclerView, imageAdapter));
        }
        if (CollectionUtils.isNotEmpty(arrayList)) {
            String str = (String) arrayList.get(0);
            if (!TextUtils.isEmpty(str)) {
                // The first remaining preview is loaded at 100 by 100 pixels into
                // WallpaperLoadCallback; an empty list or blank URL skips the load.
                Glide.with(this).load(str).override(100, 100).into(new WallpaperLoadCallback(this, 0));
            }
        }
        recyclerView.setAdapter(imageAdapter);
        this.closeButton.setOnClickListener(this);
        this.downloadButton.downloadActivity = this;
        if (!KKStoreTabHostActivity.isPrimeUser(getApplicationContext()) && this.dataBean.isPrime) {
            getApplication();
        }
        View bottomContainer = findViewById(R.id.bottom_container);
        BitmapUtils2.setViewVisible(rootView, false);
        WindowHost insetsListener = new WindowHost();
        ViewCompat.setOnApplyWindowInsetsListener(bottomContainer, insetsListener);
        "launcher.d3d.launcher".equals(getPackageName());
        this.receiver = new SwitchingReceiver(16, this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the catch lets Preconditions.release still run.
            unregisterReceiver(this.receiver);
        } catch (Exception e) {
        }
        Preconditions.release(this);
    }

}
