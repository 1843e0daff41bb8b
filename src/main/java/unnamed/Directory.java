package unnamed;

/**
 * Where a zip's central directory starts and how many entries it holds, as its end record (or
 * zip64 end record) gives them, with the length of the archive comment.
 */
public final class Directory {
    public final int commentLength;
    /**
     * Held as a long because a zip64 end record can give counts and offsets beyond 32 bits.
     */
    public final long entryCount;
    public final long centralOffset;

    public Directory(int commentLength, long entryCount, long centralOffset) {
        this.commentLength = commentLength;
        this.entryCount = entryCount;
        this.centralOffset = centralOffset;
    }
}
