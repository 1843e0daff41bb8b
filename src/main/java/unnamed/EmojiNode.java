package unnamed;

import android.util.SparseArray;

/**
 * A node of the emoji trie: its children by code point, and the metadata entry of the emoji
 * that ends here (null when no emoji ends at this node).
 */
public final class EmojiNode {
    public SparseArray<EmojiNode> children;
    public CodepointTable table;

    public EmojiNode() {
        // Starts with room for one child; the SparseArray grows as more children are added.
        this(1);
    }

    public EmojiNode(int defaultChildrenSize) {
        this.children = new SparseArray<>(defaultChildrenSize);
    }
}
