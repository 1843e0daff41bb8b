package unnamed;

/**
 * One piece of a text cut up by HanziToPinyin: the source characters, what they turn into, and
 * their type (LATIN, PINYIN or UNKNOWN).
 */
public final class PinyinToken {
    /**
     * Types start at 1, so the 0 left by the no-arg constructor matches none of them.
     */
    public static final int LATIN = 1;
    public static final int PINYIN = 2;
    public static final int UNKNOWN = 3;

    public int type;
    public String source;
    public String target;

    public PinyinToken() {
    }

    public PinyinToken(int type, String source, String target) {
        this.type = type;
        this.source = source;
        this.target = target;
    }
}
