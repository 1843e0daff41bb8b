/*
 * HTTP-style body whose subclasses supply the size, content type and source. `close` closes the
 * source and hides any error it raises. `readString` decodes the whole source into a String,
 * closes it and lets any failure escape unchecked.
 */
package unnamed;

import java.io.Closeable;
import java.nio.charset.Charset;

public abstract class ResponseBody implements Closeable {

    public SourceReader reader;

    public abstract long size();

    public abstract MediaType contentType();

    public abstract BufferedSource source();

    @Override
    public void close() {
        IoUtils.closeQuietly(this.source());
    }

    public final String readString() {
        try {
            BufferedSource source = this.source();
            String result;
            try {
                MediaType mediaType = this.contentType();
                Charset charset;
                // Falls back to UTF-8 when there is no media type or the media type names no
                // charset. The source is also passed to `resolveCharset`, which makes the final
                // choice.
                if (mediaType == null || (charset = mediaType.charset(TextCharsets.UTF_8)) == null) {
                    charset = TextCharsets.UTF_8;
                }

                result = source.readString(IoUtils.resolveCharset(source, charset));
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    LiveEffectUtils.closeWithSuppressed(source, error);
                }
            }
            // This is the success path: the source is closed only after the whole string has been
            // read.
            source.close();
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException leave this method without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is; the RuntimeException
        // return type lets callers write `throw sneakyThrow(...)`.
        throw (T) thrown;
    }
}
