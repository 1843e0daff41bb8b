/*
 * Lets the user choose the desktop search bar style (background shape, logo, voice icon and bar
 * colour) and shows a live preview of the choice. onCreate reads the four stored integers, builds
 * the views and two SearchBarDrawable instances, and checks the matching radio buttons. Radio
 * changes then rewrite bgStyle or logoStyle and re-run applyLogo, applyBackground and
 * applyVoiceIcon, which all read those shared fields to redraw one of three preview layouts.
 * Background styles 3 and 4 use the preview with date text, 5 uses the preview without a bar, and
 * the rest use the plain bar. onPause stores the background, colour and logo and sends a broadcast
 * limited to this package.
 */
package com.welrovan.searchstyle;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.midelor.ToolbarActivity;
import com.midelor.colorpicker.ColorPickerPreference;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Calendar;

import launcher.novel.launcher.app.v2.R;
import unnamed.PreferenceChangeHandler;
import unnamed.ReceiverCompat;
import unnamed.ColorCircleDrawable;
import unnamed.ThemeHelper;
import unnamed.SearchBarDrawable;
import unnamed.ColorPickerDialog;
import unnamed.DensityUtils;
import unnamed.PreferenceHelper;
import unnamed.BitmapUtils2;
import unnamed.SelectionDispatcher;
import unnamed.FileUtils;

public class SearchStyleActivity extends ToolbarActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
   public FrameLayout searchBgColorContent;
   /**
    * Set to this activity in onCreate; the apply methods load drawables through it.
    */
   public SearchStyleActivity mSearchStyleActivity;
   public ImageView searchBgColor;
   public RadioGroup searchLogoGroup;
   public RadioGroup searchBgGroup;
   public RelativeLayout previewSearch;
   public FrameLayout previewSearchG;
   public FrameLayout previewGColor;
   public TextView previewDay;
   public TextView previewYear;
   public ImageView searchIcon;
   public ImageView searchVoice;
   public RelativeLayout previewNoBg;
   public ImageView previewNoBgLogo;
   public ImageView previewNoBgVoice;
   public ImageView previewNoBgBox;

   /**
    * Two separate drawables let the plain bar preview and the date preview each keep their own
    * style, colour and logo state. Callers write the fields directly and then call invalidateSelf.
    */
   public SearchBarDrawable searchBgDrawable;
   public SearchBarDrawable gDrawable;
   public Spinner voiceLogoSpinner;

   /**
    * Current selections, shared by every apply method. bgStyle 0–5 and logoStyle 0–6 follow the
    * button order in onCheckedChanged, voiceLogo indexes voiceLogoDrawables, and barColor is an
    * ARGB colour.
    */
   public int bgStyle;
   public int logoStyle;
   public int voiceLogo;
   public int barColor;

   /**
    * Filled in onCreate from resource arrays. logoResIds is indexed by logoStyle, and
    * voiceLogoDrawables holds one drawable per entry of voiceLogoResIds.
    */
   public int[] logoResIds;
   public int[] voiceLogoResIds;
   public Drawable[] voiceLogoDrawables;
   /**
    * This is the params object of previewGColor itself; applyLogo changes it in place and sets it
    * back.
    */
   public FrameLayout.LayoutParams mLayoutParams;

   @Override
   public final void setToolbarColor(int color) {
       // The requested colour is ignored; -1 is the int for opaque white, so the toolbar always
       // gets white.
       super.setToolbarColor(-1);
   }

   @Override
   public final int getContentType() {
       return 0;
   }

   /**
    * DrawableCompat.wrap may return a different object than it was given, so callers must use the
    * returned drawable, not the argument.
    */
   public static Drawable tintDrawable(int color, Drawable drawable) {
       drawable = DrawableCompat.wrap(drawable);
       drawable.setTint(color);
       return drawable;
   }

    /**
     * Picks the logo drawable for the monochrome styles and tints it grey. Styles 0, 2 and 4 are
     * skipped, as they are everywhere else in this class that tints. Style 6 uses the small logo
     * unless a date background (3 or 4) is active.
     */
    public final void applySearchLogo() {
        if (logoStyle != 0 && logoStyle != 2 && logoStyle != 4) {
            Drawable drawable;
            if (logoStyle != 6 || bgStyle == 3 || bgStyle == 4) {
                drawable = mSearchStyleActivity.getDrawable(logoResIds[logoStyle]);
            } else {
                drawable = mSearchStyleActivity.getDrawable(R.drawable.search_logo_small);
            }
            tintDrawable(0xFFBDBDBD, drawable);
        }
    }

   /**
    * Fills the two date lines of the date preview from today's date. Calendar.MONTH is zero-based
    * and indexes the month arrays directly, while DAY_OF_WEEK runs from 1 (Sunday) to 7, hence
    * week - 1. On a Sunday in March, month is 2 and the weekday index is 0. Style 3 uses full
    * names and formats; the other date style uses short ones.
    */
   public final void updateDate() {
      Calendar calendar = Calendar.getInstance();
      int year = calendar.get(Calendar.YEAR);
      int month = calendar.get(Calendar.MONTH);
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      int week = calendar.get(Calendar.DAY_OF_WEEK);
      String date;
      String year2;
      if (bgStyle == 3) {
         String[] weeks = getResources().getStringArray(R.array.weeks);
         String[] month2 = getResources().getStringArray(R.array.months);
         date = String.format(getResources().getString(R.string.month_and_day), month2[month], day);
         year2 = String.format(getResources().getString(R.string.week_and_year), weeks[week - 1], year);
      } else {
         String weeks[] = getResources().getStringArray(R.array.first_weeks);
         String[] shortMonths = getResources().getStringArray(R.array.short_months);
         date = String.format(getResources().getString(R.string.week_and_day), weeks[week - 1], day);
         year2 = String.format(getResources().getString(R.string.year_and_month), year, shortMonths[month]);
      }
      previewDay.setText(date);
      previewYear.setText(year2);
   }

   /**
    * Draws the bar-less preview for the given logo style. Monochrome logos and their outline box
    * are tinted with barColor. For styles 0, 2 and 4 the logo keeps its own colours and a separate
    * coloured box resource is used.
    */
   public final void applyNoBgStyle(int style) {
      Drawable drawable = mSearchStyleActivity.getDrawable(logoResIds[style]);
      Drawable voiceDrawable = voiceLogoDrawables[voiceLogo];
      if (style != 0 && style != 2 && style != 4) {
         previewNoBgLogo.setBackgroundDrawable(tintDrawable(barColor, drawable));
         Drawable boxDrawable = mSearchStyleActivity.getDrawable(R.drawable.search_no_bg_box);
         previewNoBgLogo.setBackgroundDrawable(tintDrawable(barColor, drawable));
         previewNoBgBox.setBackgroundDrawable(tintDrawable(barColor, boxDrawable));
      } else {
          Drawable boxDrawable = mSearchStyleActivity.getDrawable(R.drawable.search_no_bg_color_box);
          previewNoBgLogo.setBackgroundDrawable(drawable);
          previewNoBgBox.setBackgroundDrawable(boxDrawable);
      }

   }

   /**
    * Pushes bgStyle and barColor into whichever preview is active. Styles 3 and 4 go to gDrawable
    * and also refresh the date text, 5 is redrawn by applyNoBgStyle, and the rest use
    * searchBgDrawable. The fields are written before invalidateSelf so the redraw picks them up.
    */
   public final void applyBackground() {
      if (bgStyle != 3 && bgStyle != 4) {
         if (bgStyle == 5) {
            applyNoBgStyle(logoStyle);
         } else {
            searchBgDrawable.style = bgStyle;
            searchBgDrawable.color = barColor;
            searchBgDrawable.invalidateSelf();
            previewSearch.setBackgroundDrawable(searchBgDrawable);
         }
      } else {
         gDrawable.style = bgStyle;
         gDrawable.color = barColor;
         gDrawable.invalidateSelf();
         previewGColor.setBackgroundDrawable(gDrawable);
         updateDate();
      }

   }

   /**
    * Sets logoStyle and redraws the logo for the current background. An index at or beyond
    * logoResIds.length is ignored, which leaves logoStyle unchanged. gDrawable has its own
    * logoResIds array, hence the second bound check before each bitmap load.
    */
   public final void applyLogo(int index) {
      if (index < logoResIds.length) {
         logoStyle = index;
         if (bgStyle == 3) {
            // On the rectangle date background, logo styles 2 to 5 get a 100 dp wide box and the
            // others 80 dp; both are 50 dp high.
            if (logoStyle >= 2 && logoStyle <= 5) {
               mLayoutParams.width = DensityUtils.pxFromDp(100.0F, getResources().getDisplayMetrics());
            } else {
               mLayoutParams.width = DensityUtils.pxFromDp(80.0F, getResources().getDisplayMetrics());
            }

            mLayoutParams.height = DensityUtils.pxFromDp(50.0F, getResources().getDisplayMetrics());
            // Setting the same params object again is what makes the view lay itself out at the
            // new size.
            previewGColor.setLayoutParams(mLayoutParams);
            applySearchLogo();
            gDrawable.logoIndex = logoStyle;
            if (logoStyle < gDrawable.logoResIds.length) {
               gDrawable.logoBitmap = SearchBarDrawable.drawableToBitmap(gDrawable.context.getDrawable(gDrawable.logoResIds[logoStyle]));
            }
            gDrawable.invalidateSelf();
         } else if (bgStyle == 4) {
            // On the round date background the box stays 80 by 50 dp for every logo.
            mLayoutParams.height = DensityUtils.pxFromDp(50.0F, getResources().getDisplayMetrics());
            mLayoutParams.width = DensityUtils.pxFromDp(80.0F, getResources().getDisplayMetrics());
            previewGColor.setLayoutParams(mLayoutParams);
            applySearchLogo();
            if (logoStyle >= 2 && logoStyle <= 5) {
               // Wide logos are scaled down to fit the round background.
               gDrawable.logoIndex = logoStyle;
               if (logoStyle < gDrawable.logoResIds.length) {
                  Bitmap bitmap = SearchBarDrawable.drawableToBitmap(gDrawable.context.getDrawable(gDrawable.logoResIds[logoStyle]));
                  Matrix matrix = new Matrix();
                  // Scaling by 0.7 on both axes turns, for example, a 200 by 60 pixel logo into
                  // 140 by 42. The final true argument filters the bitmap while scaling.
                  matrix.postScale(0.7F, 0.7F);
                  gDrawable.logoBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
               }
               gDrawable.invalidateSelf();
            } else {
               gDrawable.logoIndex = logoStyle;
               if (logoStyle < gDrawable.logoResIds.length) {
                  gDrawable.logoBitmap = SearchBarDrawable.drawableToBitmap(gDrawable.context.getDrawable(gDrawable.logoResIds[logoStyle]));
               }
               gDrawable.invalidateSelf();
            }
         } else if (bgStyle == 5) {
            applyNoBgStyle(logoStyle);
         } else {
            applySearchLogo();
            // Style 6 shows the small logo on the plain bar instead of its own entry in
            // logoResIds.
            if (logoStyle == 6) {
               searchIcon.setBackgroundDrawable(mSearchStyleActivity.getDrawable(R.drawable.search_logo_small));
            } else {
               searchIcon.setBackgroundDrawable(mSearchStyleActivity.getDrawable(logoResIds[index]));
            }
         }

      }
   }

   /**
    * Sets the voice icon on both the plain preview and the bar-less preview; value 0 removes it.
    * For monochrome logo styles the grey variant three slots later is used, so voiceLogo 1 reads
    * voiceLogoDrawables[4]. That branch needs the array to hold at least i + 4 entries.
    */
   public final void applyVoiceIcon(int i) {
      if (i == 0) {
         searchVoice.setBackgroundDrawable(null);
         previewNoBgVoice.setBackgroundDrawable(null);
      } else {
         if (logoStyle != 0 && logoStyle != 2 && logoStyle != 4) {
            searchVoice.setBackgroundDrawable(tintDrawable(0xFFBDBDBD, voiceLogoDrawables[i + 3]));
            previewNoBgVoice.setBackgroundDrawable(tintDrawable(0xFFBDBDBD, voiceLogoDrawables[i + 3]));

         } else {
             searchVoice.setBackgroundDrawable(voiceLogoDrawables[i]);
             previewNoBgVoice.setBackgroundDrawable(voiceLogoDrawables[i]);
         }
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The theme and the content view are set before any findViewById call, which needs the
      // inflated layout.
      ThemeHelper.applyTheme(this);
      setContentView(R.layout.search_bar_style);
      BitmapUtils2.setLightSystemBars(getWindow().getDecorView(), true);
      mSearchStyleActivity = this;
      previewSearch = (RelativeLayout)findViewById(R.id.preview_search);
      searchIcon = (ImageView)findViewById(R.id.search_icon);
      searchVoice = (ImageView)findViewById(R.id.search_voice);
      previewSearchG = (FrameLayout)findViewById(R.id.preview_search_g);
      ImageView previewGLogo = (ImageView)findViewById(R.id.preview_g_logo);
      previewGColor = (FrameLayout)findViewById(R.id.preview_g_color);
      previewDay = (TextView)findViewById(R.id.preview_day);
      previewYear = (TextView)findViewById(R.id.preview_year);
      previewNoBg = (RelativeLayout)findViewById(R.id.preview_no_bg);
      previewNoBgLogo = (ImageView)findViewById(R.id.preview_no_bg_logo);
      previewNoBgVoice = (ImageView)findViewById(R.id.preview_no_bg_voice);
      previewNoBgBox = (ImageView)findViewById(R.id.preview_no_bg_box);
      searchBgGroup = (RadioGroup)findViewById(R.id.search_bg_group);
      searchBgGroup.setOnCheckedChangeListener(this);
      searchBgColorContent = (FrameLayout)findViewById(R.id.search_bg_color_content);
      searchBgColorContent.setOnClickListener(this);
      searchBgColor = (ImageView)findViewById(R.id.search_bg_color);
      searchLogoGroup = (RadioGroup)findViewById(R.id.search_logo_group);
      searchLogoGroup.setOnCheckedChangeListener(this);
      // Kept so applyLogo can resize previewGColor in place.
      mLayoutParams = (FrameLayout.LayoutParams)previewGColor.getLayoutParams();
      voiceLogoSpinner = (Spinner)findViewById(R.id.spinner);
      View topbarContainer = findViewById(R.id.setting_content);
      // Added only when the layout contains that view.
      if (topbarContainer != null) {
         contentViews.add(topbarContainer);
      }

      String[] voiceLogoNames;
      voiceLogoNames = getResources().getStringArray(R.array.voice_logos);
      ArrayAdapter<String> voiceLogoAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, voiceLogoNames);
      voiceLogoSpinner.setPopupBackgroundResource(R.drawable.spinner_background);
      voiceLogoSpinner.setAdapter(voiceLogoAdapter);
      voiceLogoSpinner.setOnItemSelectedListener(new SelectionDispatcher(this, voiceLogoNames));
      // getResourceId returns 0 for any entry that is not a resource reference.
      TypedArray typedArray = this.getResources().obtainTypedArray(R.array.pref_search_logo);
      int[] logos = new int[typedArray.length()];

      int i;
      for(i = 0; i < logos.length; ++i) {
         logos[i] = typedArray.getResourceId(i, 0);
      }

      logoResIds = logos;
      typedArray = getResources().obtainTypedArray(R.array.voice_logos_value);
      int[] vLogos = new int[typedArray.length()];

      for(i = 0; i < vLogos.length; ++i) {
         vLogos[i] = typedArray.getResourceId(i, 0);
      }

      voiceLogoResIds = vLogos;
      voiceLogoDrawables = new Drawable[vLogos.length];

      // Voice drawables are loaded once here and reused by applyNoBgStyle and applyVoiceIcon.
      for(i = 0; i < voiceLogoResIds.length; ++i) {
         voiceLogoDrawables[i] = getDrawable(voiceLogoResIds[i]);
      }

      // Stored choices with their defaults: background 1, the default bar colour resource, logo 0
      // and voice icon 1.
      bgStyle = FileUtils.getInt(this, 1, "ui_desktop_search_bar_background");
      barColor = FileUtils.getInt(this, getResources().getColor(R.color.search_bar_default_color), "ui_desktop_search_bar_color");
      logoStyle = FileUtils.getInt(this, 0, "ui_desktop_search_bar_logo");
      voiceLogo = FileUtils.getInt(this, 1, "ui_desktop_search_bar_voice_logo");
      voiceLogoSpinner.setSelection(voiceLogo);
      searchBgDrawable = new SearchBarDrawable(this, bgStyle, barColor, logoStyle);
      gDrawable = new SearchBarDrawable(this, bgStyle, barColor, logoStyle);
      i = 0;
      RadioGroup logoGroup = searchLogoGroup;
      // Maps logoStyle to its radio button. A value outside 0–6 leaves i at 0, which matches no
      // generated view id. Case 6 falls into default, which only breaks.
      switch(logoStyle) {
      case 0:
         i = R.id.search_color_g_logo;
         break;
      case 1:
         i = R.id.search_g_logo;
         break;
      case 2:
         i = R.id.search_color_google_logo;
         break;
      case 3:
         i = R.id.search_google_logo;
         break;
      case 4:
         i = R.id.search_color_italic_google_logo;
         break;
      case 5:
         i = R.id.search_italic_google_logo;
         break;
      case 6:
         i = R.id.search_logo;
      default:
         break;
      }

      // The listener is already attached, so a check that changes the selection runs
      // onCheckedChanged, which applies the logo and the voice icon.
      logoGroup.check(i);
      RadioGroup bgGroup = searchBgGroup;
      i = 0;
      switch(bgStyle) {
      case 0:
         i = R.id.search_rectangle_bg;
         break;
      case 1:
         i = R.id.search_round_bg;
         break;
      case 2:
         i = R.id.search_rectangular_box_bg;
         break;
      case 3:
         i = R.id.search_rectangle_g_bg;
         break;
      case 4:
         i = R.id.search_round_g_bg;
         break;
      case 5:
         i = R.id.search_no_bg;
         break;
      default:
         break;
      }

      // For the background group, the callback fired by a changed check is what decides which
      // preview layout is visible.
      bgGroup.check(i);
      searchBgColor.setImageDrawable(new ColorCircleDrawable(getResources(), barColor, 1));
      // These calls are made directly as well, so the preview is drawn even when a check left the
      // selection unchanged and fired no callback.
      applyLogo(logoStyle);
      applyVoiceIcon(voiceLogo);
      applyBackground();
      updateDate();

   }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home ends the screen, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Runs on every pause, so the background, colour and logo are stored however the screen is
        // left. After that, a broadcast with action search_style_action is sent.
        PreferenceHelper.getInstance(this).putInt(bgStyle, PreferenceHelper.getPrefsName(this), "ui_desktop_search_bar_background");
        PreferenceHelper.getInstance(this).putInt(barColor, PreferenceHelper.getPrefsName(this), "ui_desktop_search_bar_color");
        PreferenceHelper.getInstance(this).putInt(logoStyle, PreferenceHelper.getPrefsName(this), "ui_desktop_search_bar_logo");
        final Intent intent = new Intent();
        intent.setAction("search_style_action");
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        super.onPause();
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
       // A checked id that matches no known button leaves bgStyle or logoStyle at its previous
       // value.
       int groupId = radioGroup.getId();
       if (groupId == R.id.search_bg_group) {
          if (checkedId == R.id.search_rectangle_bg) {
             bgStyle = 0;
          } else if (checkedId == R.id.search_round_bg) {
             bgStyle = 1;
          } else if (checkedId == R.id.search_rectangular_box_bg) {
             bgStyle = 2;
          } else if (checkedId == R.id.search_rectangle_g_bg) {
             bgStyle = 3;
          } else if (checkedId == R.id.search_round_g_bg) {
             bgStyle = 4;
          } else if (checkedId == R.id.search_no_bg) {
             bgStyle = 5;
          }

          // Exactly one of the three preview layouts is shown: the date preview for 3 and 4, the
          // bar-less one for 5, and the plain bar otherwise.
          if (bgStyle != 3 && bgStyle != 4) {
             if (bgStyle == 5) {
                previewSearch.setVisibility(View.GONE);
                previewSearchG.setVisibility(View.GONE);
                previewNoBg.setVisibility(View.VISIBLE);
             } else {
                previewSearch.setVisibility(View.VISIBLE);
                previewSearchG.setVisibility(View.GONE);
                previewNoBg.setVisibility(View.GONE);
             }
          } else {
             previewNoBg.setVisibility(View.GONE);
             previewSearch.setVisibility(View.GONE);
             previewSearchG.setVisibility(View.VISIBLE);
          }

          // applyLogo runs before applyBackground because the logo box size and the drawable used
          // depend on the newly chosen background.
          applyLogo(logoStyle);
          applyBackground();
       } else if (groupId == R.id.search_logo_group) {
          if (checkedId == R.id.search_color_g_logo) {
             logoStyle = 0;
          } else if (checkedId == R.id.search_g_logo) {
             logoStyle = 1;
          } else if (checkedId == R.id.search_color_google_logo) {
             logoStyle = 2;
          } else if (checkedId == R.id.search_google_logo) {
             logoStyle = 3;
          } else if (checkedId == R.id.search_color_italic_google_logo) {
             logoStyle = 4;
          } else if (checkedId == R.id.search_italic_google_logo) {
             logoStyle = 5;
          } else if (checkedId == R.id.search_logo) {
             logoStyle = 6;
          }

          // The voice icon is redrawn too, since its grey or coloured variant follows logoStyle.
          applyLogo(logoStyle);
          applyVoiceIcon(voiceLogo);
       }

   }

    @Override
    public void onClick(View view) {
        // Opens a colour picker seeded with the stored bar colour, with transparency enabled and
        // four columns of preset colours. The chosen colour goes to the preference, whose change
        // listener is a PreferenceChangeHandler given this activity.
        if (view.getId() == R.id.search_bg_color_content) {
            final ColorPickerPreference preference = new ColorPickerPreference(this, null);
            preference.setKey("ui_desktop_search_bar_color");
            preference.alphaSliderEnabled = true;
            preference.setColorValue(FileUtils.getInt(this, getResources().getInteger(R.color.hotseat_bg), "ui_desktop_search_bar_color"));
            final ColorPickerDialog dialog = new ColorPickerDialog();
            final Bundle args = new Bundle();
            args.putInt("title_id", R.string.dialog_color_picker);
            args.putInt("columns", 4);
            args.putInt("size", 0);
            dialog.setArguments(args);
            dialog.showTransparency = preference.alphaSliderEnabled;
            dialog.setColors(ColorPickerDialog.PRESET_COLORS, preference.colorValue);
            // The preference was built with this activity as its context, so the cast to Activity
            // holds.
            dialog.show(((Activity) preference.getContext()).getFragmentManager(), "colordialog_" + preference.getKey());
            dialog.colorListener = preference;
            preference.setOnPreferenceChangeListener(new PreferenceChangeHandler(4, this));
        }
    }
}
