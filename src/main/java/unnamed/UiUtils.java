package unnamed;

import android.content.Context;
import android.util.TypedValue;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Units and the date format of the usage screens.
 */
public final class UiUtils {
    /** A day as the usage list's title shows it. */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private UiUtils() {
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /** A size in dp as whole pixels (at least 1 for a positive size). */
    public static int dpToPx(Context context, float dp) {
        float px = dp * context.getResources().getDisplayMetrics().density;
        return px > 0 && px < 1 ? 1 : (int) (px + 0.5f);
    }
}
