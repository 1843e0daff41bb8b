package unnamed;

/**
 * A message-info source picked by kind. Kind 8 knows no message at all: it ends a chain of
 * sources (WallpaperHelper2.objectPool) and must never be asked for a layout.
 */
public final class InfoSourceAdapter implements MessageInfoSource {
    public final int kind;

    public InfoSourceAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class<?> messageType) {
        // Always false, so a chain passes on to the next source.
        return false;
    }

    @Override
    public Object messageInfoFor(Class<?> messageType) {
        // Reached only by a caller that skips isSupported.
        throw new IllegalStateException("This should never be called.");
    }
}
