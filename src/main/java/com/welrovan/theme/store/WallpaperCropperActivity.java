/*
 * Lets the user crop an image to set as wallpaper. onCreate decodes the image from the intent's
 * data URI, downsampling it on low-memory devices. It then fixes the crop window to twice the
 * screen width over the screen height and preselects the static or scrolling type from the image's
 * shape. Screen size is cached in PrefsHelper and measured from the display when missing. The set
 * button and the refresh view go to WallpaperClickListener instances, a passed wallpaper item is
 * loaded by URL through Glide, and onDestroy recycles the decoded bitmap.
 */
package com.welrovan.theme.store;

import android.app.WallpaperManager;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.welrovan.cropper.CropImageView;
import com.welrovan.cropper.cropwindow.CropOverlayView;
import com.midelor.ToolbarActivity;

import launcher.novel.launcher.app.v2.R;

import unnamed.CropTypeChangeListener;
import unnamed.IconItem;
import unnamed.PrefsHelper;
import unnamed.WallpaperClickListener;
import unnamed.WallpaperLoadCallback;

public class WallpaperCropperActivity extends ToolbarActivity {

    public RadioGroup typeGroup;
    public RadioButton staticTypeButton;
    public RadioButton scrollTypeButton;
    public WallpaperManager wallpaperManager;
    public CropImageView cropImageView;
    public Bitmap bitmap = null;
    public Uri imageUri;
    public IconItem wallpaperData;
    public boolean onlyCrop = false;

    @Override
    public final void setToolbarTitle(int titleId) {
        // Ignores the requested title and passes -1 to the parent.
        super.setToolbarTitle(-1);
    }

    @Override
    public final void setupContentView(View view, boolean inScroller) {
        // Prefers the layout's root_view and falls back to the given view, and either way tells
        // the parent the content sits in a scroller.
        View root = findViewById(R.id.root_view);
        if (root == null) {
            root = view;
        }

        super.setupContentView(root, true);
    }

    public final CropTypeChangeListener typeChangeListener = new CropTypeChangeListener(this, 1);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_wallpaper_cropper_activity);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PrefsHelper.init(this);

        // The screen is measured only when PrefsHelper has no cached size, and a display dimension
        // of zero or less leaves the cached zero in place.
        if (PrefsHelper.screenWidth == 0
                || PrefsHelper.screenHeight == 0) {
            this.getResources().getDisplayMetrics();
            WindowManager wm = this.getWindowManager();
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);
                if (dm.widthPixels > 0) {
                    PrefsHelper.screenWidth = dm.widthPixels;
                }
                if (dm.heightPixels > 0) {
                    PrefsHelper.screenHeight = dm.heightPixels;
                }
            }
        }

        wallpaperManager = WallpaperManager.getInstance(this);

        cropImageView = findViewById(R.id.CropImageView);
        ImageView freshView = findViewById(R.id.fresh);
        imageUri = getIntent().getData();
        // wallpaperData and onlyCrop are optional extras; without them nothing is fetched and the
        // button keeps its default label.
        wallpaperData = (IconItem) getIntent().getSerializableExtra("wallpaper_data");
        onlyCrop = getIntent().getBooleanExtra("only_crop", false);

        if (imageUri != null) {
            try {
                ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(imageUri, "r");
                BitmapFactory.Options options = new BitmapFactory.Options();

                // Below this memory threshold only the bounds are read first, so a sample size can
                // be chosen before any pixels are decoded; otherwise the image is decoded at full
                // size.
                if (PrefsHelper.totalMemory < 1000000L) {
                    // pick a sample size so the decoded image is not much larger than the screen
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, options);

                    int sourceWidth = options.outWidth;
                    int sourceHeight = options.outHeight;

                    int expectedWidth = PrefsHelper.screenWidth;
                    int expectedHeight = PrefsHelper.screenHeight;

                    if (sourceWidth > expectedWidth || sourceHeight > expectedHeight) {
                        // Integer division rounds down: a 3000x2000 image on a 1080x1920 screen
                        // gives 3000/1080 = 2 and 2000/1920 = 1, so inSampleSize becomes 2.
                        int widthScaleRate = sourceWidth / expectedWidth;
                        int heightScaleRate = sourceHeight / expectedHeight;
                        options.inSampleSize = Math.max(widthScaleRate, heightScaleRate);

                    } else {
                        options.inSampleSize = 1;
                    }

                    // Turned back off so the decode below returns pixels rather than bounds only.
                    options.inJustDecodeBounds = false;
                }
                bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, options);

                cropImageView.setImageBitmap(bitmap);
            } catch (Throwable e) {
                e.printStackTrace();
                finish();
            }

            // A null bitmap means the decode produced nothing, and the user is told with a toast.
            if (bitmap == null) {
                Toast.makeText(getApplicationContext(), R.string.error_can_t_load_photo, Toast.LENGTH_SHORT).show();
            }
        }

        CropOverlayView overlayView = cropImageView.overlayView;
        // Fixes the crop window's aspect ratio; an overlay that is already initialized rebuilds
        // its window over the bitmap and redraws at once.
        overlayView.fixAspectRatio = true;
        if (overlayView.initialized) {
            overlayView.initCropWindow(overlayView.bitmapRect);
            overlayView.invalidate();
        }

        if (PrefsHelper.screenWidth == 0
                || PrefsHelper.screenHeight == 0) {
            finish();
            Toast.makeText(getApplicationContext(), R.string.error_can_t_load_photo, Toast.LENGTH_SHORT).show();
        }

        // The ratio is twice the screen width to the screen height, so a 1080x1920 screen gives
        // 2160:1920.
        cropImageView.setAspectRatio(PrefsHelper.screenWidth * 2, PrefsHelper.screenHeight);
        CropOverlayView guidelinesOverlay = cropImageView.overlayView;
        // Guidelines are set to 0, and the window is rebuilt the same way when the overlay is
        // initialized.
        guidelinesOverlay.guidelines = 0;
        if (guidelinesOverlay.initialized) {
            guidelinesOverlay.initCropWindow(guidelinesOverlay.bitmapRect);
            guidelinesOverlay.invalidate();
        }

        typeGroup = (RadioGroup) findViewById(R.id.croppertype);
        staticTypeButton = (RadioButton) findViewById(R.id.static_type);
        scrollTypeButton = (RadioButton) findViewById(R.id.scroll_type);

        if (bitmap != null) {
            // An image narrower than 0.667 of its height, such as 1000x2000 (0.5), starts as
            // static, while 1500x2000 (0.75) starts as scrolling. With no bitmap, neither button
            // is checked.
            if ((float) bitmap.getWidth() / bitmap.getHeight() < 0.667f) {
                staticTypeButton.setChecked(true);
            } else {
                scrollTypeButton.setChecked(true);
            }
        }

        // Registered after the initial check above, so preselecting a type does not fire this
        // listener.
        typeGroup.setOnCheckedChangeListener(typeChangeListener);

        Button setButton = (Button) findViewById(R.id.wallpaperset);
        // In crop-only mode the same listener runs, but the button reads confirm.
        if (onlyCrop) {
            setButton.setText(R.string.confirm);
        }
        setButton.setOnClickListener(setClickListener);
        freshView.setOnClickListener(freshClickListener);

        if (wallpaperData != null) {
            // The wallpaper item's image is fetched by URL with Glide and delivered to
            // WallpaperLoadCallback.
            Glide.with(this).load(wallpaperData.url).into(new WallpaperLoadCallback(this, 1));
        }
    }

    public final WallpaperClickListener setClickListener = new WallpaperClickListener(this, 0);
    public final WallpaperClickListener freshClickListener = new WallpaperClickListener(this, 1);

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Recycles the decoded bitmap only while it is still live, then drops the reference.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }

        System.gc();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home button acts like back, and the item is still passed on to the
            // parent.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
