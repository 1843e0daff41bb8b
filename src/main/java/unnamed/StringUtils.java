package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Text helpers: searching with or without case, splitting on several delimiters, trimming, blank
 * checks, line splitting and building strings.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Whether {@code text} contains {@code other}, optionally ignoring case. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        // A null on either side gives false, never an exception.
        if (text == null || other == null) {
            return false;
        }
        if (!ignoreCase) {
            return text.toString().contains(other);
        }
        int length = other.length();
        String haystack = text.toString();
        String needle = other.toString();
        // Tries each start where the needle fits. An empty needle matches at 0, so the result is
        // true, even for empty text.
        for (int i = 0; i + length <= haystack.length(); i++) {
            if (haystack.regionMatches(true, i, needle, 0, length)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits text at every occurrence of any of the delimiters (the earliest match wins, and at one
     * position the first listed delimiter). Empty parts are kept, so "a;;b;" gives a, "", b, "".
     */
    public static List<String> split(CharSequence text, String[] delimiters) {
        String input = text.toString();
        List<String> parts = new ArrayList<>();
        int start = 0;
        while (true) {
            int best = -1;
            String bestDelimiter = null;
            for (String delimiter : delimiters) {
                // Empty delimiters are skipped, since they would match everywhere and never move
                // start forward.
                if (delimiter.isEmpty()) {
                    continue;
                }
                int index = input.indexOf(delimiter, start);
                // The strict < keeps the earlier-listed delimiter on a tie, which is why "\r\n"
                // wins over "\r" in lines.
                if (index >= 0 && (best < 0 || index < best)) {
                    best = index;
                    bestDelimiter = delimiter;
                }
            }
            if (best < 0) {
                // When no delimiter is left, the rest becomes the last part, possibly empty. Empty
                // text gives one empty part.
                parts.add(input.substring(start));
                return parts;
            }
            parts.add(input.substring(start, best));
            start = best + bestDelimiter.length();
        }
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        // Text that is all whitespace ends with start past end and yields an empty sequence.
        while (start <= end && isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }

    /** Whether the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        // Empty text counts as blank.
        return true;
    }

    private static boolean isWhitespace(char c) {
        // isSpaceChar also counts space characters such as the no-break space, which
        // Character.isWhitespace excludes.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /** The lines of the text, split at "\r\n", "\n" or "\r". */
    public static List<String> lines(CharSequence text) {
        return split(text, new String[]{"\r\n", "\n", "\r"});
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.endsWith(suffix);
        }
        // A suffix longer than the text gives a negative offset, which regionMatches answers with
        // false.
        return text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static int indexOf(CharSequence text, String other) {
        return text.toString().indexOf(other);
    }

    public static int lastIndexOf(CharSequence text, String other) {
        return text.toString().lastIndexOf(other);
    }

    /** The parts joined as text. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // A null part is appended as the text "null".
            builder.append(part);
        }
        return builder.toString();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Appends two more parts and returns the built text. */
    public static String appendAndBuild(StringBuilder builder, Object part, String end) {
        builder.append(part);
        builder.append(end);
        return builder.toString();
    }

    /** A random value {@code random.nextFloat() * scale - offset}, e.g. scale 2 and offset 1 give [-1, 1). */
    public static float randomFloat(Random random, float scale, float offset) {
        return random.nextFloat() * scale - offset;
    }
}
