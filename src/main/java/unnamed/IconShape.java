/*
 * Holds a fixed catalogue of icon outlines and picks the one in use from the default shared
 * preferences. Each shape pairs a path provider with extra path-data strings, a scale and a name.
 * getCurrent caches what load returns in the static current field. load maps the
 * "internal_icon_shape" string to a constant, or for "customize" builds a fresh shape from path
 * data that customPath assembles corner by corner through corner. matches compares outlines by
 * identity, then by provider, then by path data and alternate strings in both directions, and
 * isCircle relies on it; getScale, getInset and toString give each shape's sizing numbers and text
 * form.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Instances keep their four values in public final fields and are mostly told apart by identity
 * (==). Because of that, the aliases declared after the catalogue are the same objects as the
 * constants they point to, not copies.
 */
public final class IconShape {
    /**
     * Has scale 1 and no alternate paths. load returns it when shaping is switched off or the
     * stored name is "none".
     */
    public static final IconShape NONE =
            new IconShape(new CornerPathShape(ShapeFactory.newArgbHolder(0x0), null, 14), Collections.emptyList(), 1, "NONE");
    /**
     * The only instance in this class built with scale 0f, so getScale cannot answer from the
     * field and falls through to its 1.0f result. getCurrent also returns it when no application
     * context exists yet, and no load key maps to it.
     */
    public static final IconShape DEFAULT =
            new IconShape(new SvgPathShape(ShapeFactory.maskPathData, 4), Collections.emptyList(), 0f, "DEFAULT");
    /**
     * The two alternate strings trace the same 100-unit circle, one with arc commands and one with
     * cubic curves. matches therefore treats a shape whose provider yields either string as this
     * circle, and isCircle depends on that.
     */
    public static final IconShape CIRCLE = new IconShape(new CornerPathShape(ShapeFactory.newArgbHolder(50), null, 14), Arrays.asList(
            "M50 0A50 50,0,1,1,50 100A50 50,0,1,1,50 0", "M50 0C77.6 0 100 22.4 100 50C100 77.6 77.6 100 50 100C22.4 100 0 77.6 0 50C0 22.4 22.4 0 50 0Z"), 0.91f, "CIRCLE");
    /**
     * Builds its holder with new ArgbHolder(50, 3) directly, where the other corner shapes go
     * through ShapeFactory.newArgbHolder. load uses it as the default name and as the fallback for
     * names it does not know.
     */
    public static final IconShape SQUIRCLE =
            new IconShape(new CornerPathShape(new ArgbHolder(50, 3), null, 14), Collections.singletonList("M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z"),
                    0.83f, "SQUIRCLE");
    /**
     * getInset singles this shape out with 0.94.
     */
    public static final IconShape ROUNDED_SQUARE =
            new IconShape(new CornerPathShape(ShapeFactory.newArgbHolder(30), null, 14), Collections.singletonList("M50 0h20a30 30 0 0 1 30 30v40a30 30 0 0 1 -30 30H30A30 30 0 0 1 0 70V30A30 30 0 0 1 30 0z"),
                    0.79f, "ROUNDED_SQUARE");
    /**
     * Its outline is literal path data in a 100-unit box instead of a CornerPathShape, so matches
     * can only compare that string. It has no alternate paths.
     */
    public static final IconShape IOS_SQUARE =
            new IconShape(new SvgPathShape("M 18.42 1.77 C 29.21 0.42 40.15 1.36 51.00 1.08 C 60.33 1.22 69.68 0.75 78.99 1.41 C 86.99 1.84 94.28 7.34 97.21 14.74 C 99.04 19.59 98.87 24.87 98.93 29.97 C 98.86 44.97 99.01 59.97 98.87 74.98 C 98.83 80.60 97.73 86.55 93.86 90.87 C 89.87 95.95 83.50 98.67 77.11 98.75 C 64.41 99.14 51.70 98.82 39.00 98.92 C 32.34 98.82 25.62 99.28 19.00 98.35 C 9.10 96.94 1.29 87.61 1.26 77.66 C 0.83 62.11 1.21 46.54 1.07 30.99 C 1.15 24.62 0.77 17.76 4.11 12.05 C 7.16 6.83 12.38 2.77 18.42 1.77 Z", 4),
                    Collections.emptyList(), 0.91f, "IOS_SQUARE");
    /**
     * The alternate string is a plain square starting at the top-edge midpoint, like the other
     * corner shapes' alternates.
     */
    public static final IconShape SQUARE = new IconShape(new CornerPathShape(ShapeFactory.newArgbHolder(0), null, 14),
            Collections.singletonList("M50,0L100,0 100,100 0,100 0,0z"), 0.79f, "SQUARE");
    /**
     * The only CornerPathShape given a second holder and 6 as its last argument. Its alternate
     * path rounds three corners and leaves the lower-right one with a smaller curve.
     */
    public static final IconShape TEARDROP =
            new IconShape(new CornerPathShape(ShapeFactory.newArgbHolder(50), ShapeFactory.newArgbHolder(15), 6), Collections.singletonList("M50 0a50 50 0 0 1 50 50v35a15 15 0 0 1 -15 15H50A50 50 0 0 1 50 0z"),
                    0.91f, "TEARDROP");
    /**
     * getInset gives it 0.93, and no key in load returns it.
     */
    public static final IconShape SAMSUNG_SQUIRCLE = new IconShape(new SvgPathShape("M59 0c25 0 41 16 41 41v18c0 25 -16 41 -41 41H41C16 100 0 84 0 59V41C0 16 16 0 41 0h18z", 4),
            Collections.emptyList(), 0.84f, "SAMSUNG_SQUIRCLE");
    /**
     * Built with the three-argument constructor, so name is null and toString prints "null" for
     * it. No key in load returns it.
     */
    public static final IconShape ROUNDED_CORNER_SQUARE =
            new IconShape(new CornerPathShape(ShapeFactory.newArgbHolder(10), null, 14), Collections.singletonList(
                    "M50,0L92,0C96.42,0 100,4.58 100 8L100,92C100, 96.42 96.42 100 92 100L8 100C4.58, 100 0 96.42 0 92L0 8 C 0 4.42 4.42 0 8 0L50 0Z"), 0.79f);
    /**
     * This constant and those down to ICON_SHAPE_ROUND_RECTANGLE are literal path data in about a
     * 100-unit box, passed to SvgPathShape with 4. They have no alternates and scales from 0.93 to
     * 1, and load maps each to a lowercase key.
     */
    public static final IconShape ICON_SHAPE_HEART =
            new IconShape(new SvgPathShape("m51.01902,16.108241c6.26,-6.81 16.18,-9.57 25.15,-7.73c14.44,3.3 24.14,18.68 22.68,33.1c-1.09,15.13 -10.1,28.74 -22.14,37.59c-7.75,5.72 -16.44,10.3 -25.67,13.11c-11.63,-2.43 -22.71,-8.17 -31.59,-16.11c-10.87,-9.62 -17,-24.18 -16.41,-38.68c0.02,-14.87 12.53,-29.79 27.97,-29.52c7.5,-0.32 14.64,3.19 20.01,8.24z", 4),
                    Collections.emptyList(), 0.95f, "ICON_SHAPE_HEART");
    public static final IconShape ICON_SHAPE_STAR =
            new IconShape(new SvgPathShape("m49.9979,4.40567c3.07,-0.56 6.25,0.54 8.63,2.49c5.66,4.35 9.91,10.2 13.98,15.99c0.74,0.85 1.26,2.11 2.44,2.43c7.91,2.56 16.43,4.65 22.81,10.29c2.73,2.14 2.65,6.05 1.4,8.99c-2.91,6.96 -8.54,12.22 -13.52,17.71c-0.34,9.33 1.63,19.19 -1.4,28.36c-0.71,2.22 -2.33,4.41 -4.82,4.68c-7.56,0.87 -14.87,-1.95 -21.84,-4.5c-2.58,-0.87 -5.14,-2.45 -7.92,-2.3c-7.37,3.21 -14.84,7.35 -23.11,7.19c-2.85,0.05 -5.54,-1.63 -6.69,-4.23c-4.09,-8.51 -3.29,-18.21 -4.53,-27.3c-4.44,-7.01 -10.26,-13.76 -11.4,-22.26c-0.79,-4 2.46,-7 5.36,-9.12c5.93,-4.15 12.62,-7.05 19.33,-9.69c3.14,-0.94 4.49,-4.19 6.54,-6.46c4.1,-4.88 8.54,-10.11 14.74,-12.27z", 4),
                    Collections.emptyList(), 0.98f, "ICON_SHAPE_STAR");
    public static final IconShape ICON_SHAPE_1 =
            new IconShape(new SvgPathShape("M 50.46 1.14 C 56.42 9.64 62.33 18.17 68.22 26.73 C 70.23 29.78 73.68 31.36 76.47 33.56 C 83.96 39.11 91.78 44.25 99.07 50.03 C 90.40 56.13 81.40 61.78 72.59 67.67 C 71.64 68.30 70.78 69.06 70.15 70.01 C 63.53 79.60 57.14 89.35 50.38 98.84 C 44.47 89.46 38.23 80.29 32.22 70.98 C 31.48 69.66 30.29 68.71 29.04 67.91 C 19.89 61.99 10.79 56.00 1.68 50.02 C 11.18 43.37 20.72 36.79 30.27 30.23 C 32.29 28.93 33.40 26.73 34.72 24.80 C 39.94 16.90 45.25 9.05 50.46 1.14 Z", 4),
                    Collections.emptyList(), 1f, "ICON_SHAPE_1");
    public static final IconShape ICON_SHAPE_2 =
            new IconShape(new SvgPathShape("m2.900002,3.415001c16.4,2.66 32.67,6.2 49.08,8.64c14.75,-2.61 29.37,-5.96 44.12,-8.62c-2.38,14.04 -5.04,28.03 -7.55,42.04c-0.24,1.38 -0.31,2.8 -0.09,4.19c2.54,15.63 5.23,31.24 7.63,46.9c-15.07,-2.71 -29.99,-6.37 -45.08,-8.91c-16.07,2.72 -32.04,6.14 -48.1,8.93c2.96,-15.57 6.6,-31.01 9.45,-46.58c-2.76,-15.59 -6.48,-31.03 -9.46,-46.59z", 4),
                    Collections.emptyList(), 0.93f, "ICON_SHAPE_2");
    public static final IconShape ICON_SHAPE_3 =
            new IconShape(new SvgPathShape("M 1.71 19.56 C 3.25 11.86 10.13 5.68 17.93 4.91 C 23.43 4.11 28.83 6.35 33.06 9.72 C 43.66 5.93 55.46 6.04 65.98 9.99 C 68.30 9.21 70.07 7.32 72.33 6.38 C 79.55 3.06 88.74 5.06 93.95 11.05 C 99.86 17.42 100.37 28.06 94.91 34.86 C 93.70 36.74 90.97 38.39 92.13 40.95 C 94.88 52.54 92.75 65.24 86.16 75.19 C 79.26 85.90 67.49 93.31 54.84 94.84 C 43.31 96.38 31.20 93.14 22.05 85.95 C 12.18 78.38 5.84 66.47 5.07 54.05 C 4.61 48.39 5.65 42.76 6.97 37.28 C 2.58 32.61 0.16 25.92 1.71 19.56 Z", 4),
                    Collections.emptyList(), 0.93f, "ICON_SHAPE_3");
    public static final IconShape ICON_SHAPE_4 =
            new IconShape(new SvgPathShape("M 33.32 7.26 C 40.31 1.51 50.38 -0.10 58.83 3.12 C 67.82 6.37 74.40 14.98 75.56 24.43 C 85.62 25.66 94.69 33.07 97.45 42.88 C 100.67 53.26 96.53 65.40 87.55 71.54 C 84.18 74.01 80.17 75.33 76.11 76.11 C 75.05 82.53 71.85 88.66 66.70 92.73 C 59.71 98.49 49.61 100.10 41.16 96.87 C 32.17 93.62 25.60 85.01 24.44 75.56 C 14.39 74.34 5.33 66.95 2.57 57.15 C -0.69 46.74 3.48 34.55 12.52 28.42 C 15.87 25.97 19.86 24.66 23.89 23.89 C 24.95 17.47 28.16 11.33 33.32 7.26 Z", 4),
                    Collections.emptyList(), 0.95f, "ICON_SHAPE_4");
    public static final IconShape ICON_SHAPE_5 =
            new IconShape(new SvgPathShape("M 17.44 10.84 C 18.00 10.78 19.14 10.66 19.71 10.60 C 24.48 14.89 28.90 19.62 33.85 23.70 C 45.89 22.95 58.22 21.96 70.04 25.05 C 74.19 20.33 78.91 16.17 83.36 11.74 C 83.91 11.91 85.02 12.27 85.58 12.44 C 88.22 17.96 89.36 24.08 90.11 30.12 C 90.54 34.74 93.39 38.65 94.56 43.08 C 97.67 52.87 100.39 64.10 95.79 73.84 C 92.77 80.09 85.77 82.45 79.46 83.81 C 79.31 86.09 78.40 88.57 75.93 89.18 C 71.70 90.42 65.60 90.29 63.66 85.51 C 54.40 85.51 45.14 85.47 35.88 85.53 C 33.79 90.39 27.37 90.53 23.08 88.95 C 20.86 88.25 20.39 85.92 20.36 83.89 C 13.97 82.03 7.21 79.00 4.23 72.62 C -0.36 62.78 2.24 51.44 5.50 41.60 C 7.02 36.26 10.36 31.56 11.11 25.99 C 12.37 20.63 14.83 15.65 17.44 10.84 Z", 4),
                    Collections.emptyList(), 1f,
                    "ICON_SHAPE_5");
    public static final IconShape ICON_SHAPE_6 =
            new IconShape(new SvgPathShape("M 43.42 7.68 C 56.34 4.43 70.88 11.44 76.19 23.68 C 81.04 33.91 77.39 45.42 78.84 56.19 C 79.96 63.46 86.81 68.67 93.94 69.16 C 98.78 69.52 99.12 77.34 94.61 78.50 C 91.11 79.09 86.93 78.55 84.24 81.35 C 83.27 83.61 83.36 86.68 80.76 87.85 C 77.06 89.53 73.70 86.26 70.10 85.98 C 67.10 87.03 64.72 89.28 61.85 90.59 C 55.67 93.44 48.46 93.69 41.94 91.97 C 38.02 91.00 34.89 88.33 31.25 86.75 C 26.96 84.75 22.66 90.47 18.57 87.37 C 16.32 86.13 16.76 83.30 15.73 81.31 C 13.09 78.60 9.04 79.12 5.63 78.48 C 2.44 77.72 1.19 73.56 3.00 70.97 C 4.06 69.24 6.27 69.13 8.05 68.76 C 15.18 67.83 21.47 61.30 21.27 53.96 C 21.28 47.41 21.15 40.85 21.31 34.29 C 21.92 21.89 31.23 10.40 43.42 7.68 Z", 4),
                    Collections.emptyList(), 1f, "ICON_SHAPE_6");
    public static final IconShape ICON_SHAPE_7 = new IconShape(new SvgPathShape("M 19.04 16.14 C 40.00 0.44 73.10 3.66 89.60 24.37 C 97.36 33.79 100.62 46.85 97.76 58.76 C 94.97 71.25 85.93 81.82 74.63 87.57 C 61.52 94.52 45.54 95.30 31.61 90.40 C 23.40 90.49 15.43 93.71 7.18 93.75 C 5.60 92.87 6.24 90.87 6.61 89.48 C 8.16 85.27 10.86 81.50 11.66 77.01 C 5.21 69.57 1.17 59.92 1.23 50.00 C 1.07 36.65 8.27 23.82 19.04 16.14 Z", 4), Collections.emptyList(), 0.95f, "ICON_SHAPE_7");
    public static final IconShape ICON_SHAPE_8 =
            new IconShape(new SvgPathShape("M 19.19 29.17 C 29.32 19.70 39.68 10.48 50.00 1.20 C 59.80 10.02 69.63 18.79 79.29 27.76 C 84.76 32.57 89.33 38.57 91.66 45.52 C 95.31 55.77 94.23 67.55 88.82 76.99 C 83.47 86.46 74.23 93.54 63.83 96.60 C 49.50 101.14 32.95 98.22 21.23 88.75 C 13.13 82.31 7.54 72.68 6.43 62.35 C 4.93 50.05 10.01 37.40 19.19 29.17 Z", 4),
                    Collections.emptyList(), 1f, "ICON_SHAPE_8");
    public static final IconShape ICON_SHAPE_9 =
            new IconShape(new SvgPathShape("M 2.05 24.15 C 12.03 19.04 21.94 13.78 31.98 8.78 C 36.09 13.82 42.66 16.13 49.02 16.27 C 56.00 16.56 63.47 14.35 68.02 8.78 C 78.07 13.75 87.95 19.06 97.96 24.13 C 99.38 24.67 100.00 26.71 99.21 27.97 C 96.13 34.35 93.21 40.81 89.91 47.07 C 87.19 49.37 84.74 45.12 81.92 45.34 C 80.89 45.91 80.35 46.77 80.30 47.92 C 79.29 60.90 78.49 73.91 77.44 86.89 C 77.27 89.54 74.57 91.60 71.97 91.25 C 56.98 91.22 41.98 91.31 27.00 91.21 C 24.31 91.20 22.33 88.56 22.47 85.99 C 21.98 74.67 21.63 63.34 21.24 52.01 C 21.07 49.56 21.66 46.48 19.05 45.10 C 16.15 45.72 12.94 49.09 10.07 47.02 C 6.79 41.12 4.18 34.85 1.15 28.81 C 0.11 27.35 0.19 24.89 2.05 24.15 Z", 4),
                    Collections.emptyList(), 1f, "ICON_SHAPE_9");
    public static final IconShape ICON_SHAPE_10 =
            new IconShape(new SvgPathShape("M 40.11 9.09 C 45.18 3.40 54.89 3.33 60.00 8.98 C 70.82 20.51 81.69 31.99 92.43 43.58 C 94.88 45.98 96.07 50.04 94.01 53.05 C 91.58 56.09 87.25 55.78 83.76 56.16 C 83.72 66.12 83.80 76.08 83.74 86.04 C 83.85 89.04 82.24 92.05 79.57 93.48 C 75.75 95.70 71.17 94.80 66.97 95.05 C 59.64 95.49 52.31 94.72 44.98 95.03 C 38.62 95.43 32.26 94.96 25.89 94.94 C 21.41 95.01 16.60 91.89 16.55 87.05 C 16.44 76.77 16.48 66.48 16.55 56.19 C 12.94 55.84 8.58 56.09 6.03 53.01 C 3.64 50.16 5.34 46.03 7.66 43.68 C 18.44 32.12 29.31 20.63 40.11 9.09 Z", 4),
                    Collections.emptyList(), 1f, "ICON_SHAPE_10");
    public static final IconShape ICON_SHAPE_11 =
            new IconShape(new SvgPathShape("M 36.14 10.20 C 45.05 6.79 55.32 7.20 64.08 10.86 C 70.16 13.81 74.40 19.55 77.48 25.39 C 81.56 33.71 81.19 43.66 77.48 52.05 C 80.62 55.70 83.92 59.92 83.85 65.00 C 84.08 67.62 82.85 69.97 81.91 72.32 C 77.72 73.07 76.60 67.77 72.95 66.96 C 66.33 68.44 63.65 75.88 63.23 81.94 C 62.63 85.75 64.38 90.30 61.42 93.45 C 57.14 97.75 50.15 96.33 45.44 93.53 C 37.02 88.30 32.52 79.00 28.10 70.50 C 25.16 72.55 22.15 75.75 18.20 74.94 C 15.19 72.39 15.82 67.66 16.46 64.17 C 17.13 60.13 20.00 56.89 21.00 53.04 C 17.99 45.10 16.66 36.10 19.86 27.98 C 22.89 20.43 28.23 13.07 36.14 10.20 Z", 4),
                    Collections.emptyList(), 1f, "ICON_SHAPE_11");
    public static final IconShape ICON_SHAPE_12 =
            new IconShape(new SvgPathShape("M 27.91 5.82 C 34.76 8.63 37.58 16.11 40.18 22.46 C 47.18 22.54 54.18 22.47 61.17 22.51 C 62.70 16.08 65.05 7.31 73.00 6.71 C 77.35 15.29 79.28 24.82 80.83 34.24 C 83.72 53.93 83.46 73.94 82.15 93.75 C 62.42 94.15 42.69 93.94 22.95 94.03 C 21.53 93.86 19.85 94.36 18.63 93.45 C 15.41 91.02 10.94 90.93 8.06 87.93 C 2.25 83.30 0.45 74.83 3.05 68.01 C 3.78 66.03 6.63 65.17 8.11 66.86 C 9.89 68.61 8.40 71.19 8.36 73.30 C 7.27 79.17 12.00 84.43 17.44 85.87 C 16.21 62.28 17.65 38.28 24.39 15.53 C 25.32 12.21 26.57 8.99 27.91 5.82 Z", 4),
                    Collections.emptyList(), 1f, "ICON_SHAPE_12");
    public static final IconShape ICON_SHAPE_13 =
            new IconShape(new SvgPathShape("M 17.03 15.02 C 17.67 13.53 19.68 14.21 20.93 13.98 C 40.26 14.04 59.60 13.95 78.94 14.02 C 83.96 20.92 88.86 27.92 93.61 35.01 C 80.06 50.97 66.23 66.68 52.65 82.61 C 51.63 83.87 50.46 84.99 49.30 86.10 C 34.99 69.05 20.69 51.99 6.43 34.90 C 9.66 28.12 13.55 21.67 17.03 15.02 Z", 4),
                    Collections.emptyList(), 1f, "ICON_SHAPE_13");
    public static final IconShape ICON_SHAPE_14 =
            new IconShape(new SvgPathShape("M 14.88 27.84 C 27.79 15.82 48.75 14.02 63.64 23.36 C 67.48 25.59 70.52 28.85 73.85 31.71 C 78.40 28.96 82.98 26.21 87.71 23.77 C 91.51 21.88 96.91 24.52 96.95 28.98 C 97.07 42.36 96.98 55.73 96.99 69.11 C 97.31 73.04 93.90 76.83 89.93 76.79 C 87.78 77.04 85.83 75.98 84.05 74.92 C 80.42 72.84 76.93 70.51 73.12 68.77 C 65.46 77.16 54.46 82.66 42.98 82.53 C 27.91 83.15 12.88 74.30 6.17 60.79 C 4.52 54.98 11.95 55.28 15.51 53.95 C 12.02 50.54 4.70 50.77 3.97 45.00 C 5.39 38.25 9.98 32.52 14.88 27.84 Z", 4)
                    , Collections.emptyList(), 1f, "ICON_SHAPE_14");
    public static final IconShape ICON_SHAPE_15 =
            new IconShape(new SvgPathShape("M 48.46 7.43 C 49.51 6.95 50.56 6.99 51.59 7.52 C 62.11 11.73 72.64 15.98 83.42 19.49 C 86.36 20.52 90.54 20.73 91.42 24.39 C 92.61 28.83 91.73 33.51 92.01 38.04 C 92.74 55.72 84.67 73.71 70.46 84.39 C 65.07 88.52 58.85 91.51 52.31 93.30 C 48.59 94.48 44.81 92.80 41.27 91.75 C 27.80 87.32 17.04 76.40 11.93 63.28 C 7.72 53.75 7.77 43.21 8.00 33.00 C 8.13 29.00 6.97 23.53 11.15 21.15 C 23.64 16.74 36.01 11.95 48.46 7.43 Z", 4)
                    , Collections.emptyList(), 1f, "ICON_SHAPE_15");
    public static final IconShape ICON_SHAPE_AMBER =
            new IconShape(new SvgPathShape("M 45.989911,94.523383 C 24.301621,91.026969 13.410893,82.294411 7.3641254,63.551908 3.6185753,51.942237 3.1595712,42.824392 5.9895115,36.246019 10.323239,26.171998 22.080848,18.219847 44.084407,10.480885 61.360903,4.4044978 71.841342,5.9378671 81.67605,15.980833 c 9.565933,9.768499 13.740307,22.495477 13.131305,40.035181 -0.363365,10.465148 -0.697747,12.153322 -3.664357,18.5 C 83.2557,91.38987 68.129087,98.092484 45.989911,94.523383 Z", 4),
                    Collections.emptyList(), 1f, "ICON_SHAPE_AMBER");
    public static final IconShape ICON_SHAPE_STAMP =
            new IconShape(new SvgPathShape("M 14.96189,90.75 C 8.5723943,87.527965 6.7540865,83.518068 7.5669114,74.441925 8.0691854,68.833446 7.7678071,65.935966 6.0995029,60.334112 3.4931288,51.582396 3.4785804,48.828633 6,41.5 8.3085331,34.790132 8.4497143,31.797692 6.8281462,23.946836 5.7797401,18.870955 5.858748,17.927531 7.5781462,14.991171 8.6351658,13.18601 10.770499,10.762022 12.32333,9.6045305 15.066952,7.5594155 16.130647,7.5 50,7.5 c 33.869353,0 34.933048,0.059416 37.67667,2.1045305 1.552831,1.1574915 3.688164,3.5814795 4.745184,5.3866405 1.719398,2.93636 1.798406,3.879784 0.75,8.955665 C 91.550286,31.797692 91.691467,34.790132 94,41.5 c 2.524233,7.336812 2.507437,10.080496 -0.115632,18.888271 -1.678214,5.635127 -1.986496,8.551995 -1.491049,14.107813 C 93.19971,83.538738 91.384722,87.54959 85.03811,90.75 80.701171,92.936991 79.719965,93 50,93 20.280035,93 19.298829,92.936991 14.96189,90.75 Z", 4),
                    Collections.emptyList(), 1f, "ICON_SHAPE_STAMP");
    public static final IconShape ICON_SHAPE_HEXAGON =
            new IconShape(new SvgPathShape("M 27.838862,94.258291 C 23.395082,94.061529 19.795023,93.411116 19.26644,92.709535 17.843965,90.821501 3,51.565494 3,49.691682 3,47.719648 18.709976,8.0730884 20.213796,6.25 c 1.488658,-1.8047074 57.083138,-1.8047074 58.573789,0 0.567861,0.6875 4.694982,10.872552 9.17138,22.633449 l 8.138905,21.383449 -8.647125,21.616551 c -4.755919,11.889103 -9.16544,21.94716 -9.798935,22.351238 -1.108974,0.707364 -34.018355,0.722958 -49.812948,0.0236 z", 4),
                    Collections.emptyList(), 1f, "ICON_SHAPE_HEXAGON");

    public static final IconShape ICON_SHAPE_LEMON =
            new IconShape(new SvgPathShape("M 4.2,95.8 C 3.3255017,94.925502 3,87.223408 3,67.405335 3,43.116981 3.211843,39.524802 4.9822375,33.792932 9.0049655,20.768854 20.731247,9.0165812 33.700829,5.0106851 39.545935,3.2053157 42.98758,3 67.405335,3 87.223408,3 94.925502,3.3255017 95.8,4.2 96.674498,5.0744983 97,12.776592 97,32.594665 97,56.883019 96.788157,60.475198 95.017763,66.207068 90.995034,79.231146 79.268753,90.983419 66.299171,94.989315 60.454065,96.794684 57.01242,97 32.594665,97 12.776592,97 5.0744983,96.674498 4.2,95.8 Z", 4),
                    Collections.emptyList(), 1f, "ICON_SHAPE_LEMON");
    public static final IconShape ICON_SHAPE_HIVE =
            new IconShape(new SvgPathShape("M 29.568281,86.25 C 19.936192,80.700059 11.75368,75.284217 10.573432,73.677686 8.6320391,71.035101 8.5,69.527424 8.5,50.002393 8.5,26.123751 8.5480489,25.96868 17.599144,20.636106 40.711332,7.0192506 46.582281,4 49.948144,4 54.418045,4 86.250419,21.999002 89.426568,26.322314 91.367961,28.964899 91.5,30.472576 91.5,49.997607 91.5,73.876249 91.451951,74.03132 82.400856,79.363894 59.288668,92.980749 53.417719,96 50.051856,96 47.369566,96 42.310041,93.591711 29.568281,86.25 Z", 4),
                    Collections.emptyList(), 1f, "ICON_SHAPE_HIVE");
    /**
     * Uses straight segments only, so its path data has no curve commands; the eight corners sit
     * on a 5-to-95 inset square.
     */
    public static final IconShape ICON_SHAPE_OCTAGON =
            new IconShape(new SvgPathShape("M 26.289,5 L73.711,5 L95,26.289 L95,73.711 L73.711,95 L26.289,95 5,73.711 5,26.289 26.289,5Z", 4),
                    Collections.emptyList(), 1f, "ICON_SHAPE_OCTAGON");
    public static final IconShape ICON_SHAPE_ROUND_PENTAGON =
            new IconShape(new SvgPathShape("M 21.052022,93.25 C 18.595841,90.983033 16.836585,86.705546 11.036245,68.897455 6.9422608,56.328183 4,45.567217 4,43.163232 4,37.517774 5.9666877,35.581996 27.5,20.032574 c 23.92973,-17.2798995 21.07027,-17.2798995 45,0 C 94.033312,35.581996 96,37.517774 96,43.163232 96,45.567217 93.057739,56.328183 88.963755,68.897455 83.163415,86.705546 81.404159,90.983033 78.947978,93.25 L 75.968447,96 50,96 24.031553,96 21.052022,93.25 Z", 4),
                    Collections.emptyList(), 1f, "ICON_SHAPE_ROUND_PENTAGON");
    public static final IconShape ICON_SHAPE_ROUND_RECTANGLE =
            new IconShape(new SvgPathShape("M 7.25 16.26 C 8.47 16.04 9.69 15.94 10.94 15.98 C 37.64 16.05 64.34 15.94 91.04 16.03 C 94.11 15.93 96.80 18.91 96.49 21.95 C 96.52 40.65 96.52 59.35 96.49 78.04 C 96.86 81.53 93.46 84.48 90.07 84.01 C 63.36 84.00 36.64 84.00 9.93 84.01 C 6.54 84.48 3.14 81.53 3.51 78.05 C 3.48 59.35 3.48 40.65 3.51 21.95 C 3.25 19.45 4.98 17.14 7.25 16.26 Z", 4),
                    Collections.emptyList(), 1f, "ICON_SHAPE_ROUND_RECTANGLE");

    /**
     * The shape the icons take when this launcher runs as "com.color.launcher": its default
     * shape, the squircle.
     */
    public static final IconShape COLOR_LAUNCHER = SQUIRCLE;
    /** WhatsApp's own outline: a round speech bubble with its tail at the lower left. */
    public static final IconShape WHATSAPP = ICON_SHAPE_7;

    /**
     * Static fields are initialised in textual order, so each constant named here must stay
     * declared above this list or it would be stored as null. Arrays.asList gives a fixed-size raw
     * list: set works, add and remove throw. The list holds one null entry and two instances that
     * exist nowhere else, so readers must check for null.
     */
    public static final List ALL_SHAPES = Arrays.asList(
            IconShape.NONE,
            IconShape.DEFAULT,
            IconShape.CIRCLE,
            IconShape.SQUIRCLE,
            IconShape.ROUNDED_SQUARE,
            IconShape.SQUARE,
            IconShape.TEARDROP,
            IconShape.SAMSUNG_SQUIRCLE,
            IconShape.ROUNDED_CORNER_SQUARE,
            new IconShape(new CornerPathShape(ShapeFactory.newArgbHolder(25), null, 14),
                    Collections.singletonList("M 22.58, 1.76 C 34.27, 0.76 65.73, 0.76 77.42, 1.76 89.11, 2.76 97.24, 10.89 98.24, 22.58 99.24, 34.27 99.24, 65.73 98.24, 77.42 97.24, 89.11 89.11,"
                            + " 97.24 77.42, 98.24 65.73, 99.24 34.27, 99.24 22.58, 98.24 10.89, 97.24, 2.76, 89.11 1.76, 77.42 0.76, 65.73 0.76, 34.27 1.76, 22.58 2.76, 10.89 10.89, 2.76 22.58, "
                            + "1.76 Z"), 0.81f),
            new IconShape(new SvgPathShape("M16.8 47h66.4c.4 0 .8.3 1 .7L100 95H0l15.9 -47.3a1 1 0 0 1 1 -.7z", 4), Collections.emptyList(), 1f, "FOLDER_PLATFORM"),
            null,
            IconShape.ICON_SHAPE_HEART,
            IconShape.ICON_SHAPE_STAR,
            IconShape.ICON_SHAPE_1,
            IconShape.ICON_SHAPE_2,
            IconShape.ICON_SHAPE_3,
            IconShape.ICON_SHAPE_4,
            IconShape.ICON_SHAPE_5,
            IconShape.ICON_SHAPE_6,
            IconShape.ICON_SHAPE_7,
            IconShape.ICON_SHAPE_8,
            IconShape.ICON_SHAPE_9,
            IconShape.ICON_SHAPE_10,
            IconShape.ICON_SHAPE_11,
            IconShape.ICON_SHAPE_12,
            IconShape.ICON_SHAPE_13,
            IconShape.ICON_SHAPE_14,
            IconShape.ICON_SHAPE_15);
    /**
     * The shape the launcher's icons use now; {@link #getCurrent} loads it from the settings when
     * it is not set, and the icon settings screen sets it anew when the shape changes.
     */
    public static IconShape current;
    /**
     * Supplies both the Path that getScale draws and the path-data string that matches and
     * toString read.
     */
    public final PathProvider path;
    /**
     * Raw list of extra path-data strings that matches accepts as the same outline. The emptyList
     * and singletonList values used above cannot be modified.
     */
    public final List alternatePaths;
    /**
     * 0f marks a scale that getScale must derive; every other shape in this class sets it
     * directly.
     */
    public final float scale;
    /**
     * Null for shapes from the three-argument constructor; within this class only toString reads
     * it.
     */
    public final String name;

    /** The shape in use, loaded from the settings on first use. */
    public static IconShape getCurrent() {
        // current stays null until a load succeeds, so the first call with a context does the
        // preference read.
        if (current == null) {
            // Read from the application class at call time, so calls made before it is set take
            // the branch below.
            Context context = launcher.novel.launcher.app.LauncherApplication.appContext;
            // Without a context, DEFAULT is returned but not stored, so a later call tries load
            // again. With a context, the loaded shape is cached until current is assigned again,
            // and later settings changes are not seen until then.
            return context != null ? (current = load(context)) : DEFAULT;
        }
        return current;
    }

    /**
     * The shape the settings select: none while "use_icon_shape" is off, else the one
     * "internal_icon_shape" names. "customize" builds a shape from the four corner settings
     * ("custom_icon_shape_<corner>_corner_value", 0 to 1 of half a side, and "..._type", "round"
     * or "cut").
     */
    public static IconShape load(Context context) {
        // Every key below is read from this one default preferences file.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // With the default false, a fresh install that never stored this key gets NONE whatever
        // "internal_icon_shape" holds.
        if (!prefs.getBoolean("use_icon_shape", false)) {
            return NONE;
        }
        // Matched exactly and case-sensitively by the switch below; a missing key acts as
        // "squircle".
        String name = prefs.getString("internal_icon_shape", "squircle");
        switch (name) {
            case "none": return NONE;
            case "square": return SQUARE;
            case "circle": return CIRCLE;
            case "squircle": return SQUIRCLE;
            case "round_square": return ROUNDED_SQUARE;
            case "ios_roundsq": return IOS_SQUARE;
            case "teardrop": return TEARDROP;
            case "heart": return ICON_SHAPE_HEART;
            case "star": return ICON_SHAPE_STAR;
            case "shape1": return ICON_SHAPE_1;
            case "shape2": return ICON_SHAPE_2;
            case "shape3": return ICON_SHAPE_3;
            case "shape4": return ICON_SHAPE_4;
            case "shape5": return ICON_SHAPE_5;
            case "shape6": return ICON_SHAPE_6;
            case "shape7": return ICON_SHAPE_7;
            case "shape8": return ICON_SHAPE_8;
            case "shape9": return ICON_SHAPE_9;
            case "shape10": return ICON_SHAPE_10;
            case "shape11": return ICON_SHAPE_11;
            case "shape12": return ICON_SHAPE_12;
            case "shape13": return ICON_SHAPE_13;
            case "shape14": return ICON_SHAPE_14;
            case "shape15": return ICON_SHAPE_15;
            case "amber": return ICON_SHAPE_AMBER;
            case "hexagon": return ICON_SHAPE_HEXAGON;
            case "hive": return ICON_SHAPE_HIVE;
            case "lemon": return ICON_SHAPE_LEMON;
            case "octagon": return ICON_SHAPE_OCTAGON;
            case "round_pentagon": return ICON_SHAPE_ROUND_PENTAGON;
            case "round_rectangle": return ICON_SHAPE_ROUND_RECTANGLE;
            case "stamp": return ICON_SHAPE_STAMP;
            // Builds a new instance on every call, so it is never == to a constant. getInset gives
            // it 0.95, getScale returns its 1f, and comparisons with other shapes must go through
            // matches.
            case "customize": return new IconShape(new SvgPathShape(customPath(prefs), 4), Collections.emptyList(), 1f, "CUSTOM");
            // Any unrecognised string, including a different casing of a valid key, ends up here.
            default: return SQUIRCLE;
        }
    }

    /** Path data in the 100-unit box of a square with its own radius and kind at each corner. */
    private static String customPath(SharedPreferences prefs) {
        // Corners run clockwise from the top left; index i means the same corner in radius, cut
        // and the calls below.
        String[] corners = {"top_left", "top_right", "bottom_right", "bottom_left"};
        float[] radius = new float[4];
        boolean[] cut = new boolean[4];
        for (int i = 0; i < 4; i++) {
            String key = "custom_icon_shape_" + corners[i] + "_corner_";
            // Stored as a float; SharedPreferences.getFloat throws ClassCastException if the key
            // holds another type. A missing key gives 0.5, which becomes a radius of 25.
            float value = prefs.getFloat(key + "value", 0.5f);
            // Clamped to 0..1 and scaled to half a side: 0.3 gives 15, 1.5 gives 50, and -0.2
            // gives 0.
            radius[i] = Math.max(0f, Math.min(1f, value)) * 50f;
            // Only the exact string "cut" makes a chamfer; a missing key or any other value rounds
            // the corner.
            cut[i] = "cut".equals(prefs.getString(key + "type", "round"));
        }
        StringBuilder d = new StringBuilder();
        // Starts on the top edge where the top-left corner ends, so the path can close by drawing
        // that corner last.
        d.append("M ").append(radius[0]).append(" 0 ");
        // When two neighbouring radii are both 50, this line has zero length and the two corners
        // meet at the middle of the edge.
        d.append("L ").append(100 - radius[1]).append(" 0 ");
        // Top-right corner, from (100 - r, 0) to (100, r) with the square's corner (100, 0) as the
        // control point.
        corner(d, cut[1], radius[1], 100, 0, 100, radius[1]);
        d.append("L 100 ").append(100 - radius[2]).append(" ");
        // Bottom-right corner, ending on the bottom edge at (100 - r, 100).
        corner(d, cut[2], radius[2], 100, 100, 100 - radius[2], 100);
        d.append("L ").append(radius[3]).append(" 100 ");
        // Bottom-left corner, ending on the left edge at (0, 100 - r).
        corner(d, cut[3], radius[3], 0, 100, 0, 100 - radius[3]);
        d.append("L 0 ").append(radius[0]).append(" ");
        // Top-left corner, ending back at the start point (r, 0), so the close command only joins
        // points that already meet.
        corner(d, cut[0], radius[0], 0, 0, radius[0], 0);
        // With every corner at the defaults (0.5, round) the result is "M 25.0 0 L 75.0 0 Q 100.0
        // 0.0 100.0 25.0 L 100 75.0 Q 100.0 100.0 75.0 100.0 L 25.0 100 Q 0.0 100.0 0.0 75.0 L 0
        // 25.0 Q 0.0 0.0 25.0 0.0 Z". The floats print with ".0" while the integer literals do
        // not.
        return d.append("Z").toString();
    }

    /**
     * Appends one corner from the current point to (endX, endY). A rounded corner is a quadratic
     * Bézier whose control point is the square's own corner (cornerX, cornerY), so it is not a
     * true circular arc.
     */
    private static void corner(StringBuilder d, boolean cut, float radius, float cornerX, float cornerY, float endX, float endY) {
        // With radius 0 the end point equals the square's corner, so a straight line keeps the
        // corner sharp. A zero-length curve would add nothing.
        if (cut || radius == 0f) {
            // A cut corner is a single straight chamfer between the two edge points.
            d.append("L ").append(endX).append(" ").append(endY).append(" ");
        } else {
            // Every coordinate here is a float, so 100 prints as "100.0".
            d.append("Q ").append(cornerX).append(" ").append(cornerY).append(" ").append(endX).append(" ").append(endY).append(" ");
        }
    }

    /**
     * Stores the references as given, with no null checks. matches later calls path and
     * alternatePaths directly, so neither may be null for shapes that get compared.
     */
    public IconShape(PathProvider path, List alternatePaths, float scale, String name) {
        this.path = path;
        this.alternatePaths = alternatePaths;
        this.scale = scale;
        this.name = name;
    }

    /**
     * This overload sets name to null. It accepts only a CornerPathShape, so it can be assigned to
     * the PathProvider field.
     */
    public IconShape(CornerPathShape path, List alternatePaths, float scale) {
        this.path = path;
        this.alternatePaths = alternatePaths;
        this.scale = scale;
        // toString prints this null as the text "null".
        name = null;
    }

    /**
     * Passing null as other throws NullPointerException once other.path is read, since only
     * identity is tested before that.
     */
    public final boolean matches(IconShape other) {
        ResourcePool pool = ShapeFactory.pool;

        // Identity short-circuits before any path data is built.
        if (this == other) {
            return true;
        }

        // Both locals hold the same provider; the second is the one used in the string comparisons
        // below.
        PathProvider otherPath = other.path;
        PathProvider otherPathPathProvider = other.path;
        // The providers are compared first through ShapeFactory.objectsEqual, so path data is
        // built only when this test fails.
        if (ShapeFactory.objectsEqual(path, otherPath)) {
            return true;
        }

        // This shape's path data, fetched once for the first direction of the string comparison.
        String thisPathStr =
                path.getPathData();

        // First direction: the other shape's own path data, or any of its alternates, equal to
        // this shape's path data. isCircle calls matches(CIRCLE), so a shape whose provider yields
        // either CIRCLE alternate returns true here.
        if (ShapeFactory.objectsEqual(otherPathPathProvider.getPathData(), thisPathStr)
                || other.alternatePaths.contains(thisPathStr)) {
            return true;
        }

        // Second direction: the other shape's path data is checked against this shape's path data
        // and alternates. This covers a custom shape listing a constant's outline among its own
        // alternates.
        String otherPathStr =
                otherPathPathProvider.getPathData();

        // This shape's path data is fetched a second time here instead of reusing thisPathStr.
        return ShapeFactory.objectsEqual(path.getPathData(), otherPathStr)
                || alternatePaths.contains(otherPathStr);
    }

    /**
     * A nonzero scale field is returned as it is; every constant except DEFAULT takes this path.
     */
    public final float getScale() {
        if (scale != 0f) {
            return scale;
        }
        Iterator iterator = ALL_SHAPES.iterator();
        while (iterator.hasNext()) {
            IconShape shape = (IconShape) iterator.next();
            if (shape != null && shape == this && shape.scale != 0.0f) {
                return shape.scale;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(1);
        paint.setColor(-65536);
        Path path2 = path.getPath();

        canvas.drawPath(path2, paint);
        // DEFAULT, the only instance here with scale 0f, ends at this line and gets 1.0f, as long
        // as its provider's getPath returns without throwing.
        return 1.0f;
    }

    public final boolean isCircle() {
        // Identity is tested first so CIRCLE itself answers without building path data. Any other
        // shape goes through matches against CIRCLE's provider and its two alternate strings.
        return this == CIRCLE || matches(CIRCLE);
    }

    public final float getInset() {
        // Chosen by identity only, so a shape with the same outline but a different instance, a
        // custom one included, gets 0.95.
        if (this == SAMSUNG_SQUIRCLE) {
            return 0.93f;
        } else if (this == ROUNDED_SQUARE) {
            return 0.94f;
        } else {
            return 0.95f;
        }
    }

    /**
     * Prints a shape from the three-argument constructor, such as ROUNDED_CORNER_SQUARE, as
     * AdaptiveIconShape{null `...`} with its path data between the backticks.
     */
    @Override
    public final String toString() {
        // This builds the path data on every call, so logging shapes that use a CornerPathShape
        // runs that provider each time.
        return "AdaptiveIconShape{" + name + " `" + path.getPathData() + "`}";
    }
}
