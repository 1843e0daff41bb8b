/*
 * Draws a vertical, scrollable index strip of single-character entries and scrolls the
 * ChooseActivity list to the section under the finger. The strip starts with a locale alphabet,
 * which ChooseActivity replaces with its own section string, where "1" is drawn as an icon rather
 * than text. onSizeChanged spreads the entries over the available height, onDraw lays them out
 * shifted by scrollOffset, and onTouchEvent drags scrollOffset within its bounds and maps the
 * touch to an entry. That entry is looked up in chooseActivity.letterIndexMap, so touches move no
 * list until chooseActivity is set.
 */
package com.welrovan.extra.chose.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.extra.chose.ChooseActivity;

import java.util.Locale;

import launcher.novel.launcher.app.v2.R;

import unnamed.Styleables;
import unnamed.ThemeUtils;
import unnamed.ComponentFilter;

public class RulerView extends View {
   /**
    * One character per entry; drawing, spacing and touch mapping all index this string character
    * by character.
    */
   public String letters;
   public final Bitmap topSelectedIcon;
   public final Paint paint;
   /**
    * Vertical shift of the strip in pixels, kept between availableHeight − contentLength and 0 by
    * onTouchEvent.
    */
   public float scrollOffset = 0.0F;
   public float touchDownY = 0.0F;
   public float touchY = 0.0F;
   public float itemSpacing = 0.0F;
   /**
    * Total height of the entries; raised to availableHeight when they fit, so the strip can only
    * scroll when they overflow.
    */
   public float contentLength;
   public float availableHeight;
   public ChooseActivity chooseActivity;
   /**
    * Inclusive range of entries drawn at full alpha; -1 to -1 highlights nothing.
    */
   public int highlightStart = -1;
   public int highlightEnd = -1;
   public float textSize;
   public final PaintFlagsDrawFilter drawFilter;
   public final PorterDuffColorFilter selectedColorFilter;
   public final PorterDuffColorFilter dimmedColorFilter;

   public RulerView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_top_selected);
      // Clears Paint.DITHER_FLAG (4) and sets Paint.FILTER_BITMAP_FLAG (2) while the scaled icon
      // is drawn.
      this.drawFilter = new PaintFlagsDrawFilter(4, 2);
      this.topSelectedIcon = bitmap;
      // Korean and Russian default locales get their own alphabets; every other language gets A–Z.
      String language = Locale.getDefault().getLanguage();
      Locale korea = Locale.KOREA;
      String korean = korea.getLanguage();
      if (language.equals(korean)) {
         this.letters = "@#ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";
      } else if (language.equals("ru")) {
         this.letters = "@#АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ";
      } else {
         this.letters = "@#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
      }

      TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.ATTRS, defStyleAttr, 0);
      int defaultColor = ComponentFilter.getAttrColor(context, R.attr.colorOnSurface);
      // Text color comes from attribute index 3, defaulting to the theme's colorOnSurface. The
      // size read from index 0 is overwritten by the ruler_font_size dimension right after.
      int color = typedArray.getColor(3, defaultColor);
      this.textSize = (float)typedArray.getDimensionPixelSize(0, 20);
      float dimension = context.getResources().getDimension(R.dimen.ruler_font_size);
      this.textSize = dimension;
      Log.i("测试", "defaultColor " + Integer.toHexString(color) + " " + dimension);
      typedArray.recycle();
      this.paint = new Paint();
      this.paint.setAntiAlias(true);
      this.paint.setColor(color);
      this.paint.setTextAlign(Paint.Align.CENTER);
      this.paint.setAlpha(100);
      this.selectedColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
      // Same color at alpha 100, tinting the icon when it is not highlighted so it matches the
      // alpha-100 text.
      this.dimmedColorFilter = new PorterDuffColorFilter(Color.argb(100, Color.red(color), Color.green(color), Color.blue(color)), PorterDuff.Mode.SRC_IN);
      // Provisional value; onSizeChanged recomputes it once the view has a height.
      this.contentLength = (float)this.letters.length() * this.textSize;
      this.paint.setTextSize(this.textSize);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // Horizontal center; the CENTER text alignment set in the constructor centers each character
      // on it.
      float x = (float)(this.getWidth() >> 1);
      int paddingTop = this.getPaddingTop();
      int left = 0;
      int right = this.getWidth();
      int bottom = this.getHeight() - this.getPaddingBottom();
      canvas.save();
      canvas.clipRect(left, paddingTop, right, bottom);
      canvas.translate(0.0F, this.scrollOffset);
      // The first baseline sits one ascent below the top padding, so the first character's top
      // meets the padding.
      float y = -this.paint.ascent() + (float)paddingTop;

      for(int i = 0; i < this.letters.length(); ++i) {
         String letter = this.letters.substring(i, i + 1);
         if ("1".equals(letter)) {
            float scaleFactor = 0.8F;
            float pivotX = (float)(this.getWidth() / 2);
            // The 0.8 scale shrinks the icon and is undone by restoring the save taken just
            // before it, so the clip and translate stay for any entries after the icon.
            int iconSaveCount = canvas.save();
            canvas.scale(scaleFactor, scaleFactor, pivotX, 0.0F);
            DrawFilter savedFilter = canvas.getDrawFilter();
            canvas.setDrawFilter(this.drawFilter);
            // Highlighted entries are drawn at alpha 255 and the paint goes back to alpha 100 and
            // no filter, so later entries are unaffected.
            if (i >= this.highlightStart && i <= this.highlightEnd) {
               this.paint.setColorFilter(this.selectedColorFilter);
               this.paint.setAlpha(255);
               canvas.drawBitmap(this.topSelectedIcon, (float)((this.getWidth() - this.topSelectedIcon.getWidth()) / 2), y - (float)(this.topSelectedIcon.getHeight() / 2), this.paint);
               this.paint.setAlpha(100);
               this.paint.setColorFilter(null);
            } else {
               this.paint.setColorFilter(this.dimmedColorFilter);
               canvas.drawBitmap(this.topSelectedIcon, (float)((this.getWidth() - this.topSelectedIcon.getWidth()) / 2), y - (float)(this.topSelectedIcon.getHeight() / 2), this.paint);
               this.paint.setColorFilter(null);
            }

            canvas.setDrawFilter(savedFilter);
            canvas.restoreToCount(iconSaveCount);
            // The icon entry advances by the bitmap's height instead of textSize.
            y += this.itemSpacing + (float)this.topSelectedIcon.getHeight();
         } else {
            if (i >= this.highlightStart && i <= this.highlightEnd) {
               this.paint.setAlpha(255);
               canvas.drawText(letter, x, y, this.paint);
               this.paint.setAlpha(100);
            } else {
               canvas.drawText(letter, x, y, this.paint);
            }

            y += this.itemSpacing + this.textSize;
         }
      }

   }

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      this.availableHeight = (float)(this.getHeight() - this.getPaddingTop() - this.getPaddingBottom());
      this.contentLength = (float)this.letters.length() * this.textSize;
      if (this.contentLength < this.availableHeight && this.letters.length() > 0) {
         this.itemSpacing = (this.availableHeight - this.contentLength) / (float)this.letters.length();
         this.contentLength = this.availableHeight;
      } else {
         this.itemSpacing = 0.0F;
      }

      this.invalidate();
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // A disabled ruler still consumes the event but neither scrolls nor jumps.
      if (!this.isEnabled()) {
         return true;
      } else {
         this.invalidate();
         switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
               this.touchDownY = event.getY();
               this.touchY = event.getY();
               super.setPressed(true);
               break;
            case MotionEvent.ACTION_MOVE:
               this.touchY = event.getY();
               super.setPressed(true);
               break;
            // UP and CANCEL return before the scroll and lookup below; any other unlisted action
            // resets the touch positions and the pressed state.
            case MotionEvent.ACTION_UP:
               return true;
            case MotionEvent.ACTION_CANCEL:
               return true;
            default:
               this.touchDownY = 0.0F;
               this.touchY = 0.0F;
               super.setPressed(false);
               return true;
         }

         // touchY − touchDownY is the drag since the previous event; touchDownY then advances to
         // touchY so each MOVE applies only its own step.
         float offset = this.touchY - this.touchDownY;
         this.scrollOffset -= offset;
         this.touchDownY = this.touchY;
         // Clamp example: contentLength 800 and availableHeight 600 keep the offset within
         // −200..0, so a drag past either end stops there.
         if (this.scrollOffset > 0.0F) {
            this.scrollOffset = 0.0F;
         } else if (this.scrollOffset < this.availableHeight - this.contentLength) {
            this.scrollOffset = this.availableHeight - this.contentLength;
         }

         float touchPosition = event.getY() - (float)this.getPaddingTop();
         // The touch is clamped to the content area, so dragging above or below the strip keeps
         // choosing its first or last visible entry.
         if (touchPosition <= 0.0F) {
            touchPosition = 0.0F;
         } else if (touchPosition >= this.availableHeight) {
            touchPosition = this.availableHeight;
         }

         // Example: 95 px below the padding with scrollOffset −30, textSize 20 and itemSpacing 10
         // gives (95 + 30) / 30 = 4.16, so entry 4.
         int index = (int)((touchPosition - this.scrollOffset) / (this.textSize + this.itemSpacing));
         if (index < 0) {
            index = 0;
         } else if (index >= this.letters.length()) {
            index = this.letters.length() - 1;
         }

         ChooseActivity activity = this.chooseActivity;
         if (activity != null) {
            String letter;
            // After the clamping above, the empty-string fallback is reached only when letters is
            // empty and index is −1.
            if (index >= 0 && index + 1 <= this.letters.length()) {
               letter = this.letters.substring(index, index + 1);
            } else {
               letter = "";
            }

            // An entry with no key in the map leaves the list where it is.
            Integer firstPosition = (Integer)activity.letterIndexMap.get(letter);
            if (firstPosition != null && activity.getRecyclerView().getLayoutManager() != null) {
               // Puts the section's first app at the top of the list; the cast relies on
               // ChooseActivity having installed a LinearLayoutManager.
               RecyclerView.LayoutManager layoutManager = activity.getRecyclerView().getLayoutManager();
               ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(firstPosition, 0);
            }
         }

         return true;
      }
   }

}
