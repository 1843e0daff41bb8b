/*
 * Wraps a FileStore and forwards open and close to it; toString shows the simple class name with
 * the wrapped store in parentheses.
 */
package unnamed;

import java.io.FileNotFoundException;

public final class ForwardingSource extends FileStore {
    public final FileStore source;

    public ForwardingSource(FileStore source) {
        // Throws NullPointerException at construction if source is null.
        source.getClass();
        this.source = source;
    }

    @Override
    public final FileEntry open(FilePath path) throws FileNotFoundException {
        return this.source.open(path);
    }

    @Override
    public final void close() {
        this.source.close();
    }

    @Override
    public final String toString() {
        return ClassRefs.of(ForwardingSource.class).simpleName() + "(" + this.source + ")";
    }
}
