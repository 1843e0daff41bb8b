/*
 * Holds five shared instances told apart only by an int value, plus static helpers. Each helper
 * wraps one platform call or throws one exception. Several accessors touch Android members that
 * older releases lack, so callers must first check the device's release. The throw helpers join
 * their arguments with no separators. The checked-exception helpers rethrow through a generic
 * cast, so RemoteException, GeneralSecurityException and InvalidMessageException escape without a
 * throws clause.
 */
package unnamed;

import android.app.WallpaperColors;
import android.content.pm.ApkChecksum;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.RemoteException;

import java.util.stream.IntStream;

import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

/**
 * Platform-dependent code.
 */
public final class Platform {
    public static final Platform LEVEL_0 = new Platform(0);
    public static final Platform LEVEL_1 = new Platform(1);
    public static final Platform LEVEL_2 = new Platform(2);
    public static final Platform LEVEL_3 = new Platform(3);
    public static final Platform LEVEL_4 = new Platform(4);
    public final int value;

    public Platform(int value2) {
        // No method of this class reads value; it only tells the five constants apart.
        this.value = value2;
    }

    /**
     * Kind 5 is the billing logger's send callback: the outcome of a log upload changes nothing,
     * so a failure is only written to the log.
     */
    public void onSchedule(Exception error) {
        // A null error means the upload succeeded, so nothing is logged.
        if (error != null) {
            android.util.Log.w("BillingLogger", "Failed to log billing event", error);
        }
    }

    public static int getFontWeightAdjustment(Configuration c) {
        // Reads the field directly; this fails on releases that lack the field.
        return c.fontWeightAdjustment;
    }

    public static ApkChecksum asApkChecksum(Object o) {
        // This is an unchecked cast: a wrong type throws ClassCastException, while null passes
        // through.
        return (ApkChecksum) o;
    }

    /**
     * Returns the {@link Bitmap.Config#RGBA_F16} Bitmap config.
     */
    public static Bitmap.Config getHardwareRgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    /**
     * Returns the {@link Bitmap.Config#HARDWARE} Bitmap config.
     */
    public static Bitmap.Config getHardwareConfig() {
        return Bitmap.Config.HARDWARE;
    }

    /**
     * Returns the {@link WallpaperColors} class.
     */
    public static Class getWallpaperColorsClass() {
        return WallpaperColors.class;
    }

    public static IntStream streamCodePoints(CharSequence input) {
        // Yields one int per Unicode code point, so "a😀" gives 2 values where chars() gives 3.
        return input.codePoints();
    }

    public static IntStream streamChars(CharSequence input) {
        // Yields one value per UTF-16 unit, so a surrogate pair counts as two.
        return input.chars();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalState(Object illegalExpr, Object baseErrorMessage, String paramNames) {
        // The message order is paramNames, then illegalExpr, then baseErrorMessage. For example
        // ("x", " is bad", "check ") gives "check x is bad". A null paramNames makes the
        // StringBuilder constructor throw a NullPointerException.
        StringBuilder errorMsg = new StringBuilder(paramNames);
        errorMsg.append(illegalExpr);
        errorMsg.append(baseErrorMessage);
        throw new IllegalStateException(errorMsg.toString());
    }

    public static void throwIllegalArgument(Object name, String messagePart) {
        // messagePart comes first; for example ("id", "missing ") gives "missing id".
        StringBuilder stringBuilder = new StringBuilder(messagePart);
        stringBuilder.append(name);
        throw new IllegalArgumentException(stringBuilder.toString());
    }


    /**
     * Call when something is out of range.
     */
    public static void throwIndexOutOfBounds(String errorMessage) {
        throw new IndexOutOfBoundsException(errorMessage);
    }

    /**
     * Throws IllegalArgumentException with the concatenated error message.
     */
    public static void throwIllegalArgumentFormatted(String baseMessage, Object name1,
                                                     Object name2, Object name3) {
        // The three names follow the base message with no separators, and a null name appears as
        // "null".
        StringBuilder errorMessage = new StringBuilder(baseMessage);
        errorMessage.append(name1);
        errorMessage.append(name2);
        errorMessage.append(name3);
        throw new IllegalArgumentException(errorMessage.toString());
    }

    public static void throwRemoteException() {
        try {
            throw new RemoteException();
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so the outer throw never executes; it only ends this
            // path.
            throw sneakyThrow(thrown);
        }
    }

    public static void throwGeneralSecurityException(String errorMessage) {
        try {
            throw new GeneralSecurityException(errorMessage);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    public static void throwCryptoException(String errorMessage) {
        try {
            throw new InvalidMessageException(errorMessage);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException. Erasure means this cast performs no
        // check at runtime, so the checked exception leaves unchanged.
        throw (T) thrown;
    }

}
