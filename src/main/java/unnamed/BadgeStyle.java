/*
 * One mutable holder whose four generic fields mean different things depending on how it was
 * built. As a badge style made by fromColor, position holds the tint color, content and extra hold
 * color filters, and limit holds a text color. As a text scanner made from a String, content is
 * the trimmed text, position and limit are the cursor and end, and extra is the LogUtils number
 * parser. As a path recorder, content is a byte array of commands counted by position and extra is
 * a float array of arguments counted by limit, and replay feeds them to another PathConsumer.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Locale;

import launcher.novel.launcher.app.v2.R;

// Shared holder used as a badge style, a text/number parser, a path recorder and a log event.
public class BadgeStyle implements PathConsumer {
    /**
     * getBadgeStyle builds this on its first call and returns it afterwards, so a later change to
     * the stored color is not reflected unless something clears this field.
     */
    public static BadgeStyle cachedStyle;
    public static BadgeStyle secondaryStyle;
    public int position;
    public Object content;
    public int limit;
    public Object extra;

    public BadgeStyle(int i, ArrayList arrayList, int i2, ItemSource itemSource) {
        this.position = i;
        this.content = arrayList;
        this.limit = i2;
        this.extra = itemSource;
    }

    /**
     * Trimming before limit is set keeps leading and trailing whitespace out of the scan; for
     * example "  1,2 " scans as "1,2" with limit 3.
     */
    public BadgeStyle(String str) {
        this.position = 0;
        this.limit = 0;
        this.extra = new LogUtils(1);
        String trimmed = str.trim();
        this.content = trimmed;
        this.limit = trimmed.length();
    }

    public BadgeStyle(ParserSource source) {
        // This constructor always fails.
        throw null;
    }

    public BadgeStyle(ClearcutLoggerHolder holder, byte[] bytes) {
        this.extra = holder;
        this.content = bytes;
    }

    public BadgeStyle() {
    }

    /**
     * Returns i unchanged when its contrast against background i2 is at least 4.5:1. Otherwise it
     * binary-searches the LAB lightness of i while keeping its a and b values. A 0 foreground
     * first becomes the resource default color.
     */
    public static int ensureContrastColor(Context context, int i, int i2) {
        if (i == 0) {
            i = context.getResources().getColor(R.color.notification_icon_default_color);
        }
        if (ColorUtils.calculateContrast(i, i2) >= 4.5d) {
            return i;
        }
        double[] dArr = new double[3];
        ColorUtils.colorToLAB(i2, dArr);
        // The background counts as dark when its L is below 50. The search range is then [L of i,
        // 100], moving toward white; otherwise it is [0, L of i], moving toward black.
        boolean z = dArr[0] < 50.0d;
        ColorUtils.colorToLAB(i, dArr);
        double d = z ? dArr[0] : 0.0d;
        double d2 = z ? 100.0d : dArr[0];
        double d3 = dArr[1];
        double d4 = dArr[2];
        // Each pass halves the range. The loop stops after 15 passes or once the range is narrower
        // than 1e-5, and the lower bound d is the returned lightness.
        for (int i3 = 0; i3 < 15 && d2 - d > 1.0E-5d; i3++) {
            double d5 = (d + d2) / 2.0d;
            // The XOR flips the test on dark backgrounds, so the same update rule moves the range
            // in the direction chosen above.
            if ((ColorUtils.calculateContrast(ColorUtils.LABToColor(d5, d3, d4), i2) > 4.5d) ^ z) {
                d = d5;
            } else {
                d2 = d5;
            }
        }
        return ColorUtils.LABToColor(d, d3, d4);
    }

    /**
     * When z is set, the tint is lightened by compositing 87% white over the color, and the extra
     * filter uses 54% white. Without z, content and extra share one filter object.
     */
    public static BadgeStyle fromColor(int i, boolean z) {
        if (Color.alpha(i) != 255) {
            // OR-ing in 0xFF000000 sets the alpha byte to 255 and keeps RGB, so a translucent
            // input is treated as opaque.
            i |= -16777216;
        }
        BadgeStyle badgeStyle = new BadgeStyle();
        int color = i;
        if (z) {
            color = withWhiteAlpha(0.87f, i);
        }
        badgeStyle.position = color;
        ColorMatrix matrix = new ColorMatrix();
        ComponentFilter.tintMatrix(color, matrix);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(matrix);
        badgeStyle.content = colorMatrixColorFilter;
        if (!z) {
            badgeStyle.extra = colorMatrixColorFilter;
        } else {
            ComponentFilter.tintMatrix(withWhiteAlpha(0.54f, i), matrix);
            badgeStyle.extra = new ColorMatrixColorFilter(matrix);
        }
        // limit becomes the text color: white (-1) over a color isDarkColor calls dark, opaque
        // black otherwise.
        badgeStyle.limit = isDarkColor(color) ? -1 : -16777216;
        int i2 = -1;
        // These are the minimum alphas at which white and black reach 1.5:1 contrast over the
        // tint. A negative value means that color cannot reach it, so black is tried only when
        // white fails.
        int i4 = ColorUtils.calculateMinimumAlpha(-1, color, 1.5f);
        int i5 = ColorUtils.calculateMinimumAlpha(-16777216, color, 1.5f);
        if (i4 >= 0) {
            i2 = ColorUtils.setAlphaComponent(-1, i4);
        } else if (i5 >= 0) {
            i2 = ColorUtils.setAlphaComponent(-16777216, i5);
        }
        ColorUtils.compositeColors(i2, color);
        return badgeStyle;
    }

    public static BadgeStyle getBadgeStyle(Context context) {
        // A stored 0 turns badges off and returns null. Any other value takes effect only on the
        // first call because the result is cached.
        int i = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_badge_color", -131072);
        if (i == 0) {
            return null;
        }
        if (cachedStyle == null) {
            cachedStyle = fromColor(i, false);
        }
        return cachedStyle;
    }

    /**
     * Alpha is truncated to an int; for example 0.87 gives 221 and 0.54 gives 137.
     */
    public static int withWhiteAlpha(float f2, int i) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(-1, (int) (f2 * 255.0f)), i);
    }

    /**
     * Weighted sum of the 0-255 red, green and blue channels, where a total below 192 counts as
     * dark. Pure red gives 255*0.299 ≈ 76.2, so dark; white gives about 252.7, so light.
     */
    public static boolean isDarkColor(int i) {
        return (((((double) ((i & 16711680) >> 16)) * 0.299d) + (((double) ((65280 & i) >> 8)) * 0.578d)) + (((double) (i & 255)) * 0.114d)) < 192.0d;
    }

    public static boolean isSeparator(int i) {
        // Only ASCII space, LF, CR and tab count; other Unicode whitespace does not.
        return i == 32 || i == 10 || i == 13 || i == 9;
    }

    /**
     * The cursor moves to the parser's end index only on a successful parse. A NaN result still
     * leaves any comma and whitespace skipped before it consumed.
     */
    public float readFloatSkippingSeparator() {
        skipCommaWhitespace();
        float g2 = ((LogUtils) this.extra).parseNumber(this.position, this.limit, (String) this.content);
        if (!Float.isNaN(g2)) {
            this.position = ((LogUtils) this.extra).endIndex;
        }
        return g2;
    }

    /**
     * Returns true only when a comma was consumed. Leading whitespace is skipped either way, so a
     * false result can still have moved the cursor.
     */
    public boolean skipCommaWhitespace() {
        skipWhitespace();
        int i = this.position;
        if (i == this.limit) {
            return false;
        }
        if (((String) this.content).charAt(i) != ',') {
            return false;
        }
        this.position++;
        skipWhitespace();
        return true;
    }

    public void skipWhitespace() {
        while (true) {
            int i = this.position;
            if (i < this.limit && isSeparator(((String) this.content).charAt(i))) {
                this.position++;
            } else {
                return;
            }
        }
    }

    /**
     * Runs only when the holder is enabled, setting payload, event code (position) and flags
     * (limit) before log and finish. A RemoteException from any of these steps is only logged at
     * debug level, and the lock is this instance.
     */
    public synchronized void logToClearcut() {
        try {
            ClearcutLoggerHolder holder = (ClearcutLoggerHolder) this.extra;
            if (holder.enabled) {
                ClearcutLogEvent logger = holder.logger;
                byte[] bArr = (byte[]) this.content;
                logger.setPayload(bArr);
                logger.setEventCode(this.position);
                logger.setEventFlags(this.limit);
                logger.log();
                logger.finish();
            }
        } catch (RemoteException e2) {
            Log.d("GASS", "Clearcut log failed", e2);
        }
    }

    @Override
    public void quadTo(float f2, float f3, float f4, float f5) {
        // Command byte 3 is followed by four floats. The byte buffer and the float buffer grow
        // independently on their own counts.
        writeCommand((byte) 3);
        ensureCapacity(4);
        float[] fArr = (float[]) this.extra;
        int i = this.limit;
        int i2 = i + 1;
        this.limit = i2;
        fArr[i] = f2;
        int i3 = i2 + 1;
        this.limit = i3;
        fArr[i2] = f3;
        int i4 = i3 + 1;
        this.limit = i4;
        fArr[i3] = f4;
        this.limit = i4 + 1;
        fArr[i4] = f5;
    }

    @Override
    public void moveTo(float f2, float f3) {
        writeCommand((byte) 0);
        ensureCapacity(2);
        float[] fArr = (float[]) this.extra;
        int i = this.limit;
        int i2 = i + 1;
        this.limit = i2;
        fArr[i] = f2;
        this.limit = i2 + 1;
        fArr[i2] = f3;
    }

    @Override
    public void cubicTo(float f2, float f3, float f4, float f5, float f6, float f7) {
        // Command byte 2 is followed by six floats, which replay reads back in the same order.
        writeCommand((byte) 2);
        ensureCapacity(6);
        float[] fArr = (float[]) this.extra;
        int i = this.limit;
        int i2 = i + 1;
        this.limit = i2;
        fArr[i] = f2;
        int i3 = i2 + 1;
        this.limit = i3;
        fArr[i2] = f3;
        int i4 = i3 + 1;
        this.limit = i4;
        fArr[i3] = f4;
        int i5 = i4 + 1;
        this.limit = i5;
        fArr[i4] = f5;
        int i6 = i5 + 1;
        this.limit = i6;
        fArr[i5] = f6;
        this.limit = i6 + 1;
        fArr[i6] = f7;
    }

    @Override
    public void close() {
        // Close writes a command byte 3 only and adds no floats.
        writeCommand((byte) 8);
    }

    @Override
    public void arcTo(float f2, float f3, float f4, boolean z, boolean z2, float f5, float f6) {
        // The flags are packed into the command: 4, plus 2 when z is set, plus 1 when z2 is set,
        // giving 4 to 7. Five floats follow.
        writeCommand((byte) ((z2 ? 1 : 0) | 4 | (z ? 2 : 0)));
        ensureCapacity(5);
        float[] fArr = (float[]) this.extra;
        int i = this.limit;
        int i2 = i + 1;
        this.limit = i2;
        fArr[i] = f2;
        int i3 = i2 + 1;
        this.limit = i3;
        fArr[i2] = f3;
        int i4 = i3 + 1;
        this.limit = i4;
        fArr[i3] = f4;
        int i5 = i4 + 1;
        this.limit = i5;
        fArr[i4] = f5;
        this.limit = i5 + 1;
        fArr[i5] = f6;
    }

    @Override
    public void lineTo(float f2, float f3) {
        writeCommand((byte) 1);
        ensureCapacity(2);
        float[] fArr = (float[]) this.extra;
        int i = this.limit;
        int i2 = i + 1;
        this.limit = i2;
        fArr[i] = f2;
        this.limit = i2 + 1;
        fArr[i2] = f3;
    }

    /**
     * Appends one command byte at position, first doubling the byte array when it is full (for
     * example 8 to 16 entries) and copying the old bytes across.
     */
    public void writeCommand(byte b2) {
        if (this.position == ((byte[]) this.content).length) {
            byte[] bArr = new byte[(((byte[]) this.content).length * 2)];
            System.arraycopy((byte[]) this.content, 0, bArr, 0, ((byte[]) this.content).length);
            this.content = bArr;
        }
        byte[] bArr2 = (byte[]) this.content;
        int i = this.position;
        this.position = i + 1;
        bArr2[i] = b2;
    }

    /**
     * Advances one char and returns the char now under the cursor, or -1 once position reaches
     * limit. Already at the end, it returns -1 without moving.
     */
    public int nextChar() {
        int i = this.position;
        if (i == this.limit) {
            return -1;
        }
        int i2 = i + 1;
        this.position = i2;
        if (i2 < this.limit) {
            return ((String) this.content).charAt(i2);
        }
        return -1;
    }

    /**
     * A null obj returns null without consuming anything. Otherwise it accepts a single '0' or '1'
     * after an optional comma; any other char returns null, with the separator still consumed.
     */
    public Boolean readBoolean(Object obj) {
        if (obj != null) {
            skipCommaWhitespace();
            int i = this.position;
            if (i != this.limit) {
                char charAt = ((String) this.content).charAt(i);
                if (charAt == '0' || charAt == '1') {
                    this.position++;
                    return charAt == '1';
                }
            }
        }
        return null;
    }

    /**
     * Passes NaN through, so one failed read short-circuits a chain of later reads without moving
     * the cursor.
     */
    public float readNumberOrNaN(float f) {
        if (Float.isNaN(f)) {
            return Float.NaN;
        }
        skipCommaWhitespace();
        return readFloat();
    }

    public boolean consumeChar(char c2) {
        boolean z;
        int i = this.position;
        if (i >= this.limit || ((String) this.content).charAt(i) != c2) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            this.position++;
        }
        return z;
    }

    /**
     * The bounds check comes before substring so it cannot throw near the end; for example limit
     * 5, position 3 and "abc" fail because 3 > 2.
     */
    public boolean consumeString(String str) {
        boolean z;
        int length = str.length();
        int i = this.position;
        if (i > this.limit - length || !((String) this.content).substring(i, length + i).equals(str)) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            this.position += length;
        }
        return z;
    }

    /**
     * Doubles the float array once when limit + i would exceed it; for example length 8, limit 6
     * and i 4 needs 10, so the array becomes length 16.
     */
    public void ensureCapacity(int i) {
        float[] fArr = (float[]) this.extra;
        if (fArr.length < this.limit + i) {
            float[] fArr2 = new float[(fArr.length * 2)];
            System.arraycopy((float[]) this.extra, 0, fArr2, 0, ((float[]) this.extra).length);
            this.extra = fArr2;
        }
    }

    public boolean isAtEnd() {
        if (this.position == this.limit) {
            return true;
        }
        return false;
    }

    /**
     * Walks the first position command bytes and takes floats from extra in write order: 2 for
     * move and line, 6 for cubic, 4 for quad, none for close, and 5 otherwise.
     */
    public void replay(PathConsumer pathConsumer) {
        int i = 0;
        for (int i2 = 0; i2 < this.position; i2++) {
            byte b2 = ((byte[]) this.content)[i2];
            if (b2 == 0) {
                float[] fArr = (float[]) this.extra;
                int i3 = i + 1;
                float f = fArr[i];
                i = i3 + 1;
                pathConsumer.moveTo(f, fArr[i3]);
            } else if (b2 == 1) {
                float[] fArr2 = (float[]) this.extra;
                int i4 = i + 1;
                float f2 = fArr2[i];
                i = i4 + 1;
                pathConsumer.lineTo(f2, fArr2[i4]);
            } else if (b2 == 2) {
                float[] fArr3 = (float[]) this.extra;
                pathConsumer.cubicTo(fArr3[i], fArr3[i + 1], fArr3[i + 2], fArr3[i + 3], fArr3[i + 4], fArr3[i + 5]);
                i += 6;
            } else if (b2 == 3) {
                // Reads floats i to i+3 and leaves i advanced by exactly 4, like the other
                // branches, so later commands stay aligned.
                float[] fArr4 = (float[]) this.extra;
                float f3 = fArr4[i];
                int i5 = i + 2;
                float f4 = fArr4[i + 1];
                int i6 = i + 3;
                int i7 = i5 + 1;
                pathConsumer.quadTo(f3, f4, fArr4[i5], fArr4[i6]);
                i = i7 + 1;
            } else if (b2 == 8) {
                pathConsumer.close();
            } else {
                // Any byte other than 0-3 and 8 decodes as an arc. Bit 2 becomes the first boolean
                // and bit 1 the second, matching arcTo's encoding.
                boolean z = true;
                boolean z2 = (b2 & 2) != 0;
                if ((b2 & 1) == 0) {
                    z = false;
                }
                float[] fArr5 = (float[]) this.extra;
                pathConsumer.arcTo(fArr5[i], fArr5[i + 1], fArr5[i + 2], z2, z, fArr5[i + 3], fArr5[i + 4]);
                i += 5;
            }
        }
    }

    /**
     * Returns the char code under the cursor and advances by one, or null at the end without
     * moving.
     */
    public Integer readCharValue() {
        int i = this.position;
        if (i == this.limit) {
            return null;
        }
        String str = (String) this.content;
        this.position = i + 1;
        return (int) str.charAt(i);
    }

    public float readFloat() {
        float g2 = ((LogUtils) this.extra).parseNumber(this.position, this.limit, (String) this.content);
        if (!Float.isNaN(g2)) {
            this.position = ((LogUtils) this.extra).endIndex;
        }
        return g2;
    }

    /**
     * readUnit returns 0 when no unit is recognized; that case is stored as unit 1, and the number
     * stays consumed.
     */
    public SvgLength readLength() {
        float readFloat = readFloat();
        if (Float.isNaN(readFloat)) {
            return null;
        }
        int readUnit = readUnit();
        if (readUnit == 0) {
            return new SvgLength(readFloat, 1);
        }
        return new SvgLength(readFloat, readUnit);
    }

    /**
     * On success the cursor ends past the closing quote and the result drops both quotes, so 'ab'
     * gives ab. With no matching closing quote, the cursor returns to the opening quote and the
     * result is null.
     */
    public String readQuotedString() {
        String str = (String) this.content;
        if (isAtEnd()) {
            return null;
        }
        int i = this.position;
        char charAt = str.charAt(i);
        if (charAt != '\'' && charAt != '\"') {
            return null;
        }
        int nextChar = nextChar();
        while (nextChar != -1 && nextChar != charAt) {
            nextChar = nextChar();
        }
        if (nextChar == -1) {
            this.position = i;
            return null;
        }
        int i2 = this.position;
        this.position = i2 + 1;
        return str.substring(i + 1, i2);
    }

    public String readToken() {
        return readUntil(' ', false);
    }

    /**
     * Reads from the cursor up to, but not including, c2 or a separator, and leaves the cursor on
     * the char that stopped it. When z is true, separators stay part of the token. It returns null
     * at the end, or when the first char already stops it.
     */
    public String readUntil(char c2, boolean z) {
        String str = (String) this.content;
        if (!isAtEnd()) {
            char charAt = str.charAt(this.position);
            if ((!z && isSeparator(charAt)) || charAt == c2) {
                return null;
            }
            int i = this.position;
            int nextChar = nextChar();
            while (nextChar != -1 && nextChar != c2 && (z || !isSeparator(nextChar))) {
                nextChar = nextChar();
            }
            return str.substring(i, this.position);
        }
        return null;
    }

    public int readUnit() {
        String str = (String) this.content;
        if (isAtEnd()) {
            return 0;
        }
        int charAt = str.charAt(this.position);
        int i2 = this.position;
        // A '%' (char 37) returns 9 and consumes one char. Otherwise the next two chars,
        // lowercased, are looked up as a unit.
        if (charAt == 37) {
            this.position = i2 + 1;
            return 9;
        } else if (i2 > this.limit - 2) {
            return 0;
        } else {
            try {
                int i = SvgLength.parseUnit(str.substring(i2, i2 + 2).toLowerCase(Locale.US));
                this.position += 2;
                return i;
            } catch (IllegalArgumentException unused) {
                return 0;
            }
        }
    }
}
