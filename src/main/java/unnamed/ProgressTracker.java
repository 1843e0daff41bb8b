/*
 * Draws the background behind a launcher folder icon and sizes it around that icon.
 * setupFromLauncher must run first. It reads the background colour, alpha and preview mode from
 * default shared preferences, picks an icon-pack bitmap, a mode drawable with its outline path, or
 * a temp image, and measures a base scale. It also records the icon size, offsets and a shadow
 * gradient. drawBackground then fills the current icon shape, tints the mode drawable, or
 * stretches the bitmap into a square centred on the icon, and drawStroke outlines the shape in
 * circle mode. animateTo changes the scale over time, and invalidateViews asks the host view and
 * cell layout to redraw.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;

import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.v2.R;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.PathParser;

public final class ProgressTracker {
  /** The main-thread handler download progress is posted to (the progress role). */
  public static final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
  /** Told the bytes read so far of a download this tracker follows; null for none. */
  public ProgressListener listener;
  public final PorterDuffXfermode xferMode
      = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

  public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public final Matrix matrix = new Matrix();
  public final Path path = new Path();
  public final RectF bounds = new RectF();

  /**
   * Display density set in setupFromLauncher; used as the stroke width in pixels and as the
   * shadow's extra radius.
   */
  public float density;
  public RadialGradient shadowGradient = null;

  /**
   * Factor applied to half the icon size in getScaledSize; setupFromLauncher sets it, lastScale
   * and baseScale to the measured base scale.
   */
  public float scale = 1f;
  public float lastScale = 1f;
  public float baseScale = 1f;
  public float targetScale = 1f;
  /**
   * Ranges 0 to 255 and is converted from a 0 to 100 preference.
   */
  public int backgroundAlpha;
  public int backgroundColor;
  public int offsetX;
  public int offsetY;
  public int paddingLeft;
  public int paddingTop;
  public int iconWidth;
  public int strokeAlpha = 225;
  public int shadowAlpha = 255;
  public boolean hasCustomBackground;
  public boolean drawShadow = true;
  public ObjectAnimator shadowAnimator;
  public ObjectAnimator strokeAnimator;
  public ValueAnimator scaleAnimator;

  /**
   * 1 fills the icon shape unless a custom background is set, 2 to 5 load a drawable with its
   * outline, and 6 reads a temp image; setupFromLauncher loads nothing extra for 0 and 1.
   */
  public int previewMode = 5;
  public float scaleX = 1f;
  public float scaleY = 1f;

  public Bitmap backgroundBitmap;
  public View hostView;
  public Drawable backgroundDrawable;
  public Path backgroundPath;
  public CellLayout cellLayout;
  /** Set once the background has shrunk back and no longer draws in the cell layout. */
  public boolean done;
  public int launcherWidth;
  public int launcherHeight;
  public int dropY;
  public int iconSize;

  public static final ViewPropertyAccessor STROKE_ALPHA_PROPERTY = new ViewPropertyAccessor(2, Integer.class, "strokeAlpha");
  public static final ViewPropertyAccessor SHADOW_ALPHA_PROPERTY = new ViewPropertyAccessor(3, Integer.class, "shadowAlpha");
  public Path clipPath;

  public ProgressTracker() {
    new RadialGradient(0.0F, 0.0F, 1.0F, new int[]{-16777216, -16777216, 0}, new float[]{0.0F, 0.999F, 1.0F},
        Shader.TileMode.CLAMP);
    new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
  }

  /**
   * Reads the current scale and targetScale before cancelling, so a new animation starts where an
   * interrupted one stopped; the update listener gets both starting values and both targets, and
   * the end listener gets onEnd and taskRunnable2. The animator runs from 0 to 1 over 100 ms.
   */
  public void animateTo(final float targetScale,
                        final float targetAlpha,
                        final Runnable onEnd,
                        final TaskRunnable2 taskRunnable2) {
    final float initScale = scale;
    final float initTargetScale = this.targetScale;
    if (scaleAnimator != null)
      scaleAnimator.cancel();
    scaleAnimator = AnimationHelper.ofFloat(0f, 1f);

    scaleAnimator.addUpdateListener(
        new ScaleUpdateListener(this, targetScale, initScale, targetAlpha, initTargetScale));
    scaleAnimator.addListener(new AnimatorEndListener(this, onEnd, taskRunnable2, 1));
    scaleAnimator.setDuration(100);
    scaleAnimator.start();
  }

  /**
   * Uses one of three branches: circle mode fills the current icon shape, a non-custom background
   * outside mode 6 draws the tinted mode drawable, and otherwise the bitmap, if set, is stretched
   * into a square of side twice getScaledSize. The fill is backgroundColor with its alpha replaced
   * by backgroundAlpha.
   */
  public void drawBackground(Canvas canvas) {
    Paint paint = strokePaint;
    paint.setStyle(Paint.Style.FILL);
    int alpha = backgroundAlpha;
    int color = backgroundColor;
    paint.setColor(ColorUtils.setAlphaComponent(color, alpha));

    if (isCircleMode()) {
      drawPath(canvas, 0);
    } else if (!hasCustomBackground && previewMode != 6) {
      if (backgroundDrawable == null || backgroundPath == null) {
        return;
      }

      // Example: iconSize 100 and scale 1 give scaledSize 100. The mode-2 outline spans 5 to 95,
      // so its bounds width is 90, scale is 100 / 90 = 1.11, and ratio is (1 - 1.11) * 100 / 2 =
      // -5.6, moving the drawable up and left before truncation. Its bounds become 111 by 111, so
      // the 90-unit outline fills the 100 px square.
      int scaledSize = getScaledSize() * 2;
      int offsetX = getOffsetX();
      int offsetY = getOffsetY();

      Path path = backgroundPath;
      RectF bounds = this.bounds;
      path.computeBounds(bounds, true);
      float scale;
      // A zero-width path would divide by zero, so the drawable is then drawn at 100 px without
      // scaling.
      if (bounds.width() > 0.0F) {
        scale = (float) scaledSize / bounds.width();
        // background paths are laid out on a 100x100 grid
        float ratio = ((float) scaledSize / 100.0F - (float) scaledSize / bounds.width()) * (float) scaledSize / 2.0F;
        offsetX = (int) ((float) offsetX + ratio);
        offsetY = (int) ((float) offsetY + ratio);
      } else {
        scale = 1.0F;
      }

      Drawable drawable = backgroundDrawable;
      int color1 = backgroundColor;
      int alpha1 = backgroundAlpha;
      int pColor = ColorUtils.setAlphaComponent(color1, alpha1);
      PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
      // SRC_IN keeps the drawable's shape but replaces its colours with the background colour and
      // alpha.
      drawable.setColorFilter(new PorterDuffColorFilter(pColor, mode));

      int scaledW = (int) (scale * 100.0F);
      drawable.setBounds(0, 0, scaledW, scaledW);
      // Saving and restoring keeps the translation from shifting later drawing on the same canvas.
      int saved = canvas.save();
      canvas.translate((float) offsetX, (float) offsetY);
      drawable.draw(canvas);
      canvas.restoreToCount(saved);
    } else if (backgroundBitmap != null) {
      int w = getScaledSize() * 2;
      int left = getOffsetX();
      int top = getOffsetY();
      Rect dstRect = new Rect(left, top, left + w, top + w);
      paint = shadowPaint;
      paint.setColorFilter(null);
      // Flags 3 add anti-aliasing and bitmap filtering (Paint flags 1 and 2), which smooths the
      // stretched bitmap.
      canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
      canvas.drawBitmap(backgroundBitmap, (Rect) null, dstRect, paint);
    }
  }

  /**
   * Draws only in circle mode, using backgroundColor at strokeAlpha and a line density pixels
   * wide; padding 1 makes the outline's radius one pixel smaller than the fill's.
   */
  public void drawStroke(Canvas canvas) {
    if (!isCircleMode()) {
      return;
    }
    int color = ColorUtils.setAlphaComponent(backgroundColor, strokeAlpha);
    Paint paint = strokePaint;
    paint.setColor(color);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(density);
    drawPath(canvas, 1.0F);
  }

  /**
   * Scales the current icon shape so its bounding width becomes a diameter of 2 * (getScaledSize -
   * padding), then shifts it by the same 100-unit grid correction used for the mode drawables.
   * Adding it to a new path leaves the shape's own path untransformed. When the shape has zero
   * width, a plain circle of that radius is drawn instead, centred on the icon.
   */
  public void drawPath(Canvas canvas, float padding) {
    float size = (float) this.getScaledSize();
    Path path = IconShape.getCurrent().path.getPath();
    RectF bounds = this.bounds;
    path.computeBounds(bounds, true);

    Paint paint = strokePaint;
    if (bounds.width() > 0.0F) {
      Matrix matrix = new Matrix();
      float w = (size - padding) * 2.0F;
      matrix.setScale(w / bounds.width(), w / bounds.width());
      float ratio = (w / 100.0F - w / bounds.width()) * w / 2.0F;
      float translateX = (float) this.getOffsetX() + ratio;
      float translateY = (float) this.getOffsetY() + ratio;
      matrix.postTranslate(translateX, translateY);
      Path scaledPath = new Path();
      scaledPath.addPath(path, matrix);
      canvas.drawPath(scaledPath, paint);
    } else {
      canvas.drawCircle((float) this.getOffsetX() + size, (float) this.getOffsetY() + size, size - padding, paint);
    }

  }

  /**
   * Moves the edge outward as the scaled radius grows past half the icon, which keeps the
   * background centred: iconSize 100 and scale 1.2 give a scaled size of 60, so the offset drops
   * by 10 and the 120 px square stays centred. getOffsetY works the same way.
   */
  public int getOffsetX() {
    return offsetX - (getScaledSize() - iconSize / 2);
  }

  public int getOffsetY() {
    return offsetY - (getScaledSize() - iconSize / 2);
  }

  /**
   * Half the icon size times scale, truncated to int; iconSize / 2 is integer division, so an odd
   * size of 101 gives 50 before scaling.
   */
  public int getScaledSize() {
    return (int) (scale * (iconSize / 2));
  }

  public void invalidateViews() {
    if (hostView != null)
      hostView.invalidate();
    if (cellLayout != null)
      cellLayout.invalidate();
  }

  /**
   * A custom background turns circle mode off, so drawBackground falls through to the bitmap
   * branch and drawStroke draws nothing.
   */
  public boolean isCircleMode() {
    int mode = previewMode;
    return mode == 1 && !hasCustomBackground;
  }

  /**
   * Must run before any draw call, since it sets the iconSize, offsets, scale and density that
   * every draw method reads.
   */
  public void setupFromLauncher(Launcher launcher, View hostView, int w, int offsetY) {
    this.hostView = hostView;
    clipPath = null;

    backgroundColor = ThemeAttrs.getColor(launcher, android.R.attr.colorPrimary);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
    int folderColor = prefs.getInt("pref_folder_icon_background_color", 0xffffff);
    backgroundColor = folderColor;
    int folderAlpha = prefs.getInt("pref_folder_icon_background_alpha", 20);
    // Converts the 0 to 100 percentage to 0 to 255: the default 20 gives 0.2 * 255 = 51.
    backgroundAlpha = (int) ((folderAlpha * 1.0f / 100) * 0xff);
    this.previewMode = prefs.getInt("pref_folder_preview_background", 1);

    // Any exception in this block, including a drawable that is not a BitmapDrawable, skips the
    // assignments below and leaves backgroundBitmap and hasCustomBackground as they were.
    IconCache2 cache = AppComponentHolder.getInstance(launcher).iconCache;
    try {
      IconPackManager ipm = cache.iconPack;
      String defaultName = "";
      Drawable drawable = null;
      // A theme-file drawable takes precedence; the icon pack's own drawable is used only when
      // that lookup returns null.
      if (ipm.useThemeFile) {
        String filename = PreferenceManager.getDefaultSharedPreferences(
            ipm.themeContext).getString("theme_file_name", "");
        drawable = BitmapUtil.loadThemeDrawable("folder_background_drawable", filename);
      }
      if (drawable == null) {
        drawable = ipm.getDrawable(defaultName);
      }
      BitmapDrawable bd = (BitmapDrawable) drawable;
      if (bd != null) {
        backgroundBitmap = bd.getBitmap();
        hasCustomBackground = true;
      } else {
        hasCustomBackground = false;
      }
    } catch (Exception e) {/**/}

    // Modes 2 to 5 pair a drawable with its outline on the 100-unit grid. Mode 6 loads temp.png
    // only when no custom background exists, and decodeFile yields null for an unreadable file.
    // Modes 0 to 5 drop a bitmap left from an earlier call unless it came from the icon pack.
    if (!hasCustomBackground && this.previewMode >= 0 && this.previewMode <= 5) {
      backgroundBitmap = null;
    }
    switch (this.previewMode) {
      case 0:
      case 1:
        break;
      case 2:
        backgroundDrawable = launcher.getResources()
            .getDrawable(R.drawable.folder_background_ring_square);
        backgroundPath = PathParser.createPathFromPathData("M 5.0,5.0 L 95.0,5.0 L 95.0,95.0 L 5.0,95.0 C");
        break;
      case 3:
        backgroundDrawable = launcher.getResources()
            .getDrawable(R.drawable.folder_background_disc);
        backgroundPath = PathParser.createPathFromPathData("M 42.41 47.60 C 57.01 46.71 72.44 48.20 85.22 55.87 C 89.94 58.94 94.44 63.35 95.44 69.11 C 96.37 75.37 92.15 80.85 87.55 84.54 C 79.03 91.16 68.22 93.87 57.70 95.21 C 44.33 96.30 30.42 95.36 18.03 89.82 C 11.15 86.68 4.37 81.46 2.55 73.74 C 1.75 67.36 6.32 61.79 11.04 58.08 C 20.13 51.43 31.41 48.85 42.41 47.60 Z");
        break;
      case 4:
        backgroundDrawable = launcher.getResources()
            .getDrawable(R.drawable.folder_background_ring_circle);
        backgroundPath = PathParser.createPathFromPathData("M50,5 a45,45 0,1 0 1,0");
        break;
      case 5:
        backgroundDrawable = launcher.getResources().getDrawable(R.drawable.folder_background_s10);
        backgroundPath = PathParser.createPathFromPathData("M 40.12 1.17 C 49.78 0.92 59.58 0.44 69.08 2.58 C 79.08 4.38 88.81 10.14 93.32 19.53 C 98.80 31.05 99.25 44.26 98.75 56.79 C 97.88 68.43 95.85 81.46 86.51 89.53 C 77.12 97.80 63.96 99.04 51.99 99.56 C 40.65 99.57 28.71 98.77 18.50 93.40 C 9.69 88.73 4.25 79.44 2.53 69.83 C 0.32 60.38 1.10 50.62 1.05 41.00 C 1.90 30.86 3.94 19.92 11.33 12.37 C 18.69 4.52 29.79 2.01 40.12 1.17 Z");
        break;
      case 6:
        if (!hasCustomBackground) {
          String temp = BitmapUtils.getTempDirectory().getAbsolutePath() + "/temp.png";
          File temppath = new File(temp);
          if (temppath.exists()) {
            try {
              backgroundBitmap = BitmapFactory.decodeFile(temp);
            } catch (Exception e) {
            }
          }
        }
        break;
    }

    float folderBaseScale = 1f;

    Resources launcherRes = launcher.getResources();
    if (backgroundBitmap != null) {
      IconCache _cache = IconCache.obtain(launcher);
      // Make every visible pixel fully opaque before measuring the scale
      Bitmap opaqueBitmap = backgroundBitmap.copy(backgroundBitmap.getConfig(), true);
      for (int y = 0; y < opaqueBitmap.getHeight(); y++) {
        for (int x = 0; x < opaqueBitmap.getWidth(); x++) {
          int pixel = opaqueBitmap.getPixel(x, y);
          int alpha = Color.alpha(pixel);
          int red = Color.red(pixel);
          int green = Color.green(pixel);
          int blue = Color.blue(pixel);
          if (alpha != 0) {
            opaqueBitmap.setPixel(x, y, Color.argb(255, red, green, blue));
          }
        }
      }
      folderBaseScale = _cache.getNormalizer().getScale(
          new BitmapDrawable(launcherRes, opaqueBitmap), null, null, null);
      // The cache obtained for this measurement is released as soon as the scale is known.
      _cache.recycle();
    } else {
      float scale = IconMaskAnalyzer.scale;
      folderBaseScale = scale > 0 ? scale : 1f;
    }

    // All three start equal to the measured base scale, so the background first draws at its
    // normalized size.
    scale = folderBaseScale;
    lastScale = baseScale = scale;

    DeviceProfile prof = launcher.deviceProfile;
    scaleX = prof.desktopIconScale;
    scaleY = prof.drawerIconScale;
    // paddingLeft and paddingTop take the icon size and drawer cell width from the device profile
    // as they stand.
    paddingLeft = prof.iconSizePx;
    paddingTop = prof.drawerCellWidthPx;
    iconSize = prof.iconSizePx;

    this.iconWidth = w;
    // Centres the icon horizontally in a cell of width w: w 120 and icon 100 give offsetX 10;
    // dropY keeps the initial vertical offset.
    offsetX = (w - iconSize) / 2;
    this.offsetY = offsetY;
    dropY = offsetY;

    DisplayMetrics metrics = launcherRes.getDisplayMetrics();
    density = metrics.density;

    // Example: size 50 and density 3 give radius 53 and a first stop at 50 / 53 = 0.94, so on a
    // gradient mapped to that radius the 40-alpha black stays solid up to the shape edge and fades
    // to transparent over the last density-wide ring.
    float size = (float) getScaledSize();
    float radius = size + density;
    int color = Color.argb(40, 0, 0, 0);

    float[] stops = new float[]{size / radius, 1.0F};
    shadowGradient = new RadialGradient(0.0f, 0.0f, 1.0f,
        new int[] { color, 0 }, stops, Shader.TileMode.CLAMP);

    // Redraws the host view and cell layout so the new settings show at once.
    invalidateViews();
  }
}
