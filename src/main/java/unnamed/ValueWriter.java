/*
 * Contract for writing a long or any object to a WriterTarget, with each call returning a
 * ValueWriter and possibly throwing IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeLong(WriterTarget target, long value) throws IOException;

    ValueWriter writeValue(WriterTarget target, Object value) throws IOException;
}
