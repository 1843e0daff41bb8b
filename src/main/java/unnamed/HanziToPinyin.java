package unnamed;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Turns Chinese characters into their pinyin, for sort keys. The one instance is made by
 * LiveEffectUtils.getHanziToPinyin; it converts only when the device has a Chinese collator, and
 * then uses the platform's ICU transliterators.
 */
public final class HanziToPinyin {
    /** The characters that split a text into tokens, as whitespace does. */
    public static final char[] TABLE = {' ', '\t', '\n', '\r', '\u3000'};
    public static HanziToPinyin instance;

    public final boolean hasChineseCollator;
    public Transliterator pinyinTransliterator;
    public Transliterator asciiTransliterator;

    public HanziToPinyin(boolean hasChineseCollator) {
        this.hasChineseCollator = hasChineseCollator;
        if (hasChineseCollator) {
            try {
                // If the device's ICU rejects either transliterator id, both stay null and
                // tokenize(String) returns an empty list.
                pinyinTransliterator = Transliterator.getInstance("Han-Latin/Names; Latin-Ascii; Any-Upper");
                asciiTransliterator = Transliterator.getInstance("Latin-Ascii");
            } catch (IllegalArgumentException e) {
                pinyinTransliterator = null;
                asciiTransliterator = null;
            }
        }
    }

    private static boolean isSeparator(char c) {
        for (char separator : TABLE) {
            if (c == separator) {
                return true;
            }
        }
        return false;
    }

    private void tokenize(char character, PinyinToken token) {
        token.source = Character.toString(character);
        // ASCII passes through unchanged, so neighbouring ASCII letters and digits join into one
        // LATIN token.
        if (character < 128) {
            token.type = PinyinToken.LATIN;
            token.target = token.source;
            return;
        }
        // Extended Latin letters become their ASCII equivalents.
        if (character < 0x250 || (0x1e00 <= character && character < 0x1eff)) {
            token.type = PinyinToken.LATIN;
            token.target = asciiTransliterator == null ? token.source : asciiTransliterator.transliterate(token.source);
            return;
        }
        token.type = PinyinToken.PINYIN;
        // pinyinTransliterator cannot be null here, because tokenize(String) returns early when it
        // is.
        token.target = pinyinTransliterator.transliterate(token.source);
        // A character the transliterator drops or leaves as it was is not taken as Chinese. It
        // keeps its own text as an UNKNOWN token.
        if (TextUtils.isEmpty(token.target) || TextUtils.equals(token.source, token.target)) {
            token.type = PinyinToken.UNKNOWN;
            token.target = token.source;
        }
    }

    private static void addToken(StringBuilder sb, ArrayList<PinyinToken> tokens, int type) {
        String str = sb.toString();
        // Source and target are both the buffered text. The buffer is then emptied for the next
        // run.
        tokens.add(new PinyinToken(type, str, str));
        sb.setLength(0);
    }

    /**
     * Cuts the text into tokens: runs of Latin or unknown characters stay whole, each Chinese
     * character is one PINYIN token. Without a Chinese collator (or for an empty text) the list is
     * empty.
     */
    public ArrayList<PinyinToken> tokenize(String input) {
        ArrayList<PinyinToken> tokens = new ArrayList<>();
        if (!hasChineseCollator || pinyinTransliterator == null || TextUtils.isEmpty(input)) {
            return tokens;
        }
        int inputLength = input.length();
        StringBuilder sb = new StringBuilder();
        int tokenType = PinyinToken.LATIN;
        PinyinToken token = new PinyinToken();
        for (int i = 0; i < inputLength; i++) {
            char character = input.charAt(i);
            // A separator ends the current run but adds no token of its own, and tokenType is left
            // as it was.
            if (isSeparator(character)) {
                if (sb.length() > 0) {
                    addToken(sb, tokens, tokenType);
                }
            } else {
                tokenize(character, token);
                int type = token.type;
                if (type == PinyinToken.PINYIN) {
                    if (sb.length() > 0) {
                        addToken(sb, tokens, tokenType);
                    }
                    // This token object goes into the list, so a fresh one is needed. Non-PINYIN
                    // tokens only lend their target to the buffer, so that object is reused.
                    tokens.add(token);
                    token = new PinyinToken();
                } else {
                    // A switch between LATIN and UNKNOWN ends the run, so each token holds
                    // characters of one type only.
                    if (tokenType != type && sb.length() > 0) {
                        addToken(sb, tokens, tokenType);
                    }
                    sb.append(token.target);
                }
                tokenType = type;
            }
        }
        // The last run has no separator after it and is added here.
        if (sb.length() > 0) {
            addToken(sb, tokens, tokenType);
        }
        return tokens;
    }
}
