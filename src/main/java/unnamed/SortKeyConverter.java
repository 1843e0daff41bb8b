package unnamed;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Turns a label into the key it is sorted by. This base form keeps the label as it is; a
 * subclass for scripts without letters (PinyinInitialConverter) spells it out first.
 */
public class SortKeyConverter {
    private static SortKeyConverter instance;

    public static synchronized SortKeyConverter getInstance() {
        if (instance == null) {
            instance = new SortKeyConverter();
        }
        return instance;
    }

    public String convert(String str) {
        // Goes through getPinyin, so a subclass that overrides it changes the sort key here too.
        return getPinyin(str);
    }

    public String getPinyin(String str) {
        return str;
    }

    /**
     * The first character of the label, lower case; empty for an empty label.
     */
    public String getInitial(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Lower-cased with the device locale, so the result follows locale rules, e.g. a Turkish
        // "I" becomes a dotless "ı".
        return str.substring(0, 1).toLowerCase(Locale.getDefault());
    }
}
