/*
 * Draws a notification badge near a corner of an icon's bounds, as a plain dot, a count pill, or a
 * pill holding a small icon. The Context constructor sizes everything from the icon size and reads
 * the dot-only preference into a static flag that every instance shares. draw then reads the
 * position and size preferences on each call. It builds one pill bitmap per digit count and keeps
 * it in a SparseArray, and it builds each badge's icon shader once and stores it on its BadgeInfo.
 * The no-argument constructor and addCount instead wrap a MediaCodec.CryptoInfo and add up its
 * clear-data byte count.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseArray;

import launcher.novel.launcher.app.v2.R;

/**
 * Class which deals with rendering a badge on an icon.
 */
public final class BadgeRenderer {

    /**
     * Typed as Object, but the Context constructor puts an anti-aliased Paint for the count digits
     * here; the no-argument constructor leaves it null.
     */
    public Object textPaint;

    /**
     * Holds a filtering Paint for the pill bitmaps under the Context constructor and a
     * MediaCodec.CryptoInfo under the no-argument one; draw and addCount each cast it to the type
     * their constructor set.
     */
    public final Object bitmapPaint;
    public int badgeSize;
    public int badgeSpacing;
    public int badgeInset;

    /**
     * Under the Context constructor both hold BadgeSlot objects; under the no-argument constructor
     * largeBadge starts null and addCount reuses it as a one-element counter.
     */
    public Object largeBadge;
    public Object smallBadge;

    public int textHeight;

    public Object context;

    /**
     * Either a SparseArray of pill bitmaps keyed by digit count, or, under the no-argument
     * constructor, a holder around the CryptoInfo on API 24 and later and null below that.
     */
    public final Object cache;

    /**
     * Static, so the latest Context constructor call sets it for every instance; it is true unless
     * pref_badge_only_dots holds a value other than badge_dots.
     */
    public static boolean dotStyle = true;

    public BadgeRenderer() {
        bitmapPaint = new MediaCodec.CryptoInfo();
        cache = Build.VERSION.SDK_INT >= 24 ? new CryptoInfoHolder((MediaCodec.CryptoInfo) bitmapPaint) : null;
    }
    public BadgeRenderer(Context context, int iconSize) {
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.context = context;

        Resources res = context.getResources();
        // Sizes scale with the icon: for iconSize 100 this gives badgeSize 38, badgeSpacing 12 and
        // badgeInset 2 after truncation, and a text size of 23 just below.
        badgeSize = (int) (iconSize * 0.38f);
        badgeSpacing = (int) (iconSize * 0.12f);
        badgeInset = (int) (iconSize * 0.02f);

        Paint mTextPaint = (Paint) textPaint;
        mTextPaint.setTextSize(0.23f * iconSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        smallBadge = new BadgeSlot(this, res.getDimensionPixelSize(R.dimen.badge_small_padding));
        largeBadge = new BadgeSlot(this, res.getDimensionPixelSize(R.dimen.badge_large_padding));

        // Measures the glyph 0 once, so draw can centre any count vertically by putting the
        // baseline at half this height.
        Rect mRect = new Rect();
        mTextPaint.getTextBounds("0", 0, 1, mRect);
        textHeight = mRect.height();

        cache = new SparseArray<>(3);

        dotStyle = TextUtils.equals("badge_dots", PreferenceManager.getDefaultSharedPreferences(context).getString("pref_badge_only_dots", "badge_dots"));
    }

    public void draw(
        Canvas paramCanvas,
        BadgeStyle style,
        BadgeInfo badgeInfo,
        Rect rect,
        float paramFloat,
        Point paramPoint) {

        int badgePadding = badgeInset;
        SparseArray sparseArray = (SparseArray) cache;

        Context context = (Context) this.context;
        Paint badgePaint = (Paint) bitmapPaint;

        int badgeSize = this.badgeSize;

        BadgeBubble bgrnd;

        Paint textPaint = (Paint) this.textPaint;
        textPaint.setColor(style.limit);

        BadgeSlot slot = (badgeInfo != null && badgeInfo.iconSource != null && badgeInfo.iconSource.small) ? (BadgeSlot) (smallBadge) : (BadgeSlot) (largeBadge);

        BitmapShader shader = null;
        if (badgeInfo != null && badgeInfo.iconSource != null) {
            BadgeIconSource badgeInfoSource = badgeInfo.iconSource;
            // The icon shader is rendered once per BadgeInfo and kept on it, so later draws skip
            // making the bitmap; newDrawable gives a separate instance, so setBounds does not
            // resize the shared icon.
            if (badgeInfo.shader == null) {
                Drawable drawable = badgeInfoSource.getIcon(context, style.position).getConstantState().newDrawable();
                // The icon fills the badge square minus the slot padding on each side: badgeSize
                // 38 with padding 4 gives a 30-pixel icon placed 4 pixels in.
                int dim = (badgeSize - slot.padding * 2);
                drawable.setBounds(0, 0, dim, dim);
                Bitmap staticLayout = Bitmap.createBitmap(badgeSize, badgeSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(staticLayout);
                canvas.translate(slot.padding, slot.padding);
                drawable.draw(canvas);

                // Create a shader.
                BitmapShader shader2 = new BitmapShader(staticLayout, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                badgeInfo.shader = shader2;
            }
            shader = badgeInfo.shader;
        }

        // A null badgeInfo counts as the string 0, so its width and cache entry match those of a
        // one-digit count.
        final String countStr = (badgeInfo == null) ? "0" : String.valueOf(badgeInfo.getCount());
        final int count = countStr.length();

        // Each digit after the first widens the pill by badgeSpacing: for 123 with badgeSize 38
        // the width is 38 + 2*12 = 62, and dot style keeps it square.
        final int width = (dotStyle ? badgeSize : badgeSize + ((count - 1) * badgeSpacing));

        // Try to use a cached copy
        Bitmap mBitmap = (Bitmap) sparseArray.get(count);
        // Try to make a new one
        if (mBitmap == null) {
            bgrnd = new BadgeBubble();
            float badgeSize2 = badgeSize * 1.0f;
            bgrnd.shadowOffset = badgeSize2 / 32;
            bgrnd.shadowBlur = badgeSize2 / 16;
            bgrnd.radius = badgeSize / 2f;
            // The bitmap must hold the pill plus its shadow: with width 62 and badgeSize 38,
            // shadowOffset 1.1875 and blur 2.375 give outset max(32, 23) = 32, so the bitmap is
            // 64x64 and the pill sits at (1, 13) with its centre on the bitmap centre.
            int outset = Math.max(Math.round(width / 2f + bgrnd.shadowOffset),
                    Math.round(bgrnd.radius + bgrnd.shadowOffset + bgrnd.shadowBlur));
            bgrnd.bounds.set(0, 0, width, badgeSize);
            bgrnd.bounds.offsetTo(outset - width / 2f, outset - bgrnd.radius);
            mBitmap = Bitmap.createBitmap(2 * outset, (int) (2 * outset), Bitmap.Config.ARGB_8888);

            // And now draw on the bitmap.
            bgrnd.draw(new Canvas(mBitmap));

            // Cache it
            sparseArray.put(count, mBitmap);
        }

        paramCanvas.save();
        // Draw the badge mBitmap, with or without count.
        // Compute badge center coordinates.
        int cX, cY;
        // The position preference picks a corner of rect: 0 is top-left, 1 (the default)
        // top-right, 2 bottom-left and 3 bottom-right; any other value keeps the top-right values
        // set below.
        int position = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_badge_position", 1);
        int quadrant = position;

        boolean rightward = true;
        boolean downward = true;

        // These defaults put the centre where the pill's right edge meets rect.right and its top
        // edge meets rect.top.
        cX = rect.right - (width / 2);
        cY = rect.top + (badgeSize / 2);

        switch (quadrant) {
            case 0:
                rightward = false;
                downward = true;
                cX = rect.left + (badgeSize / 2);
                break;

            case 2:
                rightward = false;
                downward = false;
                cX = rect.left + (badgeSize / 2);
                cY = rect.bottom - (badgeSize / 2);
                break;

            case 3:
                rightward = true;
                downward = false;
                cY = rect.bottom - (badgeSize / 2);
                break;

            case 1:
                break;
        }

        // Dot style forces the dot; otherwise a non-zero count takes priority over the icon, and
        // the dot is used when neither applies.
        final boolean drawContent = !dotStyle && badgeInfo != null && badgeInfo.getCount() != 0;
        final boolean drawIcon = !dotStyle && shader != null;
        final boolean drawDot = !drawContent && !drawIcon;

        int badgeScale = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_badge_size", 1);

        // Only the plain dot is scaled by the size preference.
        if (drawDot) {
            // Size preference 0 scales the dot by 0.5, 2 scales it by 0.75, and 1 or any other
            // value by 0.6, each multiplied into the caller's scale.
            switch (badgeScale) {
                case 0:
                    paramFloat = paramFloat * 0.5f;
                    break;
                case 2:
                    paramFloat = paramFloat * 0.75f;
                    break;
                default:
                    paramFloat = paramFloat * 0.6f;
                    break;
            }
        }

        // Moves the centre outward toward its corner by badgeInset, capped on each axis by
        // paramPoint; for the top-right default, x grows and y shrinks.
        paramCanvas.translate(rightward ? cX + Math.min(badgePadding, paramPoint.x) :
                cX - Math.min(badgePadding, paramPoint.x), downward ? cY - Math.min(badgePadding, paramPoint.y) :
                cY + Math.min(badgePadding, paramPoint.y));
        paramCanvas.scale(paramFloat, paramFloat);

        // This content filter stays set for the icon case; the count and dot cases replace it with
        // extra.
        badgePaint.setColorFilter((ColorMatrixColorFilter) style.content);

        // The pill bitmap is square, so its height alone centres it on both axes at the translated
        // origin.
        int hW = mBitmap.getHeight();
        if (!drawDot && badgeInfo != null) {
            badgeInfo.entries.size();
        }

        if (drawContent) {
            badgePaint.setColorFilter((ColorMatrixColorFilter) style.extra);
            paramCanvas.drawBitmap(mBitmap, -hW / 2, -hW / 2, badgePaint);
            // With centre alignment, x 0 centres the digits horizontally, and a baseline at
            // textHeight/2 centres them vertically.
            paramCanvas.drawText(countStr, 0, this.textHeight / 2, textPaint);

        } else if (drawIcon) {
            paramCanvas.drawBitmap(mBitmap, -hW / 2, -hW / 2, badgePaint);

            // The shader is attached only for this draw and removed afterwards, because every
            // badge that uses this slot shares the slot's paint.
            Paint slotPaint = (Paint) slot.paint;
            slotPaint.setShader(shader);

            Bitmap staticLayout = (Bitmap) slot.bitmap;
            int iSize = ((BadgeRenderer) slot.renderer).badgeSize;

            float f = -iSize / 2;
            paramCanvas.drawBitmap(staticLayout, f, f, slotPaint);
            slotPaint.setShader(null);

        } else if (drawDot) {
            badgePaint.setColorFilter((ColorMatrixColorFilter) style.extra);
            paramCanvas.drawBitmap(mBitmap, -hW / 2, -hW / 2, badgePaint);
        }

        paramCanvas.restore();
    }

    /**
     * Adds the given number of clear bytes to the crypto info.
     */
    public void addCount(int value) {
        // A zero adds nothing and does not create the counter.
        if (value == 0) {
            return;
        }
        // Expects the no-argument constructor: the first non-zero call creates a one-element
        // array, keeps it in largeBadge and assigns it to the CryptoInfo as numBytesOfClearData,
        // so later additions show up there directly.
        if (this.largeBadge == null) {
            int[] arrIb = new int[1];
            this.largeBadge = arrIb;
            ((MediaCodec.CryptoInfo) bitmapPaint).numBytesOfClearData = ((int[]) largeBadge);
        }

        int[] arrX = (int[]) (this.largeBadge);
        arrX[0] += value;
    }
}
