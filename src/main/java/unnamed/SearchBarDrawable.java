package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import launcher.novel.launcher.app.v2.R;

/**
 * Background of the desktop search bar for a bar style: 0 rectangle, 1 round, 2 rectangular box
 * (square corners with a border), 3 and 4 the logo box shown beside the date (rounded rectangle or
 * circle, with the logo drawn inside), 5 no background. The fields may be changed and the drawable
 * redrawn with {@link #invalidateSelf()}.
 */
public class SearchBarDrawable extends Drawable {
    public final Context context;
    public int style;
    public int color;
    public int logoIndex;
    /** The logos of pref_search_logo, indexed by logo style. */
    public final int[] logoResIds;
    /** The logo drawn inside styles 3 and 4. */
    public Bitmap logoBitmap;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    public SearchBarDrawable(Context context, int style, int color, int logoIndex) {
        this.context = context;
        this.style = style;
        this.color = color;
        this.logoIndex = logoIndex;
        this.density = context.getResources().getDisplayMetrics().density;
        TypedArray logos = context.getResources().obtainTypedArray(R.array.pref_search_logo);
        int[] ids = new int[logos.length()];
        for (int i = 0; i < ids.length; i++) {
            // An entry that is not a resource gives id 0.
            ids[i] = logos.getResourceId(i, 0);
        }
        // The TypedArray must not be used after recycle, so the ids are copied out first.
        logos.recycle();
        this.logoResIds = ids;
        // An index outside the array leaves logoBitmap null, and then no logo is drawn.
        if (logoIndex >= 0 && logoIndex < ids.length) {
            Bitmap logo = drawableToBitmap(context.getDrawable(ids[logoIndex]));
            // The round box is small: the wide word logos (2 to 5) are drawn at 70 percent.
            if (style == 4 && logoIndex >= 2 && logoIndex <= 5 && logo != null) {
                Matrix matrix = new Matrix();
                matrix.postScale(0.7f, 0.7f);
                // Filtered scale: a 200 x 80 px logo becomes 140 x 56.
                logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, true);
            }
            // The logo is loaded only here. Changing style or logoIndex later does not reload it.
            this.logoBitmap = logo;
        }
    }

    /**
     * Draws the drawable at its intrinsic size (1 x 1 px when it has none) into a new bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // Returned as is, so the bitmap is shared with the drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, which becomes 1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Empty bounds or style 5 draw nothing.
        if (bounds.isEmpty() || style == 5) {
            return;
        }
        rect.set(bounds);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        switch (style) {
            case 0:
                // Corners are 4 dp, which is 8 px at density 2.
                canvas.drawRoundRect(rect, 4 * density, 4 * density, paint);
                break;
            case 1:
                // A radius of half the height gives fully round ends.
                canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint);
                break;
            case 2: {
                canvas.drawRect(rect, paint);
                // Each channel is cut to 3/4, so a white bar gets a border of 0xBF (255 * 3 / 4).
                // A fully transparent colour gets an opaque border.
                float stroke = 2 * density;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stroke);
                // The border is a darker shade of the bar colour, so it shows on a light bar.
                paint.setColor(Color.argb(Color.alpha(color) == 0 ? 0xFF : Color.alpha(color),
                        Color.red(color) * 3 / 4, Color.green(color) * 3 / 4, Color.blue(color) * 3 / 4));
                // The stroke is centred on the rectangle, so insetting by half of it keeps the
                // border inside the bounds: 4 px wide at density 2, inset by 2.
                rect.inset(stroke / 2, stroke / 2);
                canvas.drawRect(rect, paint);
                break;
            }
            case 3:
                canvas.drawRoundRect(rect, 8 * density, 8 * density, paint);
                drawLogo(canvas, bounds);
                break;
            case 4: {
                // The circle fits the shorter side and is centred in the bounds.
                float radius = Math.min(rect.width(), rect.height()) / 2;
                canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paint);
                drawLogo(canvas, bounds);
                break;
            }
            default:
                break;
        }
    }

    private void drawLogo(Canvas canvas, Rect bounds) {
        if (logoBitmap == null) {
            return;
        }
        // The logo is centred at its own pixel size and is not scaled to the bounds.
        float left = bounds.exactCenterX() - logoBitmap.getWidth() / 2f;
        float top = bounds.exactCenterY() - logoBitmap.getHeight() / 2f;
        canvas.drawBitmap(logoBitmap, left, top, bitmapPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        bitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
