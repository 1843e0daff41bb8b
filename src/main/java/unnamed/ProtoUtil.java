package unnamed;

import launcher.novel.launcher.app.v2.R;

/**
 * Small static helpers for building strings and centring boxes. Each member is added by the part
 * whose callers need it.
 */
public final class ProtoUtil {

    /**
     * Private so the class is used only through its static helpers.
     */
    private ProtoUtil() {
    }

    /** Appends {@code a} then {@code b} to the builder and returns the whole text. */
    public static String appendToString(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        // The builder keeps both parts, so later appends to it continue after b.
        return builder.toString();
    }

    /**
     * The start of a box of length {@code inner} centred in one of length {@code outer}
     * ({@code (outer - inner) / divisor}), moved by {@code shift}.
     */
    public static int centerOffset(int outer, int inner, int divisor, int shift) {
        // For outer 100, inner 40, divisor 2 and shift 5 this gives 30 + 5 = 35. The division
        // truncates, so outer 101 still gives 30 before the shift.
        return (outer - inner) / divisor + shift;
    }

    /**
     * The ordinal of an unboxed enum value: such values count from 1 (0 stands for null), so the
     * ordinal is one less.
     */
    public static int ordinal(int value) {
        if (value == 0) {
            // Throwing null raises a NullPointerException, because 0 is the null value and has no
            // ordinal. A value of 3 gives ordinal 2.
            throw null;
        }
        return value - 1;
    }

    /** Every value of an unboxed enum with {@code count} constants, in order: 1 to count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            // Values start at 1 because 0 is kept for null. Count 3 gives {1, 2, 3}, and count 0
            // gives an empty array.
            values[i] = i + 1;
        }
        return values;
    }

    /**
     * Stages of the pattern set-up screen (ChooseLockPattern): 1 introduction, 2 help, 3 the
     * pattern is too short, 4 draw it again to confirm, 5 the confirmation did not match, 6 the
     * pattern is confirmed.
     */
    public static String stageName(int stage) {
        switch (stage) {
            case 1:
                return "Introduction";
            case 2:
                return "HelpScreen";
            case 3:
                return "ChoiceTooShort";
            case 4:
                return "NeedToConfirm";
            case 5:
                return "ConfirmWrong";
            case 6:
                return "ChoiceConfirmed";
            default:
                // Any other stage, 0 included, gives the text "null" instead of failing.
                return "null";
        }
    }

    /** The header text of a pattern set-up stage; the one of stage 3 takes the minimum count. */
    public static int stageHeaderText(int stage) {
        switch (stage) {
            case 1:
                return R.string.lock_pattern_intro_header;
            case 2:
                return R.string.lock_pattern_help_header;
            case 3:
                return R.string.lock_pattern_too_short_header;
            case 4:
                return R.string.lock_pattern_confirm_header;
            case 5:
                return R.string.lock_pattern_confirm_wrong_header;
            case 6:
                return R.string.lock_pattern_confirmed_header;
            default:
                // Any other stage, 0 included, throws a NullPointerException.
                throw null;
        }
    }

    /** The footer text of a pattern set-up stage, or -1 for none: only the introduction has one. */
    public static int stageFooterText(int stage) {
        switch (stage) {
            case 1:
                return R.string.lock_pattern_help;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // -1 means these stages show no footer text.
                return -1;
            default:
                // Any other stage throws a NullPointerException, as the header does.
                throw null;
        }
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** The element n places from the end of list (1 is the last). */
    public static <T> T getFromEnd(int n, java.util.List<T> list) {
        // n = 1 gives the last element. An n of 0, or one above the size, gives an index out of
        // range and get throws.
        return list.get(list.size() - n);
    }

    /** {@code a * b * c + d}. */
    public static float mulAdd(float a, float b, float c, float d) {
        // For example, 2 * 3 * 0.5 + 1 = 4.
        return a * b * c + d;
    }

    /** The message followed by the tag, as in "The tag for x is invalid. Received: " + tag. */
    public static String appendTag(Object tag, String message) {
        return message + tag;
    }
}
