/*
 * Holds the settings of a folder window (style, background alpha and color, corner radius, grid
 * size, scroll direction) and stores them as one colon-separated string under the key
 * "folder_window_config". load and save convert between that string and a kind-0 instance. The
 * getters swap in fixed values on tablets. parseFlags reuses the same int fields to hold values
 * decoded from a 32-bit MPEG-audio-style frame header. The kind field records which constructor
 * built the instance, and toString uses it to decide what to print.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import launcher.novel.launcher.app.LauncherApplication;

public final class FolderWindowConfig {
    /**
     * The value is 0 from the field constructor, 1 from the no-arg one and 2 from the byte-array
     * one. Only kind 0 gets the field listing in toString.
     */
    public final int kind;
    public int style;
    public int backgroundAlpha;
    public int backgroundColor;
    public int cornerRadiusDp;
    public int rows;
    public int cols;
    public Serializable scrollDirection;

    public static final FolderWindowConfig DEFAULT = new FolderWindowConfig(2, 66, -1, 24, 4, 4, FolderOrientation.VERTICAL);

    public FolderWindowConfig() {
        this.kind = 1;
    }

    public FolderWindowConfig(int style, int backgroundAlpha, int backgroundColor, int cornerRadiusDp, int rows, int cols, FolderOrientation scrollDirection) {
        this.kind = 0;
        this.style = style;
        this.backgroundAlpha = backgroundAlpha;
        this.backgroundColor = backgroundColor;
        this.cornerRadiusDp = cornerRadiusDp;
        this.rows = rows;
        this.cols = cols;
        this.scrollDirection = scrollDirection;
    }

    /**
     * The parameters come in a different order from the kind-0 constructor (color before cols and
     * rows, alpha after them), so callers must match positions carefully. scrollDirection holds
     * the byte array here rather than a FolderOrientation.
     */
    public FolderWindowConfig(int style, int backgroundColor, int cols, int rows, int backgroundAlpha, int cornerRadiusDp, byte[] scrollDirection) {
        this.kind = 2;
        this.style = style;
        this.backgroundColor = backgroundColor;
        this.cols = cols;
        this.rows = rows;
        this.backgroundAlpha = backgroundAlpha;
        this.cornerRadiusDp = cornerRadiusDp;
        this.scrollDirection = scrollDirection;
    }

    public static FolderWindowConfig load(Context context) {
        String[] t = FileUtils.getString(context, "folder_window_config", "").split(":");
        // Anything other than exactly nine parts yields the shared DEFAULT. For example, with
        // nothing stored, "".split(":") returns [""] (length 1), so DEFAULT is returned.
        if (t.length != 9) return DEFAULT;

        int style;
        // A first field of "WINDOW" maps to 1 and "IMMERSIVE" to 2. Any other text, including a
        // blank field, loads as style 0.
        if (TextUtils.equals(t[0], "WINDOW")) style = 1;
        else if (TextUtils.equals(t[0], "IMMERSIVE")) style = 2;
        else style = 0;

        String str = t[8];
        FolderOrientation orientation;
        if (TextUtils.equals(str, "HORIZONTAL")) orientation = FolderOrientation.HORIZONTAL;
        else if (TextUtils.equals(str, "VERTICAL")) orientation = FolderOrientation.VERTICAL;
        else orientation = null;

        // Parts 4 and 5 are never read, because save always writes "true" there. A non-numeric
        // part throws NumberFormatException out of load instead of falling back to DEFAULT.
        int backgroundAlpha = Integer.valueOf(t[1]);
        int backgroundColor = Integer.valueOf(t[2]);
        int cornerRadius = Integer.valueOf(t[3]);
        int rows = Integer.valueOf(t[6]);
        int cols = Integer.valueOf(t[7]);

        return new FolderWindowConfig(style,
                backgroundAlpha,
                backgroundColor,
                cornerRadius,
                rows,
                cols,
                orientation);
    }

    /**
     * Writes nine parts in the order load expects: mode text, alpha, color, radius, two fixed
     * "true" parts, rows, cols, direction. For example, DEFAULT's numbers give
     * "…:66:-1:24:true:true:4:4:VERTICAL", with the leading part coming from
     * AppUtils.describeMode.
     */
    public static void save(Activity activity, FolderWindowConfig config) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.describeMode(config.style));

        sb.append(':');
        sb.append(config.backgroundAlpha);

        sb.append(':');
        sb.append(config.backgroundColor);

        sb.append(':');
        sb.append(config.cornerRadiusDp);

        // card background and folder name are always stored as enabled
        sb.append(':').append("true");
        sb.append(':').append("true");
        sb.append(':');
        sb.append(config.rows);

        sb.append(':');
        sb.append(config.cols);

        sb.append(':');
        // The cast requires scrollDirection to be a FolderOrientation or null. A null direction is
        // appended as the text "null".
        sb.append((FolderOrientation) config.scrollDirection);

        FileUtils.putString(activity, "folder_window_config", new String(sb));
    }

    public final int getBackgroundColor() {
        // On a tablet the stored color is ignored and 0 is returned. getBackgroundAlpha likewise
        // returns a fixed 25 there.
        return ContextUtils.isTablet(LauncherApplication.instance) ? 0 : this.backgroundColor;
    }

    public final int getBackgroundAlpha() {
        return ContextUtils.isTablet(LauncherApplication.instance) ? 25 : this.backgroundAlpha;
    }

    /**
     * Every field is written only after all the rejection checks pass, so a false return leaves
     * this object unchanged. On success the fields take new roles: style is the version bits,
     * scrollDirection is an entry from jx3.d, cols is the sample rate, cornerRadiusDp is samples
     * per frame, backgroundAlpha is the bit rate, backgroundColor is the frame length and rows is
     * the channel count.
     */
    public final boolean parseFlags(int h) {
        // frame sync: top 11 bits must all be set
        if ((h & ~0x1fffff) != -2097152) return false;
        // version 01 is not accepted
        int ver = (h >>> 19) & 0x3;
        if (ver == 0x1) return false;
        // layer 00 is not accepted
        int layerBits = (h >>> 17) & 0x3;
        if (layerBits == 0x0) return false;
        // bitrate index 0000 or 1111 is not accepted
        int bitrateIndex = (h >>> 12) & 0xF;
        if (bitrateIndex == 0x0 || bitrateIndex == 0xF) return false;
        // sampling rate index 11 is not accepted
        int srIndex = (h >>> 10) & 0x3;
        if (srIndex == 0x3) return false;

        int bitrateIndexUsed = bitrateIndex - 1; // tables are zero-based
        this.style = ver;
        this.scrollDirection = jx3.d[3 - layerBits];
        int sampleRate = jx3.e[srIndex];
        // jx3.e gives the rate for version 3. Version 2 halves it and version 0 quarters it.
        // Version 1 was already rejected above.
        if (ver == 2) {
            sampleRate /= 2;
        } else if (ver == 0) {
            sampleRate /= 4;
        }
        this.cols = sampleRate;
        int paddingBit = (h >>> 9) & 0x1;

        // Traced cases: layerBits 3 gives 384. layerBits 2 gives 1152. layerBits 1 gives 1152 with
        // version 3 and 576 otherwise.
        int samplesPerFrame = 1152;
        if (layerBits != 1) {
            if (layerBits != 2) {
                samplesPerFrame = 384;
            }
        } else if (ver != 3) {
            samplesPerFrame = 576;
        }
        this.cornerRadiusDp = samplesPerFrame;

        if (layerBits == 3) {
            int bitRate;
            if (ver == 3) {
                bitRate = jx3.f[bitrateIndexUsed];
            } else {
                bitRate = jx3.g[bitrateIndexUsed];
            }
            this.backgroundAlpha = bitRate;
            // The frame length is counted in 4-byte units. For example, a bitRate of 32000 at a
            // sampleRate of 32000 with padding 1 gives (32000*12/32000 + 1)*4 = 52.
            this.backgroundColor = (bitRate * 12 / sampleRate + paddingBit) * 4;
        } else if (ver == 3) {
            int bitRate;
            if (layerBits == 2) {
                bitRate = jx3.h[bitrateIndexUsed];
            } else {
                bitRate = jx3.i[bitrateIndexUsed];
            }
            this.backgroundAlpha = bitRate;
            // Integer division truncates here. For example, a bitRate of 128000 at a sampleRate of
            // 44100 gives 128000*144/44100 = 417, plus paddingBit.
            this.backgroundColor = bitRate * 144 / sampleRate + paddingBit;
        } else {
            this.backgroundAlpha = jx3.j[bitrateIndexUsed];
            this.backgroundColor = (layerBits == 1 ? 72 : 144) * this.backgroundAlpha / sampleRate + paddingBit;
        }

        // channel mode 3 means one channel, anything else two
        this.rows = ((h >> 6) & 3) == 3 ? 1 : 2;
        return true;
    }

    @Override
    public final String toString() {
        // Instances of kinds 1 and 2 fall back to Object.toString. Kind 0 also requires
        // scrollDirection to be a FolderOrientation or null, because of the cast.
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("FolderWindowConfig(style=");
                sb.append(AppUtils.describeMode(this.style));
                sb.append(", rawBackgroundAlpha=");
                sb.append(this.backgroundAlpha);
                sb.append(", rawBackgroundColor=");
                sb.append(this.backgroundColor);
                sb.append(", cornerRadiusDp=");
                sb.append(this.cornerRadiusDp);
                sb.append(", rawCardBackground=");
                sb.append("true");
                sb.append(", showFolderName=");
                sb.append("true");
                sb.append(", rows=");
                sb.append(this.rows);
                sb.append(", cols=");
                sb.append(this.cols);
                sb.append(", scrollDirection=");
                sb.append((FolderOrientation) this.scrollDirection);
                sb.append(')');
                return new String(sb);
            default:
                return super.toString();
        }
    }

}
