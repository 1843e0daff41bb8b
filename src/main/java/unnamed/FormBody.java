/*
 * Serializes already-encoded form fields as a request body of the form-urlencoded media type.
 * contentLength and writeTo share writeOrCountBytes, so the reported length comes from the same
 * writes as the body.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An encoded form body.
 */
public final class FormBody extends RequestBody {
    public final List encodedNames;
    public final List encodedValues;

    public static final MediaType CONTENT_TYPE = MediaType.Companion.get("application/x-www-form-urlencoded");

    public FormBody(ArrayList encodedNames, ArrayList encodedValues) {
        this.encodedNames = RewriterKt.toImmutableList(encodedNames);
        this.encodedValues = RewriterKt.toImmutableList(encodedValues);
    }

    @Override
    public final long contentLength() {
        return writeOrCountBytes(null, true);
    }

    @Override
    public final MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        writeOrCountBytes(sink, false);
    }

    /**
     * Pairs names and values by index as name=value joined by '&', with no further escaping; names
     * [a, b] and values [1, 2] give a=1&b=2, 7 bytes. In count mode a scratch buffer is filled,
     * measured, cleared and its size returned. In write mode the bytes go into the sink's buffer
     * and 0 is returned.
     */
    public final long writeOrCountBytes(BufferedSink sink, boolean countBytes) {
        Buffer3 target;
        if (countBytes) {
            target = new Buffer3();
        } else {
            sink.getClass();
            target = sink.buffer();
        }

        int i = 0;
        int size = encodedNames.size();
        while (i < size) {
            if (i > 0) target.writeByte(0x26 /* '&' */);
            target.writeUtf8((String) encodedNames.get(i));
            target.writeByte(0x3D /* '=' */);
            target.writeUtf8((String) encodedValues.get(i));
            i++;
        }

        if (countBytes) {
            long size2 = target.size;
            target.clear();
            return size2;
        }
        return 0L;
    }
}
