/*
 * Turns text into pinyin through the shared tokenizer and derives a lowercase one-letter initial
 * from the first character. Initials are cached per character. Type 2 tokens contribute their
 * target, others their source, joined by single spaces. The base converter is used when tokenizing
 * yields nothing.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class PinyinInitialConverter extends SortKeyConverter {
    /**
     * Maps a first character to its initial. Only non-empty results are stored, and entries are
     * never removed.
     */
    public final HashMap initialCache = new HashMap();

    public PinyinInitialConverter() {
    }

    @Override
    public final String getPinyin(String str) {
        ArrayList tokens = LiveEffectUtils.getHanziToPinyin().tokenize(str);
        if (tokens.size() > 0) {
            StringBuilder sb = new StringBuilder();
            Iterator it = tokens.iterator();
            while (it.hasNext()) {
                PinyinToken token = (PinyinToken) it.next();
                // A space is added only when the builder already holds text, so there is none
                // before the first token.
                if (2 == token.type) {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(token.target);
                } else {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(token.source);
                }
            }
            return sb.toString();
        }
        // An empty token list falls back to SortKeyConverter's pinyin.
        return super.getPinyin(str);
    }

    @Override
    public final String getInitial(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Only one UTF-16 unit is examined, and a leading digit is returned as is, for example
        // "3abc" gives "3".
        String substring = str.substring(0, 1);
        if ((substring.length() > 0 ? Character.isDigit(Character.codePointAt(substring, 0)) : false)) {
            return substring;
        }
        if (TextUtils.equals(substring, "\u7231")) {
            return "a";
        }
        if (!TextUtils.isEmpty(substring)) {
            String cached = (String) this.initialCache.get(substring);
            if (!TextUtils.isEmpty(cached)) {
                return cached;
            }
        }
        ArrayList tokens = LiveEffectUtils.getHanziToPinyin().tokenize(substring);
        if (tokens.size() > 0) {
            StringBuilder sb = new StringBuilder();
            Iterator it = tokens.iterator();
            while (it.hasNext()) {
                PinyinToken token = (PinyinToken) it.next();
                if (2 == token.type) {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(token.target);
                } else {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(token.source);
                }
            }
            // Empty joined text falls back to the base initial of the whole string. Otherwise the
            // first letter is lowercased, for example "Zhong" gives "z".
            if (sb.toString().length() == 0) {
                str = super.getInitial(str);
                if (!TextUtils.isEmpty(str)) {
                    this.initialCache.put(substring, str);
                }
            } else {
                String initial = sb.toString().substring(0, 1).toLowerCase();
                str = initial;
                if (!TextUtils.isEmpty(initial)) {
                    this.initialCache.put(substring, initial);
                }
            }
        } else {
            // When the first character yields no tokens, the base pinyin of the whole string is
            // returned and nothing is cached.
            str = super.getPinyin(str);
        }
        return str;
    }
}
