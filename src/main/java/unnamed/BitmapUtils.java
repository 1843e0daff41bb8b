package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import launcher.novel.launcher.app.LauncherApplication;

/**
 * Bitmap helpers: saving, scaling, cropping round, the main colours of an image, and the folder of
 * temporary images; also writing and deleting files.
 */
public final class BitmapUtils {
    /** What {@link #getDominantColor} answers when no colour stands out. */
    public static final int NO_DOMINANT_COLOR = 0xFF123456;

    private BitmapUtils() {
    }

    /** The folder of temporary images (crops in progress and the like); it is made if missing. */
    public static File getTempDirectory() {
        // The context may not be set yet; the storage root is used then.
        Context context = LauncherApplication.appContext;
        File dir = context != null ? context.getExternalFilesDir("temp") : null;
        if (dir == null) {
            dir = new File(Environment.getExternalStorageDirectory(), ".launcher_temp");
        }
        // The folder is made only when missing, so existing temporary files are kept.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Writes a bitmap as PNG. */
    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Writes a bitmap in the given format; false when it could not be written. */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        File parent = new File(path).getParentFile();
        // The parent folder must exist first, else FileOutputStream throws FileNotFoundException.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(path)) {
            // False also when the stream opened but encoding failed.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The bitmap scaled to a square of the given side. */
    public static Bitmap scale(int size, Bitmap bitmap) {
        // A non-square bitmap is stretched, not cropped. Filtering smooths the scaled pixels.
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }

    /** The centre of the bitmap cut to a circle. */
    public static Bitmap toCircle(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // Centres the crop. For 200x100 the side is 100 and the shader shifts 50 left, so the
        // middle square lies under the circle.
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    /**
     * The colour that most of the image's saturated pixels share (by hue, in twelve bands), or
     * {@link #NO_DOMINANT_COLOR} when the image is grey or empty.
     */
    public static int getDominantColor(Bitmap bitmap) {
        int step = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 48);
        int[] counts = new int[12];
        float[][] sums = new float[12][3];
        float[] hsv = new float[3];
        for (int y = 0; y < bitmap.getHeight(); y += step) {
            for (int x = 0; x < bitmap.getWidth(); x += step) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                Color.colorToHSV(pixel, hsv);
                // Greys and near-blacks (saturation under 0.25, brightness under 0.2) never vote.
                if (hsv[1] < 0.25f || hsv[2] < 0.2f) {
                    continue;
                }
                int band = Math.min(11, (int) (hsv[0] / 30f));
                counts[band]++;
                // A band is 30 degrees wide and never spans the 360-to-0 wrap, so averaging hues
                // inside it is exact.
                sums[band][0] += hsv[0];
                sums[band][1] += hsv[1];
                sums[band][2] += hsv[2];
            }
        }
        int best = -1;
        for (int i = 0; i < counts.length; i++) {
            // Empty bands never win, and on a tie the lower band wins.
            if (counts[i] > 0 && (best < 0 || counts[i] > counts[best])) {
                best = i;
            }
        }
        if (best < 0) {
            // This is an ordinary opaque colour, so callers compare against the constant itself.
            return NO_DOMINANT_COLOR;
        }
        float n = counts[best];
        return Color.HSVToColor(new float[]{sums[best][0] / n, sums[best][1] / n, sums[best][2] / n});
    }

    /** The mean colour of the image's opaque pixels (opaque black for an empty image). */
    public static int getAverageColor(Bitmap bitmap) {
        int step = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 48);
        // Sums of 0 to 255 per sample; with about 48x48 samples they stay far below any overflow.
        long r = 0;
        long g = 0;
        long b = 0;
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += step) {
            for (int x = 0; x < bitmap.getWidth(); x += step) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                r += Color.red(pixel);
                g += Color.green(pixel);
                b += Color.blue(pixel);
                count++;
            }
        }
        if (count == 0) {
            return Color.BLACK;
        }
        // Integer division rounds down: reds of 100 and 101 give 100.
        return Color.rgb((int) (r / count), (int) (g / count), (int) (b / count));
    }

    /** Writes bytes to a file, replacing it; false when it could not be written. */
    public static boolean writeBytes(File file, byte[] bytes) {
        // Truncates an existing file before writing.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteRecursively(File file) {
        return FileUtils2.deleteFile(file.getPath());
    }

    /**
     * Hands the closed captions (CEA-608/708 in ATSC or DirecTV user data) of a video's SEI
     * messages, read from the reader's position, to every caption track output as one sample at
     * the given time; malformed messages end the reading.
     */
    public static void process(long presentationTimeUs, BitReader seiBuffer, SampleSource[] outputs) {
        // A single byte left is the unit's trailing stop byte, so reading ends there.
        while (seiBuffer.bytesLeft() > 1) {
            int payloadType = readSeiValue(seiBuffer);
            int payloadSize = readSeiValue(seiBuffer);
            // Fixed before the payload is read, so any part not parsed is skipped at the end of
            // the loop.
            int nextPayloadPosition = seiBuffer.position + payloadSize;
            // A value cut off by the end of the data (-1), or a size past it, drops the rest of
            // the unit.
            if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
                Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPayloadPosition = seiBuffer.limit();
            } else if (payloadType == 4 && payloadSize >= 8) {
                // user_data_registered_itu_t_t35: country code 0xB5 (USA), provider 0x31 (ATSC,
                // user id "GA94") or 0x2F (DirecTV), user data type 3 (cc_data).
                int countryCode = seiBuffer.readUnsignedByte();
                int providerCode = seiBuffer.readUnsignedShort();
                // Only ATSC carries the four-byte user identifier.
                int userIdentifier = providerCode == 0x31 ? seiBuffer.readInt() : 0;
                int userDataTypeCode = seiBuffer.readUnsignedByte();
                if (providerCode == 0x2F) {
                    // DirecTV data has one more byte before the caption header.
                    seiBuffer.skipBytes(1);
                }
                boolean supported = countryCode == 0xB5 && (providerCode == 0x31 || providerCode == 0x2F) && userDataTypeCode == 3;
                if (providerCode == 0x31) {
                    supported &= userIdentifier == 0x47413934;
                }
                if (supported) {
                    int firstByte = seiBuffer.readUnsignedByte();
                    // process_cc_data_flag; cc_count triples follow one reserved byte
                    if ((firstByte & 0x40) != 0) {
                        // The low five bits are cc_count, at three bytes a triple: a cc_count of
                        // 10 gives 30 bytes.
                        int sampleLength = (firstByte & 0x1F) * 3;
                        seiBuffer.skipBytes(1);
                        int sampleStart = seiBuffer.position;
                        for (SampleSource output : outputs) {
                            // Rewound for each output, so every caption track gets the same bytes.
                            seiBuffer.setPosition(sampleStart);
                            output.writeData(sampleLength, seiBuffer);
                            // When the time equals this value, the bytes are written but no sample
                            // is committed.
                            if (presentationTimeUs != -9223372036854775807L) {
                                output.commitSample(presentationTimeUs, 1, sampleLength, 0, null);
                            }
                        }
                    }
                }
            }
            seiBuffer.setPosition(nextPayloadPosition);
        }
    }

    /** An SEI value: bytes of 255 add up until a smaller one ends it; -1 when the data runs out. */
    private static int readSeiValue(BitReader buffer) {
        int value = 0;
        int b;
        do {
            // Running out in the middle of a value gives -1 instead of a partial sum.
            if (buffer.bytesLeft() == 0) {
                return -1;
            }
            b = buffer.readUnsignedByte();
            // The bytes 255, 255 and 10 give 520.
            value += b;
        } while (b == 255);
        return value;
    }
}
