/*
 * Strips indentation or a "|" margin from multi-line strings. Both methods split the input with
 * StringUtils.lines and drop the first and last line when blank. They strip a prefix from each
 * remaining line and join the kept lines with "\n" into a StringBuilder sized to the input length.
 * trimIndent removes the smallest leading-whitespace width found among non-blank lines. trimMargin
 * removes leading whitespace followed by "|" only from lines that have it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class TextTrimKt {
    
    public static String trimIndent(String string) {
        final List<String> lines = StringUtils.lines(string);
        final ArrayList<String> nonEmptyOrBlankLines = new ArrayList<>();
        // Lines that StringUtils.isBlank reports as blank are left out of the indent measure, so
        // they cannot lower the common indent.
        for (String line : lines) {
            if (!StringUtils.isBlank(line))
                nonEmptyOrBlankLines.add(line);
        }
        
        // The list is seeded from createIndentBase before one indent per non-blank line is added;
        // the value taken below is the smallest element of this list.
        final ArrayList<Integer> indents = new ArrayList<>(ListUtils.collectionSizeOrDefault(nonEmptyOrBlankLines));
        
        for (String line : nonEmptyOrBlankLines) {
            // The indent is the index of the first non-whitespace character, or the full length
            // when there is none; "    foo" gives 4.
            int indexOfFirstNonWhitespaceChar = -1;
            for (int i = 0, len = line.length(); i < len; i++) {
                if (!Character.isWhitespace(line.charAt(i))) {
                    indexOfFirstNonWhitespaceChar = i;
                    break;
                }
            }
            indents.add(indexOfFirstNonWhitespaceChar == -1 ? line.length() : indexOfFirstNonWhitespaceChar);
        }
        
        // With no non-blank lines the indent falls back to 0. Otherwise, for example, indents 4
        // and 2 give 2, so "    a" becomes "  a".
        Integer minCommonIndent = indents.isEmpty() ? null : Collections.min(indents);
        if (minCommonIndent == null) minCommonIndent = 0;
        
        final int resultSizeEstimate = string.length();
        final int lastIndex = lines.size() - 1;
        
        final ArrayList<String> acc = new ArrayList<>();
        int index = 0;
        for (String value : lines) {
            // The index goes negative only if the int counter wraps past Integer.MAX_VALUE, which
            // throwIndexOverflow reports.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String trimLeadingResult = null;
            // the first and last lines are dropped when blank
            if ((index != 0 && index != lastIndex) || !StringUtils.isBlank(value)) {
                if (minCommonIndent < 0) {
                    Logger2.throwIllegalArgument("Requested character count " + minCommonIndent + " is less than zero.");
                    return null;
                }
                // A blank inner line shorter than the indent is cut to an empty string by the
                // Math.min clamp instead of throwing.
                trimLeadingResult = value.substring(Math.min(minCommonIndent, value.length()));
            }
            if (trimLeadingResult != null)
                acc.add(trimLeadingResult);
            index++;
        }
        
        final StringBuilder stringBuilder = new StringBuilder(resultSizeEstimate);
        CollectionUtils.joinTo(acc, stringBuilder, "\n");
        
        return stringBuilder.toString();
        
    }

    public static String trimMargin(String string) {
        final String marginPrefix = "|";
        if (StringUtils.isBlank(marginPrefix)) {
            Logger2.throwIllegalArgument("marginPrefix must be non-blank string.");
            return null;
        }
        
        final List<String> lines = StringUtils.lines(string);
        final int resultSizeEstimate = string.length();
        final int lastIndex = lines.size() - 1;
        
        final ArrayList<String> acc = new ArrayList<>();
        int index = 0;
        for (String value : lines) {
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String line;
            
            if ((index == 0 || index == lastIndex) && StringUtils.isBlank(value)) {
                line = null;
            } else {
                String substring;
                
                // Finds the index of the first non-whitespace character, or -1 for an empty or
                // all-whitespace line.
                int i = 0;
                while (true) {
                    if (i >= value.length()) {
                        i = -1;
                        break;
                    }
                    if (!Character.isWhitespace(value.charAt(i))) break;
                    i++;
                }
                
                // A line with no "|" after its leading whitespace is kept as it is: "   |foo"
                // becomes "foo", while "  bar" stays "  bar".
                if (i == -1 || !value.startsWith(marginPrefix, i)) {
                    substring = null;
                } else {
                    substring = value.substring(marginPrefix.length() + i);
                }
                
                line = substring != null ? substring : value;
            }
            
            if (line != null)
                acc.add(line);
            index++;
        }
        
        // Example: "\n  |a\n  |b\n" splits into "", "  |a", "  |b", ""; the blank first and last
        // lines are dropped, so the result is "a\nb".
        final StringBuilder stringBuilder = new StringBuilder(resultSizeEstimate);
        CollectionUtils.joinTo(acc, stringBuilder, "\n");
        
        return stringBuilder.toString();
    }
}
