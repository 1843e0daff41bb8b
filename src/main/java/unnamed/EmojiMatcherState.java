package unnamed;

/**
 * The state of an emoji match walking the trie: phase 1 waits for a first code point, phase 2
 * walks; node is the current node, matchCount how many code points matched, codePoint the last
 * one seen, lastMatch the node of the last complete emoji.
 */
public final class EmojiMatcherState {
    public final EmojiNode rootNode;
    public EmojiNode node;
    public EmojiNode lastMatch;
    public int phase = 1;
    public int matchCount;
    public int codePoint;

    public EmojiMatcherState(EmojiNode rootNode) {
        this.rootNode = rootNode;
        this.node = rootNode;
    }

    /** Starts over at the root. */
    public void reset() {
        // lastMatch and codePoint are kept across a reset.
        this.phase = 1;
        this.node = this.rootNode;
        this.matchCount = 0;
    }

    /**
     * Whether a one-code-point match is an emoji: it is when its metadata marks it as shown in
     * emoji style by default, or when the code point after it is the emoji variation selector
     * (U+FE0F).
     */
    public boolean isSequenceComplete() {
        // node must be the matched node, and codePoint must already hold the code point that
        // follows it.
        return this.node.table.isDefaultEmoji() || this.codePoint == 0xFE0F;
    }
}
