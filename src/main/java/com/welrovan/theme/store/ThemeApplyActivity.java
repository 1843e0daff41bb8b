/*
 * Shows the detail screen for one theme passed in the launching intent: it draws the theme's
 * previews, keeps a stored like count, and lets the user apply or uninstall the theme. onCreate
 * reads the ThemeItem and position extras and derives availableWidth from the screen height and
 * previewWidth from that. It then calls createImageView before loadPreview, because loadPreview
 * writes into the picImageView that createImageView builds. loadPreview uses one of four sources:
 * the installed package's resources (kept in bitmapCache), a remote cover URL, a bundled drawable
 * for one fixed package name, or the previewPaths list. onGlobalLayout redoes the same size math
 * once layoutReady is true, and onClick handles close, apply and delete, sending its broadcasts
 * only to this app's package.
 */
package com.welrovan.theme.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welrovan.theme.ThemeLoader;

import java.util.ArrayList;
import java.util.HashMap;

import launcher.novel.launcher.app.v2.R;

import unnamed.AdIdHelper;
import unnamed.BitmapUtil;
import unnamed.ClickActionListener;
import unnamed.DispatchTask;
import unnamed.FileUtils2;
import unnamed.FontChangeListener;
import unnamed.PlaceholderDrawable;
import unnamed.Preconditions;
import unnamed.PrefsHelper;
import unnamed.ReceiverCompat;
import unnamed.ScrollToPositionTask;
import unnamed.TaskRunnable;
import unnamed.ThemeItem;
import unnamed.WallpaperUtils;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;

public class ThemeApplyActivity extends AppCompatActivity implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {

    private static final String TAG = "ThemeApplyActivity";

    /**
     * Drawable names tried in this order when the theme package has no usable "theme_preview1"
     * string resource; the first name that resolves to a positive id wins.
     */
    public static final String[] previewResNames = {
            "theme_preview1",
            "theme_preview",
            "preview",
            "preview1",
            "themepreview"
    };

    public ProgressDialog progressDialog;
    public TextView titleView;
    public LinearLayout picContainer;
    public TextView nameView;
    public ImageView loveIcon;
    public TextView likeCountView;
    public LinearLayout likeLayout;

    public ThemeItem theme;
    public Button downloadButton;
    public RelativeLayout downloadRoot;

    /**
     * Maps a package name to a one-element Bitmap array; an array whose slot is null means a
     * context was found but nothing has been decoded yet.
     */
    public HashMap bitmapCache;
    /**
     * Package names whose cached bitmap is the app icon rather than a preview, so loadPreview
     * centers them on a solid background instead of stretching them.
     */
    public ArrayList cachedPackages;
    public PackageManager packageManager;

    public int position;
    /**
     * Holds up to three preview URLs copied from the theme's list starting at its second entry;
     * slots with no URL stay null.
     */
    public String[] previewPaths;
    public View finishIcon;

    public int iconBgColor;

    public ImageView picImageView;
    public View picItemView;
    /**
     * previewWidth is 42% of availableWidth for tall layouts and 52% otherwise; availableWidth is
     * the screen height minus 74 dp, 48 dp and any navigation bar.
     */
    public int previewWidth;
    public int availableWidth;
    public boolean layoutReady = false;

    public ImageView deleteIcon;
    public FrameLayout contentRoot;
    public boolean applying = false;
    public int likeCount;
    public boolean isLiked;
    /**
     * True when the theme has long preview URLs; it selects the 2.1667 height ratio and the 0.42
     * width factor instead of 1.7778 and 0.52.
     */
    public boolean isTallLayout = false;

    /**
     * Inflates one preview item, sizes its image to previewWidth plus 14 dp wide and previewWidth
     * times the ratio plus 40 dp high, and appends it to picContainer. For example, previewWidth
     * 500 px in a normal layout gives a height of (int) 888.9 = 888 px plus 40 dp.
     */
    public final void createImageView() {
        picItemView = View.inflate(this, R.layout.theme_download_theme_pic_item, null);
        picImageView = (ImageView) picItemView.findViewById(R.id.theme_pic);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) picImageView.getLayoutParams();
        layoutParams.width = previewWidth + BitmapUtil.dpToPx(this, 14.0f);
        layoutParams.height = ((int) (isTallLayout ? previewWidth * 2.1667d : previewWidth * 1.7778d)) + BitmapUtil.dpToPx(this, 40.0f);
        picImageView.setLayoutParams(layoutParams);
        picContainer.addView(picItemView);
        Log.d(TAG, "createImageView: w=" + layoutParams.width + " h=" + layoutParams.height);
    }

    public final void loadPreview() {
        // Local themes read their preview from the installed package's resources and cache the
        // decoded bitmap per package.
        if (!theme.remote) {
            Bitmap bitmap = null;
            Context context = null;
            String packageName = theme.packageName;
            Bitmap[] bitmapArr = (Bitmap[]) bitmapCache.get(packageName);
            if (bitmapArr == null) {
                try {
                    context = createPackageContext(packageName, 2);
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package is not installed, lookups fall back to this activity's
                    // context, so the search below runs over this app's own resources.
                    context = this;
                }
                if (context != null) {
                    // The empty array is stored before decoding, so a later call reuses it and
                    // only fills the slot.
                    bitmapArr = new Bitmap[1];
                    bitmapCache.put(packageName, bitmapArr);
                }
            }
            if (bitmapArr != null) {
                if (bitmapArr[0] == null) {
                    Resources resources = context.getResources();
                    Resources themeResources = context.getResources();
                    // A "theme_preview1" string resource can name the drawable; if it is missing
                    // or doesn't resolve, the id stays 0 and the loop tries previewResNames in
                    // order.
                    int identifier = themeResources.getIdentifier("theme_preview1", "string", context.getPackageName());
                    int drawableId = identifier > 0 ? themeResources.getIdentifier(themeResources.getString(identifier), "drawable", context.getPackageName()) : 0;
                    if (drawableId == 0) {
                        int length = previewResNames.length;
                        // The loop body is empty because the condition itself assigns drawableId
                        // and stops at the first positive id.
                        for (int i = 0; i < length && (drawableId = themeResources.getIdentifier(previewResNames[i], "drawable", context.getPackageName())) <= 0; i++) {
                        }
                    }
                    bitmapArr[0] = AdIdHelper.decodeResource(resources, drawableId, previewWidth, availableWidth);
                }
                bitmap = bitmapArr[0];
            }
            picImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (bitmap != null) {
                // A package in cachedPackages holds an app icon stored by the branch below, so it
                // is centered over a 200 by 800 bitmap filled with iconBgColor. A real preview is
                // instead stretched and also used as the background.
                if (cachedPackages.contains(theme.packageName)) {
                    picImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    picImageView.setImageBitmap(bitmap);
                    int color = iconBgColor;
                    Bitmap createBitmap = Bitmap.createBitmap(200, 800, Bitmap.Config.ARGB_8888);
                    createBitmap.eraseColor(color);
                    ReceiverCompat.applyBackground(createBitmap, downloadRoot);
                    return;
                }
                picImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                picImageView.setImageBitmap(bitmap);
                ReceiverCompat.applyBackground(bitmap, downloadRoot);
                return;
            }
            // When no preview was decoded, the package manager's app icon is shown instead. A
            // BitmapDrawable icon is cached and its package recorded, so the next call takes the
            // centered-icon path without asking the package manager again.
            if (packageManager != null) {
                try {
                    PackageItemInfo applicationInfo = packageManager.getPackageInfo(theme.packageName, 0).applicationInfo;
                    if (applicationInfo == null) {
                        return;
                    }
                    Drawable loadIcon = applicationInfo.loadIcon(packageManager);
                    if (loadIcon != null) {
                        picImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        int bgColor = iconBgColor;
                        Bitmap background = Bitmap.createBitmap(200, 800, Bitmap.Config.ARGB_8888);
                        background.eraseColor(bgColor);
                        ReceiverCompat.applyBackground(background, downloadRoot);
                        picImageView.setImageDrawable(loadIcon);
                        if (loadIcon instanceof BitmapDrawable) {
                            bitmapCache.put(theme.packageName, new Bitmap[]{((BitmapDrawable) loadIcon).getBitmap()});
                            cachedPackages.add(theme.packageName);
                            return;
                        }
                        return;
                    }
                    // When the application has no icon, a placeholder is shown instead.
                    picImageView.setImageDrawable(new PlaceholderDrawable(this));
                    return;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            }
            picImageView.setImageDrawable(new PlaceholderDrawable(this));
            return;
        } else if (theme.coverUrl != null) {
            ImageView target = picImageView;
            Glide.with(this).load(theme.coverUrl).placeholder(new PlaceholderDrawable(this))
                    .priority(Priority.HIGH).into(target);
            return;
        } else if (TextUtils.equals("com.oro.launcher.Native", theme.packageName) || TextUtils.equals("com.oro.launcher.color_theme", theme.packageName)) {
            try {
                picImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                String str = theme.packageName;
                int resId = -1;
                // The hashCode switch followed by equals maps only the Native package name to case
                // 0; the color_theme name falls to default with resId -1, so only Native gets a
                // bundled drawable.
                switch (str.hashCode()) {
                    case -1502122154:
                        if (str.equals("com.oro.launcher.Native")) {
                            resId = 0;
                            break;
                        }
                        break;
                }
                switch (resId) {
                    case 0:
                        resId = getResources().getIdentifier("theme_preview_native", "drawable", getPackageName());
                        break;
                    default:
                        resId = -1;
                        break;
                }
                if (resId != -1) {
                    ImageView resTarget = picImageView;
                    Glide.with(this).load(resId).placeholder(new PlaceholderDrawable(this))
                            .priority(Priority.HIGH).into(resTarget);
                    return;
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            // Other remote themes get one inflated item per previewPaths entry, sized like
            // createImageView and appended after the first item. A failure on one entry is printed
            // and the loop moves on to the next.
            int index = 0;
            while (true) {
                if (index >= previewPaths.length) {
                    return;
                }
                try {
                    View itemView = View.inflate(this, R.layout.theme_download_theme_pic_item, null);
                    ImageView imageView = (ImageView) itemView.findViewById(R.id.theme_pic);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.width = previewWidth + BitmapUtil.dpToPx(this, 14.0f);
                    layoutParams.height = ((int) (isTallLayout ? previewWidth * 2.1667d : previewWidth * 1.7778d)) + BitmapUtil.dpToPx(this, 40.0f);
                    imageView.setLayoutParams(layoutParams);
                    Glide.with(this).load(previewPaths[index])
                            .placeholder(new PlaceholderDrawable(getApplicationContext()))
                            .into(imageView);
                    picContainer.addView(itemView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                index++;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Initialization runs only while screenHeight is still 0, since availableWidth below is
        // computed from it.
        if (PrefsHelper.screenHeight == 0) {
            PrefsHelper.init(this);
        }
        WallpaperUtils.createDirectories();
        super.onCreate(bundle);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.theme_apply_activity);
        setRequestedOrientation(1);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.wallpaper_each_category_title);
        titleView = (TextView) findViewById(R.id.wallpaper_each_category_title_text);
        picContainer = (LinearLayout) findViewById(R.id.theme_pic_container);
        nameView = (TextView) findViewById(R.id.theme_name);
        loveIcon = (ImageView) findViewById(R.id.ic_love);
        likeCountView = (TextView) findViewById(R.id.theme_like_num);
        downloadButton = (Button) findViewById(R.id.theme_download_button);
        finishIcon = findViewById(R.id.finish_icon);
        likeLayout = (LinearLayout) findViewById(R.id.theme_like);
        downloadRoot = (RelativeLayout) findViewById(R.id.download_root);
        deleteIcon = (ImageView) findViewById(R.id.delete);
        bitmapCache = new HashMap();
        cachedPackages = new ArrayList();
        packageManager = getPackageManager();
        Intent intent = getIntent();
        // The theme extra must be present, because its name is used right away.
        theme = (ThemeItem) intent.getSerializableExtra("theme_data");
        position = intent.getIntExtra("position", 0);
        iconBgColor = intent.getIntExtra("theme_icon_bg_color", -9122305);
        titleView.setText(theme.name);
        nameView.setText(theme.name);
        previewPaths = new String[3];
        // The delete icon is shown only for themes whose package differs from this app's, matching
        // the check onClick makes before uninstalling.
        if (!TextUtils.equals(getPackageName(), theme.packageName)) {
            deleteIcon.setVisibility(View.VISIBLE);
        } else {
            deleteIcon.setVisibility(View.INVISIBLE);
        }
        ArrayList arrayList;
        // Long previews take priority. The first URL is skipped (i + 1) and up to three follow it:
        // a list of 5 fills slots 0 to 2, while a list of 2 fills only slot 0.
        if (CollectionUtils.isNotEmpty(theme.longPreviewUrls)) {
            arrayList = new ArrayList(theme.longPreviewUrls);
            isTallLayout = true;
        } else {
            arrayList = new ArrayList(theme.previewUrls);
            isTallLayout = false;
        }
        for (int i = 0; i < 3 && i < arrayList.size() - 1; i++) {
            if (!TextUtils.isEmpty((CharSequence) arrayList.get(i + 1))) {
                previewPaths[i] = (String) arrayList.get(i + 1);
            }
        }
        // Like state is stored under the theme name for remote themes and under the package name
        // for local ones.
        if (theme.remote) {
            likeCount = ThemeLoader.getLikeNum(this, theme.likeCount, theme.name);
            isLiked = ThemeLoader.isLiked(this, theme.name);
        } else {
            likeCount = ThemeLoader.getLikeNum(this, theme.likeCount, theme.packageName);
            isLiked = ThemeLoader.isLiked(this, theme.packageName);
        }
        // For both remote and local themes this reduces to one test: the stored count is reset and
        // saved when it exceeds theme.likeCount by more than 1 or falls below it. With
        // theme.likeCount 10, a stored 11 is kept, while 12 or 9 becomes 10.
        if ((!theme.remote || likeCount - theme.likeCount > 1 || likeCount - theme.likeCount < 0) && (theme.remote || likeCount - theme.likeCount > 1 || likeCount - theme.likeCount < 0)) {
            if (theme.remote) {
                likeCount = theme.likeCount;
                ThemeLoader.setLikeNum(this, likeCount, theme.name);
            } else {
                likeCount = theme.likeCount;
                ThemeLoader.setLikeNum(this, likeCount, theme.packageName);
            }
        }
        likeCountView.setText(likeCount + "");
        // Local themes hide the count when their likeCount is negative; remote themes always show
        // it.
        if (!theme.remote) {
            if (theme.likeCount >= 0) {
                likeCountView.setVisibility(View.VISIBLE);
            } else {
                likeCountView.setVisibility(View.GONE);
            }
        } else {
            likeCountView.setVisibility(View.VISIBLE);
        }
        theme.liked = isLiked;
        if (isLiked) {
            loveIcon.setImageResource(R.drawable.ic_love_selected);
        } else {
            loveIcon.setImageResource(R.drawable.ic_love);
        }
        likeLayout.setOnClickListener(new ClickActionListener(29, this));
        // For example, a screen height of 2000 px at density 3 with no navigation bar gives 2000 -
        // 222 - 144 = 1634, and a normal layout then gives previewWidth (int) 849.68 = 849.
        if (BitmapUtil.hasNavigationBar(getWindowManager())) {
            availableWidth = PrefsHelper.screenHeight - BitmapUtil.dpToPx(this, 74.0f) - BitmapUtil.dpToPx(this, 48.0f) - DensityUtils.getNavigationBarHeight(getResources());
        } else {
            availableWidth = PrefsHelper.screenHeight - BitmapUtil.dpToPx(this, 74.0f) - BitmapUtil.dpToPx(this, 48.0f);
        }
        if (isTallLayout) {
            previewWidth = (int) (availableWidth * 0.42d);
        } else {
            previewWidth = (int) (availableWidth * 0.52d);
        }
        // createImageView must come first because loadPreview writes into picImageView; a failure
        // here is printed and the listeners below are still attached.
        try {
            createImageView();
            loadPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finishIcon.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        contentRoot = (FrameLayout) findViewById(android.R.id.content);
        contentRoot.post(new TaskRunnable(4, this));
        // This listener is removed again in onDestroy.
        contentRoot.getViewTreeObserver().addOnGlobalLayoutListener(this);
        MobclickThemeReceiver.onEvent(getApplicationContext(), "theme_click_theme_to_detail");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the tree observer from calling back into this finished
        // activity.
        contentRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public final void onGlobalLayout() {
        // Nothing happens until layoutReady is set. The sizes from onCreate are then redone so a
        // change in the navigation bar resizes the first preview; items added in the previewPaths
        // loop keep their original size.
        if (layoutReady && picImageView != null) {
            if (BitmapUtil.hasNavigationBar(getWindowManager())) {
                availableWidth = PrefsHelper.screenHeight - BitmapUtil.dpToPx(this, 74.0f) - BitmapUtil.dpToPx(this, 48.0f) - DensityUtils.getNavigationBarHeight(getResources());
            } else {
                availableWidth = PrefsHelper.screenHeight - BitmapUtil.dpToPx(this, 74.0f) - BitmapUtil.dpToPx(this, 48.0f);
            }
            if (isTallLayout) {
                previewWidth = (int) (availableWidth * 0.42d);
            } else {
                previewWidth = (int) (availableWidth * 0.52d);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) picImageView.getLayoutParams();
            int width = previewWidth + BitmapUtil.dpToPx(this, 14.0f);
            int height = ((int) (isTallLayout ? previewWidth * 2.1667d : previewWidth * 1.7778d)) + BitmapUtil.dpToPx(this, 40.0f);
            // Set only on a change: setting them asks for another layout, which calls this again.
            if (layoutParams.width != width || layoutParams.height != height) {
                layoutParams.width = width;
                layoutParams.height = height;
                picImageView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.finish_icon) {
            finish();
        } else if (view.getId() == R.id.theme_download_button) {
            // The list position is forwarded either in the apply broadcast or to
            // ScrollToPositionTask.
            int positionCopy = position;
            if (theme.isApplied) { // Daha önce uygulanan tema
                Toast.makeText(this, "Theme applied, go back to desktop to use", Toast.LENGTH_SHORT).show();
            } else {
                MobclickThemeReceiver.onEvent(this, "theme_mine_click_apply_theme");
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.applying_theme));
                progressDialog.show();
                // Applying a remote theme saves the package preference and the theme file name,
                // marks the theme applied, and broadcasts ACTION_APPLY_THEME with the theme
                // extras.
                if (theme.remote) {
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("pref_theme_package_name", theme.packageName).commit();
                    ThemeLoader.saveThemeFileName(this, theme.name);
                    theme.isApplied = true;
                    String str = theme.name;
                    Intent intent = new Intent(getPackageName() + ".ACTION_APPLY_THEME");
                    intent.putExtra("EXTRA_THEME_FILE_NAME", str);
                    intent.putExtra("EXTRA_THEME_PKG", theme.packageName);
                    intent.putExtra("EXTRA_THEME_NAME", theme.name);
                    intent.putExtra("theme_data", theme);
                    intent.putExtra("position", positionCopy);
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                    // Duvar kağıdı uygula
                    String file = FileUtils2.themePlayDir + str.trim() + "/wallpaper.jpg";
                    if (FileUtils2.exists(file)) {
                        Preconditions.runAsync(new DispatchTask(this, 9, file), new FontChangeListener(19, this));
                    } else {
                        try {
                            String fileExt = Environment.getExternalStorageDirectory() + "/.ThemePlay/" + str.trim() + "/wallpaper.jpg";
                            if (FileUtils2.exists(fileExt)) {
                                Preconditions.runAsync(new DispatchTask(this, 9, fileExt), new FontChangeListener(19, this));
                            } else {
                                // Hiçbir duvar kağıdı bulunamadı
                                hideApplyingDialog();
                            }
                        } catch (Exception e) {
                            hideApplyingDialog();
                        }
                    }
                } else {
                    // Local themes send no broadcast here; ScrollToPositionTask is posted 100 ms
                    // later through the decor view's handler.
                    getWindow().getDecorView().getHandler().postDelayed(
                            new ScrollToPositionTask(positionCopy, 6, this),
                            100);
                }
            }
        } else if (view.getId() == R.id.delete) {
            // The same package check as in onCreate keeps this app's own theme from being
            // uninstalled. The broadcast carries the position, package and name, and the screen
            // then closes.
            String str = theme.packageName;
            String str2 = theme.name;
            if (!TextUtils.equals(getPackageName(), str)) {
                Intent intent = new Intent("uninstall_theme");
                intent.putExtra("uninstall_position", position);
                intent.putExtra("uninstall_pkg", str);
                intent.putExtra("uninstall_name", str2);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                finish();
            }
        }
    }

    /**
     * Uygulama diyalogunu kapatır ve kullanıcıyı bilgilendirir.
     */
    public final void hideApplyingDialog() {
        // Does nothing unless an apply has started, since progressDialog is created only in the
        // apply branch of onClick.
        if (progressDialog != null) {
            progressDialog.dismiss();
            Toast.makeText(this, "Theme applied, go back to desktop to use", Toast.LENGTH_SHORT).show();
        }
    }
}
