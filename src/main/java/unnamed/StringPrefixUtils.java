package unnamed;

/**
 * Prefix and suffix tests of strings that may ignore case (Kotlin's startsWith / endsWith).
 */
public final class StringPrefixUtils {

    private StringPrefixUtils() {
    }

    public static boolean startsWith(String text, String prefix) {
        return startsWith(text, prefix, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.startsWith(prefix);
        }
        // regionMatches gives false when the prefix is longer than the text, so no length check is
        // needed.
        return text.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.endsWith(suffix);
        }
        // A suffix longer than the text gives a negative offset, and regionMatches answers that
        // with false.
        return text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
