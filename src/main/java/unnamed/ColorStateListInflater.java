/*
 * Builds a ColorStateList from a selector XML resource, with optional alpha and L* (CIE lightness)
 * changes per item. createFromXml moves to the root tag and hands off to createFromXmlInner. That
 * method reads each direct item child and resolves its color, following a nested color resource to
 * its default color. It then scales the alpha, may shift the lightness through findColorWithLStar,
 * and records the item's remaining attributes as its state spec. A per-thread TypedValue is reused
 * for the resource lookups.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;

import launcher.novel.launcher.app.v2.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

abstract public class ColorStateListInflater {
    /**
     * One TypedValue per thread, reused when an item's color resource is resolved, so that no item
     * needs to allocate one.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    public static ColorStateList createFromXml(Resources r, XmlResourceParser parser, Resources.Theme t) throws IOException, XmlPullParserException {
        AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        // Skips the document start, text and comments until a start tag or the end of the
        // document.
        while ((type = parser.next()) != XmlPullParser.START_TAG &&
                type != XmlPullParser.END_DOCUMENT) {
            // Empty loop.
        }

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        return createFromXmlInner(r, parser, attrs, t);
    }

    /**
     * The parser must sit on the start tag of the element to parse; any name other than selector
     * throws.
     */
    public static ColorStateList createFromXmlInner(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme t) throws IOException, XmlPullParserException {
        String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(
                    parser.getPositionDescription() + ": invalid color state list tag " + name);
        }

        // Items count only one level below the selector.
        final int innerDepth = parser.getDepth() + 1;
        // The working arrays start at 20 entries, grow as needed and are trimmed to the item count
        // at the end.
        int[][] stateSpecList = new int[20][];
        int[] colorList = new int[20];
        int listSize = 0;
        int depth;
        int type;
        // Stops at the end of the document or at the END_TAG below innerDepth, which closes the
        // selector.
        while (((type = parser.next()) != XmlPullParser.END_DOCUMENT)
                && ((depth = parser.getDepth()) >= innerDepth
                || type != XmlPullParser.END_TAG)) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }

            // Nested elements and elements with other names are skipped without error.
            if (depth > innerDepth || !parser.getName().equals("item")) {
                continue;
            }

            TypedArray a;
            // Without a theme, theme attribute references cannot be resolved, so only the plain
            // resource attributes are read.
            if (t == null)
                a = r.obtainAttributes(attrs, StateAttributes.ITEM_ATTRS);
            else
                a = t.obtainStyledAttributes(attrs, StateAttributes.ITEM_ATTRS, 0, 0);
            int selectedValue = -1;
            // Magenta is the color used when index 0 yields nothing.
            int color = Color.MAGENTA;
            boolean hasColor = false;
            float alpha = 1.0f;
            float lstar = -1;

            // Index 0 of the item attributes holds the color.
            selectedValue = a.getResourceId(0, -1);
            hasColor = selectedValue != -1;
            // When the color names a resource, its type decides the path: a plain color value is
            // read directly. Anything else is inflated as a nested color state list and its
            // default color is used, and if that fails the direct read is used instead.
            if (hasColor) {
                TypedValue value = typedValueCache.get();
                if (value == null) {
                    value = new TypedValue();
                    typedValueCache.set(value);
                }
                r.getValue(selectedValue, value, true);
                if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    color = a.getColor(0, Color.MAGENTA);
                } else {
                    try {
                        // Recursive: the nested resource goes through the same parsing, with the
                        // same theme.
                        color = createFromXml(r, r.getXml(selectedValue), t).getDefaultColor();
                    } catch (Exception e) {
                        color = a.getColor(0, Color.MAGENTA);
                    }
                }
            } else {
                color = a.getColor(0, Color.MAGENTA);
            }

            // Alpha is read from index 1, falling back to index 3.
            if (a.hasValue(1)) {
                alpha = a.getFloat(1, 1.0f);
            } else if (a.hasValue(3)) {
                alpha = a.getFloat(3, 1.0f);
            }

            // L* is read from index 2 on API 31 and above when present, otherwise from index 4.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (a.hasValue(2)) {
                    lstar = a.getFloat(2, -1);
                } else
                    lstar = a.getFloat(4, -1);
            } else
                lstar = a.getFloat(4, -1);

            // Recycled here because the state loop below reads only attrs.
            a.recycle();

            // Parse all unrecognized attributes as state specifiers.
            int j = 0;
            final int numAttrs = attrs.getAttributeCount();
            int[] stateSpec = new int[numAttrs];
            for (int i = 0; i < numAttrs; i++) {
                final int stateResId = attrs.getAttributeNameResource(i);
                // Every attribute except the color, the two alphas and lStar becomes a state. Its
                // resource id is stored positive when the boolean value is true and negative when
                // false, e.g. state_pressed="false" becomes -android.R.attr.state_pressed, so the
                // item matches only when not pressed.
                if (stateResId != android.R.attr.color && stateResId != android.R.attr.alpha
                        && stateResId != R.attr.alpha && stateResId != R.attr.lStar) {
                    stateSpec[j++] = attrs.getAttributeBooleanValue(i, false) ? stateResId : -stateResId;
                }
            }
            // Shrinks the array to the j entries filled; an item with no state attributes gets an
            // empty spec, which matches any state.
            stateSpec = StateSet.trimStateSet(stateSpec, j);

            // L* only applies in the range 0..100; the default -1 leaves the lightness unchanged.
            boolean mutatedLStar = lstar >= 0 && lstar <= 100;

            if (alpha != 1.0f || mutatedLStar) {
                // The item alpha multiplies the color's own alpha and is rounded, e.g. 200 * 0.5 +
                // 0.5 gives 100; the result is clamped to 0..255.
                final int modulatedAlpha = MathUtils2.clamp((int) (Color.alpha(color) * alpha + 0.5f), 0, 255);
                int colorRGB;
                if (!mutatedLStar) {
                    colorRGB = color & 0x00FFFFFF;
                } else {
                    colorRGB = findColorWithLStar(color, lstar) & 0x00FFFFFF;
                }
                // The RGB comes from the original or the L*-shifted color, and the computed alpha
                // replaces its top byte.
                color = colorRGB | (modulatedAlpha << 24);
            }


            // Now, insert the new color and stateSpec pair into their
            // respective arrays.
            if (listSize + 1 > colorList.length) {
                // Growth goes to 8 slots while the list holds 4 or fewer, else doubles; from the
                // starting 20 the first growth gives 40.
                final int[] newColorList = new int[listSize <= 4 ? 8 : listSize * 2];
                System.arraycopy(colorList, 0, newColorList, 0, listSize);
                colorList = newColorList;
            }
            colorList[listSize] = color;

            if (listSize + 1 > stateSpecList.length) {
                final int[][] newStateSpecList = new int[listSize <= 4 ? 8 : listSize * 2][];
                System.arraycopy(stateSpecList, 0, newStateSpecList, 0, listSize);
                stateSpecList = newStateSpecList;
            }
            stateSpecList[listSize] = stateSpec;

            listSize++;
        }

        // Exact-size copies, so the ColorStateList gets only the filled entries.
        final int[] colors = new int[listSize];
        final int[][] stateSpecs = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);

        return new ColorStateList(stateSpecs, colors);
    }

    // Searches for a color with the requested L* that keeps the hue and as much of the chroma as possible.
    private static int findColorWithLStar(int color, float lstar) {
        // Hue and chroma come from the color's appearance-model values, and the original chroma is
        // the upper bound of the search.
        CamAppearance cam = CamAppearance.fromColor(color);
        float hue = cam.hue;
        float highChroma = cam.chroma;
        ViewingEnvironment viewingEnvironment = ViewingEnvironment.DEFAULT;
        // Almost grey colors, or an L* that rounds to 0 or 100, skip the search and take
        // colorFromLStar's color directly.
        if (highChroma < 1.0 || Math.round(lstar) <= 0.0 || Math.round(lstar) >= 100.0) {
            return ColorMath.colorFromLStar(lstar);
        }

        float clampedHue;
        // Hue is clamped into 0..360.
        if (hue < 0.0F) {
            clampedHue = 0.0F;
        } else {
            clampedHue = Math.min(360.0F, hue);
        }
        float midChroma = highChroma;
        float lowChroma = 0.0F;
        CamAppearance answer = null;
        boolean isFirstLoop = true;
        // The outer loop bisects chroma until the low and high bounds are within 0.4; its first
        // pass tries the full original chroma.
        while (Math.abs(lowChroma - highChroma) >= 0.4F) {
            float bestDeltaL = 1000.0F;
            float high = 100.0F;
            float low = 0.0F;
            float bestDeltaE = 1000.0F;
            CamAppearance bestCam = null;
            // The inner loop narrows J between 0 and 100 until the interval is under 0.01. It
            // moves low or high depending on whether the candidate's L* is below or above the
            // target.
            while (Math.abs(low - high) > 0.01F) {
                float mid = FloatOps.stepBetween(high, low, 2.0F, low);
                int candidate = CamAppearance.fromJch(mid, midChroma, clampedHue).toColor(ViewingEnvironment.DEFAULT);
                float red = ColorMath.linearized(Color.red(candidate));
                float green = ColorMath.linearized(Color.green(candidate));
                float blue = ColorMath.linearized(Color.blue(candidate));
                float[] yRow = ColorMath.RGB_TO_XYZ[1];
                // Relative luminance Y comes from the linearized channels and the Y row of the
                // RGB-to-XYZ matrix, divided by 100.
                float y = (blue * yRow[2] + (green * yRow[1] + red * yRow[0])) / 100.0F;
                float candidateLStar;
                // Y is turned into L* linearly below the 0.008856 threshold and by cube root above
                // it, e.g. Y = 0.18 gives cbrt(0.18) * 116 - 16 ≈ 49.5.
                if (y <= 0.008856452F) {
                    candidateLStar = y * 903.2963F;
                } else {
                    candidateLStar = (float) Math.cbrt(y) * 116.0F - 16.0F;
                }
                float deltaL = Math.abs(lstar - candidateLStar);
                // A candidate within 0.2 of the target L* is checked for hue drift. It is compared
                // with the same J and chroma at the requested hue, and kept only if the scaled
                // difference deltaE is at most 1. A later qualifying candidate replaces an earlier
                // one.
                if (deltaL < 0.2F) {
                    CamAppearance candidateCam = CamAppearance.fromColor(candidate);
                    CamAppearance reference = CamAppearance.fromJch(candidateCam.j, candidateCam.chroma, clampedHue);
                    float deltaJ = candidateCam.jstar - reference.jstar;
                    float deltaA = candidateCam.astar - reference.astar;
                    float deltaB = candidateCam.bstar - reference.bstar;
                    float deltaE = (float) (Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)),
                            0.63) * 1.41);
                    if (deltaE <= 1.0F) {
                        bestCam = candidateCam;
                        bestDeltaE = deltaE;
                        bestDeltaL = deltaL;
                    }
                }
                // Ends early only once a candidate was accepted with exactly zero deltaL and
                // deltaE; the starting values of 1000 cannot trigger this.
                if (bestDeltaL == 0.0F && bestDeltaE == 0.0F) {
                    break;
                }
                if (candidateLStar < lstar) {
                    low = mid;
                } else {
                    high = mid;
                }
            }
            // On the first pass, at full chroma, any hit is returned at once; otherwise the chroma
            // search begins between 0 and the original chroma.
            if (isFirstLoop) {
                if (bestCam != null) {
                    return bestCam.toColor(viewingEnvironment);
                }
                midChroma = FloatOps.stepBetween(highChroma, lowChroma, 2.0F, lowChroma);
                isFirstLoop = false;
            } else {
                // A miss lowers the upper chroma bound, while a hit is kept and raises the lower
                // bound, so the search settles on the highest chroma that reaches the target L*.
                if (bestCam == null) {
                    highChroma = midChroma;
                } else {
                    answer = bestCam;
                    lowChroma = midChroma;
                }
                midChroma = FloatOps.stepBetween(highChroma, lowChroma, 2.0F, lowChroma);
            }
        }
        // No chroma reached the target L* within tolerance, so the result comes from the lightness
        // alone.
        if (answer == null) {
            return ColorMath.colorFromLStar(lstar);
        }
        return answer.toColor(viewingEnvironment);
    }
}
