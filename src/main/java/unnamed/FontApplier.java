/*
 * Reads a text appearance style into fields once, then applies typeface, size, letter spacing,
 * color and shadow to a TextPaint. applyToPaint drives the flow. updateDrawState uses the style's
 * font resource when ColorResolver can supply it right away. Otherwise it uses a family fallback
 * while fetchFont requests the font with a callback. applyTypeface then fakes whatever bold or
 * italic the chosen typeface lacks. typeface and fontResolved are shared mutable state: once
 * fontResolved is set, loadTypeface returns the cached typeface and fetchFont reports it without
 * resolving again.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

/**
 * Applies a text appearance to a TextPaint.
 */
public final class FontApplier {
    public Typeface typeface;
    public boolean fontResolved;

    public final int fontFamily;
    public final int textStyle;
    public final int fontId;
    public final String fontFamilyName;
    public final float shadowRadius;
    public final float shadowDx;
    public final float shadowDy;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public float textSize;
    public ColorStateList textColor;
    public final ColorStateList shadowColor;

    public FontApplier(Context context, int resId) {
        this.fontResolved = false;

        // Attribute indexes below are positions in StyleableAttrs.TEXT_APPEARANCE; this array is
        // recycled before the letter-spacing array is obtained.
        TypedArray a = context.obtainStyledAttributes(resId, StyleableAttrs.TEXT_APPEARANCE);

        this.textSize = a.getDimension(0, 0f);
        this.textColor = ColorStateHelper.getColorStateList(context, a, 3);
        ColorStateHelper.getColorStateList(context, a, 4);
        ColorStateHelper.getColorStateList(context, a, 5);
        this.textStyle = a.getInt(2, 0);
        // fontFamily defaults to 1, which resolveTypeface maps to sans-serif.
        this.fontFamily = a.getInt(1, 1);
        // Prefers the font at index 12 and falls back to index 10 when 12 has no value; fontId and
        // fontFamilyName both read the chosen index.
        int fontAttr = 12;
        if (!a.hasValue(12)) {
            fontAttr = 10;
        }
        this.fontId = a.getResourceId(fontAttr, 0);
        this.fontFamilyName = a.getString(fontAttr);
        a.getBoolean(14, false);
        this.shadowColor = ColorStateHelper.getColorStateList(context, a, 6);
        this.shadowDx = a.getFloat(7, 0f);
        this.shadowDy = a.getFloat(8, 0f);
        this.shadowRadius = a.getFloat(9, 0f);
        a.recycle();

        TypedArray ls = context.obtainStyledAttributes(resId, StyleableAttrs.LETTER_SPACING);
        // hasLetterSpacing lets applyTypeface leave the paint's spacing untouched when the style
        // does not set it.
        this.hasLetterSpacing = ls.hasValue(0);
        this.letterSpacing = ls.getFloat(0, 0f);
        ls.recycle();
    }

    /**
     * Fills typeface only while it is still null. It tries fontFamilyName with textStyle first,
     * then the generic family picked by fontFamily (1 sans-serif, 2 serif, 3 monospace, anything
     * else default), restyled with textStyle.
     */
    public final void resolveTypeface() {
        if (typeface == null && fontFamilyName != null) {
            Typeface created = Typeface.create(fontFamilyName, textStyle);
            typeface = created;
        }
        if (typeface == null) {
            switch (fontFamily) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }
            Typeface created = Typeface.create(typeface, textStyle);
            typeface = created;
        }
    }

    /**
     * The first call tries the font resource and swallows its failures, then lets resolveTypeface
     * fill any gap and sets fontResolved. Every later call returns that same typeface without
     * resolving again.
     */
    public final Typeface loadTypeface(Context context) {
        if (fontResolved) {
            return typeface;
        }
        if (!context.isRestricted()) {
            try {
                Typeface loaded = ColorResolver.resolve(context, fontId, new TypedValue(), 0, null, false, false);
                typeface = loaded;
                if (loaded != null) {
                    typeface = Typeface.create(loaded, textStyle);
                }
            } catch (UnsupportedOperationException ignored) {
            } catch (Resources.NotFoundException ignored) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            }
        }
        resolveTypeface();
        fontResolved = true;
        return typeface;
    }

    /**
     * Resolves what it can synchronously and requests the font with a FontFetchCallback only if it
     * is still outstanding. A zero fontId or an already resolved font is delivered at once through
     * setTypefaceStyle. A missing resource or another failure marks the font resolved and reports
     * effect mode 1 or -3 instead.
     */
    public final void fetchFont(Context context, LiveEffectUtils computedStyle) {
        if (isFontAvailable(context)) {
            loadTypeface(context);
        } else {
            resolveTypeface();
        }
        if (fontId == 0) {
            fontResolved = true;
        }
        if (fontResolved) {
            computedStyle.setTypefaceStyle(typeface, true);
            return;
        }
        try {
            Activity2 cb = new FontFetchCallback(this, computedStyle);
            if (!context.isRestricted()) {
                ColorResolver.resolve(context, fontId, new TypedValue(), 0, cb, false, false);
                return;
            }
            // A restricted context cannot load the resource, so the callback is failed directly
            // with -4.
            cb.fail(-4);
        } catch (Resources.NotFoundException ignored) {
            fontResolved = true;
            computedStyle.setEffectMode(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            fontResolved = true;
            computedStyle.setEffectMode(-3);
        }
    }

    /**
     * Asks ColorResolver for the font with no callback and its last flag set, and returns true
     * only when a typeface comes back. The result is not cached, so each call resolves again.
     */
    public final boolean isFontAvailable(Context context) {
        Typeface t = null;
        if (fontId != 0 && !context.isRestricted()) {
            t = ColorResolver.resolve(context, fontId, new TypedValue(), 0, null, false, true);
        }
        return t != null;
    }

    public final void applyToPaint(Context context, TextPaint paint, LiveEffectUtils computedStyle) {
        updateDrawState(context, paint, computedStyle);
        // Without a textColor the paint gets a fixed default color; otherwise it gets the color
        // for the paint's current drawableState, falling back to the list's default color.
        int color = -16777216;
        if (textColor != null) {
            color = textColor.getColorForState(paint.drawableState, textColor.getDefaultColor());
        }
        paint.setColor(color);

        // The shadow color is 0 when no shadowColor is set, but the shadow layer is still set from
        // the stored radius and offsets.
        int shadowC = 0;
        if (shadowColor != null) {
            shadowC = shadowColor.getColorForState(paint.drawableState, shadowColor.getDefaultColor());
        }
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowC);
    }

    /**
     * If the font is available now it is applied directly. Otherwise the fallback typeface is
     * applied at once so the paint is usable, and fetchFont starts with a ForwardingFontCallback
     * built around this paint.
     */
    public final void updateDrawState(Context context, TextPaint tp, LiveEffectUtils computedStyle) {
        if (isFontAvailable(context)) {
            Typeface tf = loadTypeface(context);
            applyTypeface(context, tp, tf);
            return;
        }
        resolveTypeface();
        applyTypeface(context, tp, typeface);
        fetchFont(context, new ForwardingFontCallback(this, context, tp, computedStyle));
    }

    public final void applyTypeface(Context context, TextPaint tp, Typeface tf) {
        // Uses the configuration-adjusted typeface when TypefaceResolver returns one, else the
        // typeface passed in.
        Typeface updated = TypefaceResolver.resolveForConfiguration(context.getResources().getConfiguration(), tf);
        if (updated != null) {
            tf = updated;
        }
        tp.setTypeface(tf);
        // Only style bits requested but missing from the typeface are faked. With textStyle 3 and
        // a bold typeface (style 1), style becomes 2, so the text is skewed by -0.25 and not
        // fake-bolded.
        int style = this.textStyle & ~tf.getStyle();
        tp.setFakeBoldText((style & 1) != 0);
        tp.setTextSkewX((style & 2) != 0 ? -0.25f : 0f);
        tp.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            tp.setLetterSpacing(this.letterSpacing);
        }
    }
}
