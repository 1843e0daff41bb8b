/*
 * Runs a four-step setup wizard for the launcher's theme, icon size, icon shape and common apps,
 * with a live icon-grid preview. Every step reuses the same four radio buttons. showStep relabels
 * them and checks the one matching that step's stored choice. Option clicks push the checked
 * button into the IconPreviewAdapter through applyPreviewChanges, and Next copies the checked
 * button into the step's choice field before advancing. On the last step Next writes every choice
 * to preferences, reloads launcher data, starts Launcher and finishes, while Previous on the first
 * step either just closes (initial setup) or writes the default settings.
 */
package launcher.novel.launcher.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midelor.ToolbarActivity;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import launcher.novel.launcher.app.v2.R;
import unnamed.AppComponentHolder;
import unnamed.BitmapUtil;
import unnamed.ContextUtils;
import unnamed.FileUtils;
import unnamed.IconPackManager;
import unnamed.IconPreviewAdapter;
import unnamed.LauncherDataManager;
import unnamed.PreviewSpanSizeLookup;
import unnamed.QuickSettingBinding;

/**
 * Acts as the single click listener for the four option buttons and the Previous and Next buttons,
 * telling them apart by view id in onClick.
 */
public class QuickSettingActivity extends ToolbarActivity
        implements View.OnClickListener {
    /**
     * Set true in onCreate and false in onDestroy; being static, it is shared by every instance
     * and readable without one.
     */
    public static boolean isActive = false;
    /**
     * When true, onCreate seeds the choices from the current settings, Previous on step 1 only
     * closes, and no wallpaper is set; finish() resets it to false.
     */
    public static boolean isInitialSetup = false;

    // Step: 1 = theme, 2 = icon size, 3 = icon shape, 4 = common apps
    public int step = 1;

    // theme option: 1 = auto, 2 = white, 3 = black
    public int themeChoice = 1;
    // icon size option: 1 = normal, 2 = small, 3 = big
    public int iconSizeChoice = 1;
    // 4 icon shape options: 1 = squircle, 2 = ios_roundsq, 3 = round_square, 4 = circle
    public int iconShapeChoice = 1;
    // commonApps option: 1 = add, 2 = no
    public int commonAppsChoice = 1;

    /**
     * Wraps root_view and supplies rootView, themeHint, containerLayout and bottomContainer used
     * in onCreate and showStep.
     */
    public QuickSettingBinding binding;
    public TextView titleView;
    public RecyclerView previewRecycler;
    public RadioButton firstOptionButton;
    public RadioButton secondOptionButton;
    public RadioButton thirdOptionButton;
    public RadioButton fourthOptionButton;
    public TextView prevButton;
    public TextView nextButton;
    /**
     * Rebuilt by every showStep in step order, so index step - 1 is the current step's choice.
     */
    public ArrayList optionValues;
    /**
     * Created in onCreate; applyPreviewChanges returns early while it is null.
     */
    public IconPreviewAdapter previewAdapter;

    /**
     * Twelve preview icons, matched by index with previewIconLabels; both arrays are handed to the
     * adapter together.
     */
    public final int[] previewIconResIds = {
            R.drawable.l_theme_phone,
            R.drawable.l_theme_sms,
            R.drawable.l_theme_browser,
            R.drawable.l_theme_gallery,
            R.drawable.icon_pack_preview_icon_1,
            R.drawable.icon_pack_preview_icon_2,
            R.drawable.icon_pack_preview_icon_3,
            R.drawable.icon_pack_preview_icon_4,
            R.drawable.icon_pack_preview_icon_5,
            R.drawable.icon_pack_preview_icon_6,
            R.drawable.icon_pack_preview_icon_7,
            R.drawable.icon_pack_preview_icon_8
    };

    /**
     * Label i names icon i of previewIconResIds, so both arrays must keep the same order and
     * length.
     */
    public final String[] previewIconLabels = {
            "Phone", "Message", "Browser", "Gallery",
            "Facebook", "Instagram", "Facebook messenger", "Snapchat",
            "Spotify", "WhatsApp", "X", "Youtube"
    };

    @Override
    public final void applyRootBackground(View root, boolean titleBar) {
        // Prefers the activity's root_view and falls back to the view passed in, and always passes
        // true for the title-bar flag whatever the caller gave.
        View rootView = (View) (this.findViewById(R.id.root_view));
        if(rootView == null)
            rootView = root;
        super.applyRootBackground(rootView, true);
    }

    /**
     * Redraws the wizard for the current step: checks the stored choice, sets title, option and
     * button labels and visibility, then syncs the preview.
     */
    public final void showStep() {
        // apply selected option to active radio button
        firstOptionButton.setChecked(true);
        // For example, with step = 2 the switch reads index 1, which is iconSizeChoice.
        optionValues = new ArrayList();
        optionValues.add(themeChoice);
        optionValues.add(iconSizeChoice);
        optionValues.add(iconShapeChoice);
        optionValues.add(commonAppsChoice);

        // A value outside 1..4 matches no case, leaving the first button checked by the line
        // above.
        switch ((int) optionValues.get(step - 1)) {
            case 1:
                firstOptionButton.setChecked(true);
                break;
            case 2:
                secondOptionButton.setChecked(true);
                break;
            case 3:
                thirdOptionButton.setChecked(true);
                break;
            case 4:
                fourthOptionButton.setChecked(true);
                break;
        }
        // INVISIBLE rather than GONE keeps the hint's space, so the layout does not shift between
        // step 1 and later steps.
        binding.themeHint.setVisibility((step == 1) ? View.VISIBLE : View.INVISIBLE);
        // extra bottom padding under the first option while the theme hint is shown
        firstOptionButton.setPadding(0, 0, 0, (step == 1) ? (int) (12 * Resources.getSystem().getDisplayMetrics().density) : 0);
        // The third button is hidden only on step 4 and the fourth is shown only on step 3, so
        // visibility must be reset in every branch.
        if(step == 1) {
            titleView.setText(getResources().getString(R.string.quick_setting_title_theme));
            firstOptionButton.setText(getResources().getString(R.string.quick_setting_theme_auto));
            secondOptionButton.setText(getResources().getString(R.string.quick_setting_theme_white));
            thirdOptionButton.setVisibility(View.VISIBLE);
            thirdOptionButton.setText(getResources().getString(R.string.quick_setting_theme_black));
            fourthOptionButton.setVisibility(View.GONE);
            // On step 1 the Previous button reads "use defaults", matching onClick, where Previous
            // at step 1 applies defaults instead of going back.
            prevButton.setText(getResources().getString(R.string.use_defaults));
            nextButton.setText(getResources().getString(R.string.next));
        } else if(step == 2) {
            titleView.setText(getResources().getString(R.string.quick_setting_title_icon_size));
            firstOptionButton.setText(getResources().getString(R.string.quick_setting_icon_size_normal));
            secondOptionButton.setText(getResources().getString(R.string.quick_setting_icon_size_small));
            thirdOptionButton.setVisibility(View.VISIBLE);
            thirdOptionButton.setText(getResources().getString(R.string.quick_setting_icon_size_big));
            fourthOptionButton.setVisibility(View.GONE);
            prevButton.setText(getResources().getString(R.string.previous));
            nextButton.setText(getResources().getString(R.string.next));
        } else if(step == 3) {
            titleView.setText(getResources().getString(R.string.quick_setting_title_icon_shape));
            firstOptionButton.setText(getResources().getString(R.string.quick_setting_icon_shape_squircle));
            secondOptionButton.setText(getResources().getString(R.string.icon_shape_ios_round));
            thirdOptionButton.setVisibility(View.VISIBLE);
            thirdOptionButton.setText(getResources().getString(R.string.quick_setting_icon_shape_round));
            fourthOptionButton.setVisibility(View.VISIBLE);
            fourthOptionButton.setText(getResources().getString(R.string.icon_shape_circle));
            prevButton.setText(getResources().getString(R.string.previous));
            nextButton.setText(getResources().getString(R.string.next));
        } else if(step == 4) {
            titleView.setText(getResources().getString(R.string.quick_setting_common_apps));
            firstOptionButton.setText(getResources().getString(R.string.quick_setting_common_apps_add));
            secondOptionButton.setText(getResources().getString(R.string.quick_setting_common_apps_no));
            thirdOptionButton.setVisibility(View.GONE);
            fourthOptionButton.setVisibility(View.GONE);
            prevButton.setText(getResources().getString(R.string.previous));
            // Finish on step 4 labels the Next press that saves all choices and leaves the
            // activity.
            nextButton.setText(getResources().getString(R.string.finish));
        }
        // Runs after the buttons are checked, because applyPreviewChanges reads the checked state
        // rather than the choice fields.
        applyPreviewChanges();
    }

    /**
     * Copies the currently checked button into the preview adapter for the current step and calls
     * refresh() only when a value changed.
     */
    public final void applyPreviewChanges() {
        if (previewAdapter == null) {
            return;
        }
        // Forces common apps back on for every call, so steps 1 to 3 always preview with them; on
        // step 4 the branch below may switch them off again.
        if(!previewAdapter.showCommonApps) {
            previewAdapter.showCommonApps = true;
            previewAdapter.refresh();
        }
        if (step == 1) {
            // theme
            boolean showVariant = thirdOptionButton.isChecked();
            // Only the third theme button (black) turns the variant on; auto and white both
            // preview as the plain look.
            if (showVariant != previewAdapter.showVariant) {
                previewAdapter.showVariant = showVariant;
                previewAdapter.refresh();
            }
        } else if (step == 2) {
            // icon size
            float scale = 1.0f;
            if (secondOptionButton.isChecked()) {
                scale = 0.9f;
            } else if (thirdOptionButton.isChecked()) {
                scale = 1.1f;
            }
            // The exact float comparison is reliable because the same literals 1.0, 0.9 and 1.1
            // are stored and compared.
            if (scale != previewAdapter.iconScale) {
                previewAdapter.iconScale = scale;
                previewAdapter.refresh();
            }
        } else if (step == 3) {
            // icon shape
            String newShape = null;
            if (firstOptionButton.isChecked()) {
                // The same shapes, in the same button order, as those saved on Finish.
                newShape = "squircle";
            } else if (secondOptionButton.isChecked()) {
                newShape = "ios_roundsq";
            } else if (thirdOptionButton.isChecked()) {
                newShape = "round_square";
            } else if (fourthOptionButton.isChecked()) {
                newShape = "circle";
            }
            // TextUtils.equals treats two nulls as equal, so when no button is checked and the
            // shape is already null, nothing is refreshed.
            if (!TextUtils.equals(newShape, previewAdapter.iconShape)) {
                previewAdapter.iconShape = newShape;
                previewAdapter.refresh();
            }
        } else if (step == 4) {
            // common apps
            boolean show = firstOptionButton.isChecked();
            // Here "add" (first button) shows the common apps and "no" hides them.
            if (show != previewAdapter.showCommonApps) {
                previewAdapter.showCommonApps = show;
                previewAdapter.refresh();
            }
        }
    }

    @Override
    public final void finish() {
        // isInitialSetup is cleared after the activity finishes on every exit path, including
        // Finish and use-defaults.
        super.finish();
        isInitialSetup = false;
    }

    @Override
    public final void onBackPressed() {
        // At step 1 nothing happens and super is not called, so back never closes the wizard.
        if (step > 1) {
            step--;
            showStep();
            applyPreviewChanges();
        }
    }

    @Override
    public void onClick(View v) {
        // Ids are compared with if/else rather than switch, which works whether or not the R ids
        // are constants.
        int clickedResId = v.getId();

      // Option clicks only refresh the preview; steps 1 to 3 record the selection when Next is
      // pressed, while step 4 records it here as well.
      if (clickedResId == R.id.quick_setting_btn1) {
          applyPreviewChanges();
          if(step == 4)
              commonAppsChoice = 1;
      } else if (clickedResId == R.id.quick_setting_btn2) {
          applyPreviewChanges();
          if(step == 4)
              commonAppsChoice = 2;
      } else if (clickedResId == R.id.quick_setting_btn3) {
          applyPreviewChanges();
      } else if (clickedResId == R.id.quick_setting_btn4) {
          applyPreviewChanges();
      } else if (clickedResId == R.id.quick_setting_previous) {
          // Going back does not store the leaving step's selection; showStep re-checks the earlier
          // step from its stored choice.
          if (step > 1) {
              step--;
              showStep();
          } else {
              // During initial setup, Previous on step 1 closes without writing any setting.
              if(isInitialSetup) {
                  finish();
              } else {
                  // apply default settings
                  ContextUtils.setThemeMode(this, "Off");

                  // Defaults: scale 1.0 for desktop, drawer and folder icons.
                  FileUtils.putFloat(getApplicationContext(),
                          "ui_desktop_icon_scale", 1.0f);
                  FileUtils.putFloat(getApplicationContext(),
                          "ui_drawer_icon_scale", 1.0f);
                  FileUtils.putFloat(getApplicationContext(),
                          "ui_folder_icon_scale", 1.0f);

                  // Default shape: shaping enabled with squircle.
                  FileUtils.putBoolean(getApplicationContext(), "use_icon_shape", true);
                  FileUtils.putString(getApplicationContext(), "internal_icon_shape", "squircle");
                  SharedPreferences sp = getSharedPreferences("launcher_remote_pref", Context.MODE_PRIVATE);
                  // commonAppsChoice starts at 1 and is only changed on step 4, so defaults chosen
                  // from step 1 normally bind the common shortcuts.
                  if(commonAppsChoice == 1) {
                      sp.edit()
                              .putBoolean("key_already_bind_shortcut", true)
                              .putBoolean("pref_bind_common_shorcut", true)
                              .commit();
                  }

                  // Reloads and then refreshes launcher data so the new preferences take effect.
                  AppComponentHolder.getInstance(this).launcherDataManager.reload();
                  AppComponentHolder.getInstance(this).launcherDataManager.refresh();

                  if(!isInitialSetup)
                      BitmapUtil.setWallpaper(this, getResources(), R.drawable.ic_launcher_default_wallpaper);

                  // Opens Launcher before finishing, so the user lands on the home screen.
                  startActivity(new Intent(this, Launcher.class));
                  finish();
              }
          }
      } else if (clickedResId == R.id.quick_setting_next) {
          // record current step choice before advancing
          if (step == 1) {
              // If no button is checked, the previous value stays.
              if (firstOptionButton.isChecked()) themeChoice = 1;
              else if (secondOptionButton.isChecked()) themeChoice = 2;
              else if (thirdOptionButton.isChecked()) themeChoice = 3;
          } else if (step == 2) {
              if (firstOptionButton.isChecked()) iconSizeChoice = 1;
              else if (secondOptionButton.isChecked()) iconSizeChoice = 2;
              else if (thirdOptionButton.isChecked()) iconSizeChoice = 3;
          } else if (step == 3) {
              if (firstOptionButton.isChecked()) iconShapeChoice = 1;
              else if (secondOptionButton.isChecked()) iconShapeChoice = 2;
              else if (thirdOptionButton.isChecked()) iconShapeChoice = 3;
              else if (fourthOptionButton.isChecked()) iconShapeChoice = 4;
          } else if(step == 4) {
              if (firstOptionButton.isChecked()) commonAppsChoice = 1;
              else if (secondOptionButton.isChecked()) commonAppsChoice = 2;
          }

          // Steps 1 to 3 advance; step 4 falls through to saving everything below.
          if (step < 4) {
              step++;
              showStep();
              applyPreviewChanges();
          } else {
              // final: apply theme
              if (themeChoice == 1) {
                  // Theme choice 1, 2 and 3 map to modes "Auto", "Off" and "Black".
                  ContextUtils.setThemeMode(this, "Auto");
              } else if (themeChoice == 2) {
                  ContextUtils.setThemeMode(this, "Off");
              } else if (themeChoice == 3) {
                  ContextUtils.setThemeMode(this, "Black");
                  // apply black palette to dock background too
                  int dockColor = getResources().getColor(R.color.dock_background_color_dark);
                  // Only the black theme also stores the dark dock colour and alpha from
                  // resources.
                  int dockAlpha = getResources().getInteger(R.integer.dock_background_alpha_dark);
                  FileUtils.putInt(this, dockColor, "ui_dock_background_color");
                  FileUtils.putInt(this, dockAlpha, "ui_dock_background_alpha");
              }

              // apply icon size
              float scale = 1.0f;
              // Size choice 1 gives 1.0, 2 gives 0.9 and 3 gives 1.1; for example choice 3 writes
              // 1.1 to all three scale keys.
              if (iconSizeChoice == 2) {
                  scale = 0.9f;
              } else if (iconSizeChoice == 3) {
                  scale = 1.1f;
              }
              // One scale is applied to desktop, drawer and folder icons alike.
              FileUtils.putFloat(getApplicationContext(), "ui_desktop_icon_scale", scale);
              FileUtils.putFloat(getApplicationContext(), "ui_drawer_icon_scale", scale);
              FileUtils.putFloat(getApplicationContext(), "ui_folder_icon_scale", scale);

              // apply icon shape
              String iconShape = getResources().getString(R.string.icon_default_internal_shape);
              // Every branch enables shaping and sets a shape name, so the resource default read
              // above is replaced in all cases.
              if (iconShapeChoice == 1) {
                  iconShape = "squircle";
                  FileUtils.putBoolean(getApplicationContext(), "use_icon_shape", true);
               } else if (iconShapeChoice == 2) {
                   iconShape = "ios_roundsq";
                   FileUtils.putBoolean(getApplicationContext(), "use_icon_shape", true);
              } else if (iconShapeChoice == 3) {
                  iconShape = "round_square";
                  FileUtils.putBoolean(getApplicationContext(), "use_icon_shape", true);
              } else {
                  // The else covers choice 4 and any other value; besides circle it selects the
                  // native icon pack with an empty file name.
                  iconShape = "circle";
                  FileUtils.putBoolean(getApplicationContext(), "use_icon_shape", true);
                  IconPackManager.setThemePackageName(this, "launcher.novel.launcher.app.v2.Native");
                  IconPackManager.setThemeFileName(this,  "");
              }
              // The shape is stored through LauncherApplication.appContext rather than this
              // activity.
              FileUtils.putString(LauncherApplication.appContext, "internal_icon_shape", iconShape);

              // Data is reloaded and refreshed before the common-app flags are written.
              AppComponentHolder.getInstance(this).launcherDataManager.reload();
              AppComponentHolder.getInstance(this).launcherDataManager.refresh();
              SharedPreferences sp = getSharedPreferences("launcher_remote_pref", Context.MODE_PRIVATE);
              // commit() writes synchronously, so these flags are stored before iconBinder.bind()
              // runs.
              if(commonAppsChoice == 1) {
                  sp.edit()
                          .putBoolean("key_already_bind_shortcut", true)
                          .putBoolean("pref_bind_common_shorcut", true)
                          .commit();
              }
              AppComponentHolder.getInstance(this).iconBinder.bind();

              // The default wallpaper is applied only outside initial setup.
              if(!isInitialSetup)
                  BitmapUtil.setWallpaper(this, getResources(), R.drawable.ic_launcher_default_wallpaper);
              // finish setup and apply
              startActivity(new Intent(this, Launcher.class));
              finish();
          }
      }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Builds a blurred background, wires the views and preview adapter, seeds choices during
        // initial setup, and shows the first step.
        super.onCreate(savedInstanceState);
        isActive = true;
        setContentView(R.layout.quick_setting_act);
        binding = new QuickSettingBinding(findViewById(R.id.root_view));

        // The source image for the blurred background.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.quick_blur_bg);
        View view = binding.rootView;

        // Draws the image at 1/16 size, for example 1080x1920 becomes 67x120, so the blur runs on
        // few pixels and upscaling softens it further.
        Bitmap bitmap = Bitmap.createBitmap((int) (bmp.getWidth() / 16f),
                (int) (bmp.getHeight() / 16f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-view.getLeft() / 16f, -view.getTop() / 16f);
        canvas.scale(1 / 16f, 1 / 16f);
        Paint paint = new Paint();
        // Bilinear filtering while drawing smooths the downscale instead of dropping pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bmp, 0, 0, paint);

        // stack blur with radius 2
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Pixels are row-major ARGB ints; index y * width + x.
        int[] inPixels = new int[width * height];
        bitmap.getPixels(inPixels, 0, width, 0, 0, width, height);
        int widthMinus1 = width - 1;
        int heightMinus1 = height - 1;
        int[] outPixels = new int[width * height];
        // Per-channel results of the horizontal pass, read by the vertical pass.
        int[] r1 = new int[width * height];
        int[] g1 = new int[width * height];
        int[] b1 = new int[width * height];

        int yi = 0;
        int yw = 0;
        int riSum, giSum, biSum, read;
        // Divides weighted sums by 9 through a lookup; radius 2 weights taps 1,2,3,2,1, totalling
        // 9, so the largest sum 255*9 = 2295 fits the 2304 entries; a sum of 900 yields 100.
        int[] divide1 = new int[256 * 9];
        for (int i1 = 0; i1 < divide1.length; i1++) {
            divide1[i1] = i1 / 9;
        }
        final int radius2 = 2;
        int radiusPlus1 = radius2 + 1;
        // div = 5 is the window length, the size of the circular stack, not the weight total.
        int div = radius2 * 2 + 1;
        final int widthHeight = Math.max(width, height);
        // Circular buffer of the five RGB samples in the window.
        int[][] stack1 = new int[div][3];
        // Caches clamped neighbour positions; sized for the longer side because the vertical pass
        // reuses it for row offsets.
        int[] xMin = new int[widthHeight];
        int si;
        int routSum, goutSum, boutSum;
        int rinSum, ginSum, binSum;
        // Horizontal pass: a sliding weighted window along each row.
        for (int y1 = 0; y1 < height; y1++) {
            riSum = giSum = biSum = routSum = goutSum = boutSum = rinSum = ginSum = binSum = 0;
            for (int i = -radius2; i <= radius2; i++) {
                // Edge clamping: taps left of column 0 read column 0, and taps past the right edge
                // read the last column.
                read = inPixels[yi + Math.min(widthMinus1, Math.max(i, 0))];
                int sir[] = stack1[i + radius2];
                sir[0] = (read & 0xff0000) >> 16;
                sir[1] = (read & 0x00ff00) >> 8;
                sir[2] = (read & 0x0000ff);
                // Weight is 3 minus the distance, giving 1,2,3,2,1 for offsets -2..2.
                int rbs1 = radiusPlus1 - Math.abs(i);
                riSum += sir[0] * rbs1;
                giSum += sir[1] * rbs1;
                biSum += sir[2] * rbs1;
                // The in sums hold the taps right of centre, the out sums the centre and taps to
                // its left; moving one pixel shifts the weighted sum by their difference.
                if (i > 0) {
                    rinSum += sir[0];
                    ginSum += sir[1];
                    binSum += sir[2];
                } else {
                    routSum += sir[0];
                    goutSum += sir[1];
                    boutSum += sir[2];
                }
            }
            // si marks the stack slot of the window centre.
            si = radius2;

            for (int x1 = 0; x1 < width; x1++) {
                // The current weighted sum divided by 9 is the output for this pixel.
                r1[yi] = divide1[riSum];
                g1[yi] = divide1[giSum];
                b1[yi] = divide1[biSum];
                // Subtracting the out sum lowers each left tap's weight by one as the window moves
                // right.
                riSum -= routSum;
                giSum -= goutSum;
                biSum -= boutSum;
                // Finds the oldest (leftmost) slot, drops it from the out sum and overwrites it
                // with the entering pixel.
                int stackst = si - radius2 + div;
                int sir[] = stack1[stackst % div];
                routSum -= sir[0];
                goutSum -= sir[1];
                boutSum -= sir[2];
                // Neighbour columns are computed in the first row only and reused for the others.
                if (y1 == 0) {
                    xMin[x1] = Math.min(x1 + radiusPlus1, widthMinus1);
                }
                // yw is the start of the current row; reads the pixel three to the right, clamped
                // to the last column.
                read = inPixels[yw + xMin[x1]];
                sir[0] = (read & 0xff0000) >> 16;
                sir[1] = (read & 0x00ff00) >> 8;
                sir[2] = (read & 0x0000ff);
                rinSum += sir[0];
                ginSum += sir[1];
                binSum += sir[2];
                // Adding the in sum raises each right tap's weight by one.
                riSum += rinSum;
                giSum += ginSum;
                biSum += binSum;
                // Advances the centre; the new centre sample moves from the in sum to the out sum.
                si++;
                stackst = si % div;
                sir = stack1[stackst];
                routSum += sir[0];
                goutSum += sir[1];
                boutSum += sir[2];
                rinSum -= sir[0];
                ginSum -= sir[1];
                binSum -= sir[2];
                yi++;
            }
            yw += width;
        }
        // Vertical pass on the horizontal results, column by column, with the same window scheme.
        for (int x1 = 0; x1 < width; x1++) {
            riSum = giSum = biSum = routSum = goutSum = boutSum = rinSum = ginSum = binSum = 0;
            // Starts two rows above the top; Math.max clamps those taps to row 0.
            int yi1 = -radius2 * width;
            int rgb;
            for (int i = -radius2; i <= radius2; i++) {
                int yi2 = Math.max(0, yi1) + x1;
                int sir[] = stack1[i + radius2];
                sir[0] = r1[yi2];
                sir[1] = g1[yi2];
                sir[2] = b1[yi2];
                int rbs1 = radiusPlus1 - Math.abs(i);
                riSum += r1[yi2] * rbs1;
                giSum += g1[yi2] * rbs1;
                biSum += b1[yi2] * rbs1;
                if (i > 0) {
                    rinSum += sir[0];
                    ginSum += sir[1];
                    binSum += sir[2];
                } else {
                    routSum += sir[0];
                    goutSum += sir[1];
                    boutSum += sir[2];
                }
                // Row advance stops at the last row index; for height 2 the taps at offsets 1 and
                // 2 both read row 1.
                if (i < heightMinus1) {
                    yi1 = yi1 + width;
                }
            }
            // yi walks down the column in steps of width.
            yi = x1;
            si = radius2;

            for (int y1 = 0; y1 < height; y1++) {
                // Keeps each pixel's original alpha and packs the blurred red, green and blue.
                outPixels[yi] = (inPixels[yi] & 0xff000000) | (divide1[riSum] << 16) | (divide1[giSum] << 8) | divide1[biSum];
                riSum -= routSum;
                giSum -= goutSum;
                biSum -= boutSum;
                int stackst = si - radius2 + div;
                int sir[] = stack1[stackst % div];
                routSum -= sir[0];
                goutSum -= sir[1];
                boutSum -= sir[2];
                if (x1 == 0) {
                    // xMin now holds row offsets three rows below, clamped to the last row,
                    // computed in the first column and reused.
                    xMin[y1] = Math.min(y1 + radiusPlus1, heightMinus1) * width;
                }
                rgb = xMin[y1] + x1;
                sir[0] = r1[rgb];
                sir[1] = g1[rgb];
                sir[2] = b1[rgb];
                rinSum += sir[0];
                ginSum += sir[1];
                binSum += sir[2];
                riSum += rinSum;
                giSum += ginSum;
                biSum += binSum;
                si++;
                stackst = si % div;
                sir = stack1[stackst];
                routSum += sir[0];
                goutSum += sir[1];
                boutSum += sir[2];
                rinSum -= sir[0];
                ginSum -= sir[1];
                binSum -= sir[2];
                yi += width;
            }
        }

        int[] vector = outPixels;
        // The blurred pixels replace the small bitmap's contents before it becomes the background.
        bitmap.setPixels(vector, 0, width, 0, 0, width, height);
        Drawable drawable = new BitmapDrawable(bitmap);
        view.setBackground(drawable);
        LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.quick_setting_bottom);
        titleView = ((TextView) findViewById(R.id.quick_setting_title));
        previewRecycler = (RecyclerView) findViewById(R.id.quick_setting_preview_recycler);
        firstOptionButton = (RadioButton) findViewById(R.id.quick_setting_btn1);
        secondOptionButton = (RadioButton) findViewById(R.id.quick_setting_btn2);
        thirdOptionButton = (RadioButton) findViewById(R.id.quick_setting_btn3);
        fourthOptionButton = (RadioButton) findViewById(R.id.quick_setting_btn4);
        prevButton = ((TextView) findViewById(R.id.quick_setting_previous));
        nextButton = ((TextView) findViewById(R.id.quick_setting_next));

        // 4-column grid
        GridLayoutManager glm = new GridLayoutManager(this, 4);
        // Reversed: the first row, the dock apps, sits at the bottom as on the home screen.
        glm.setReverseLayout(true);
        // Span sizes come from PreviewSpanSizeLookup within the four-column grid.
        glm.setSpanSizeLookup(new PreviewSpanSizeLookup());
        previewRecycler.setLayoutManager(glm);

        // Starting values match the first button of every step: normal size, squircle, no variant,
        // common apps on.
        previewAdapter = new IconPreviewAdapter();
        previewAdapter.iconScale = 1.0f;
        previewAdapter.iconShape = "squircle";
        previewAdapter.showVariant = false;
        previewAdapter.showCommonApps = true;
        previewAdapter.context = this;
        previewAdapter.iconResIds = previewIconResIds;
        previewAdapter.iconLabels = previewIconLabels;
        new Handler(Looper.getMainLooper());
        new LauncherDataManager(this);
        // The executor and main-thread handler are handed to the adapter; onDestroy shuts the
        // executor down.
        previewAdapter.executor = Executors.newSingleThreadExecutor();
        previewAdapter.handler = new Handler(Looper.getMainLooper());
        previewRecycler.setAdapter(previewAdapter);

        firstOptionButton.setOnClickListener(this);
        secondOptionButton.setOnClickListener(this);
        thirdOptionButton.setOnClickListener(this);
        fourthOptionButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        final ConstraintLayout rootLayout = binding.containerLayout;
        // The container and bottom views are added to the inherited insetViews and contentViews
        // lists.
        this.insetViews.add(rootLayout);

        this.contentViews.add(binding.bottomContainer);

        // Only during initial setup are the choices seeded from stored settings; otherwise they
        // keep their default of 1.
        if(isInitialSetup) {
            // load the current settings as the initial choices
            if (ContextUtils.isAutoTheme(this)) {
                themeChoice = 1;
            } else if (ContextUtils.isOffTheme(this)) {
                themeChoice = 2;
            } else if (ContextUtils.isBlackTheme(this)) {
                themeChoice = 3;
            }
            // Scale 0.9 or less gives small, 1.1 or more gives big, anything between, such as
            // 0.95, keeps normal.
            float uiScale = FileUtils.getFloat(this, "ui_desktop_icon_scale", 1.f);
            if(uiScale <= 0.9f) {
                iconSizeChoice = 2;
            } else if(uiScale >= 1.1f) {
                iconSizeChoice = 3;
            }

            // Shaping decides the source: with it on, the stored shape name picks the button; an
            // unknown name keeps 1.
            boolean useShape = FileUtils.getBoolean(getApplicationContext(), "use_icon_shape", false);
            String iconDefaultShapeInternal = FileUtils.getString(this, "internal_icon_shape", getResources().getString(R.string.icon_default_internal_shape));
            String iconThemePackage = IconPackManager.getThemePackageName(this);

            if(useShape) {
                if(TextUtils.equals(iconDefaultShapeInternal, "squircle")) {
                    iconShapeChoice = 1;
                } else if(TextUtils.equals(iconDefaultShapeInternal, "ios_roundsq")) {
                    iconShapeChoice = 2;
                } else if(TextUtils.equals(iconDefaultShapeInternal, "round_square")) {
                    iconShapeChoice = 3;
                } else if(TextUtils.equals(iconDefaultShapeInternal, "circle")) {
                    iconShapeChoice = 4;
                }
            } else {
                // With shaping off, the native icon pack counts as circle, matching how Finish
                // saves choice 4.
                if(TextUtils.equals(iconThemePackage,"launcher.novel.launcher.app.v2.Native")) {
                    iconShapeChoice = 4;
                }
            }
        }

        // initial UI
        showStep();
    }

   @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the adapter's background executor once the activity is gone.
        if (previewAdapter != null && previewAdapter.executor != null) {
            previewAdapter.executor.shutdown();
        }
        isActive = false;
        // setPackage limits the "quick_setting_destroy" broadcast to receivers in this package.
        Intent intent = new Intent();
        intent.setAction("quick_setting_destroy");
        intent.setPackage("launcher.novel.launcher.app.v2");
        this.sendBroadcast(intent);
    }
}
