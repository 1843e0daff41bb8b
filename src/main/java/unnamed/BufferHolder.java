package unnamed;

/**
 * One class for several holder roles. As loaded emoji metadata it keeps the root of the emoji
 * trie (rootNode).
 */
public final class BufferHolder {
    public final Object rootNode;

    public BufferHolder(EmojiNode rootNode) {
        this.rootNode = rootNode;
    }
}
