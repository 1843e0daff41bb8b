/*
 * Reads encoder delay and padding from iTunSMPB metadata into two fields that start at -1.
 * parseMetadata walks the entries in order, passing the value of each matching TextFrame, or
 * com.apple.iTunes CommentFrame, to parseSmpbValues.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoParser {
    /**
     * Captures the second and third of three space-separated groups of eight hex digits that
     * follow a leading space at the start of the value.
     */
    public static final Pattern smpbPattern = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    public int encoderDelay = -1;
    public int encoderPadding = -1;

    /**
     * Stores both values and returns true only when the pattern matches, both groups parse and at
     * least one is nonzero. Example: groups 00000010 and 00000000 give delay 16 and padding 0. A
     * group of 80000000 or more exceeds int range and throws NumberFormatException, so the method
     * returns false.
     */
    public final boolean parseSmpbValues(String smpb) {
        Matcher matcher = smpbPattern.matcher(smpb);
        if (matcher.find()) {
            try {
                String delayHex = matcher.group(1);
                // static read kept for its class initialization
                String ignored = ku4.a;
                int delay = Integer.parseInt(delayHex, 16);
                int padding = Integer.parseInt(matcher.group(2), 16);
                if (delay <= 0 && padding <= 0) {
                    return false;
                }
                this.encoderDelay = delay;
                this.encoderPadding = padding;
                return true;
            } catch (NumberFormatException e) {
            }
        }
        return false;
    }

    /**
     * Stops at the first entry that parses, so a later entry never overrides it; an entry that
     * fails to parse is skipped.
     */
    public final void parseMetadata(Metadata metadata) {
        int index = 0;
        while (true) {
            ResultCallback4[] entries = metadata.a;
            if (index < entries.length) {
                ResultCallback4 entry = entries[index];
                if (entry instanceof TextFrame) {
                    TextFrame textFrame = (TextFrame) entry;
                    if ("iTunSMPB".equals(textFrame.c) && parseSmpbValues(textFrame.d)) {
                        return;
                    }
                } else if (entry instanceof CommentFrame) {
                    CommentFrame commentFrame = (CommentFrame) entry;
                    if ("com.apple.iTunes".equals(commentFrame.b) && "iTunSMPB".equals(commentFrame.c) && parseSmpbValues(commentFrame.d)) {
                        return;
                    }
                }
                index++;
            } else {
                return;
            }
        }
    }
}
