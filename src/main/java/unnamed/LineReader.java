package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Reads CRLF- or LF-terminated lines from a file stream through one reusable byte buffer, and all
 * access is serialized on the stream.
 */
public final class LineReader implements Closeable
{

    public final FileInputStream input;
    public final Charset charset;
    public byte[] buffer;
    /**
     * readPos is the next unread byte and bufLength is the count of valid bytes, so the buffer is
     * drained when readPos >= bufLength.
     */
    public int readPos, bufLength;

    /**
     * Constructs a new {@code LineReader} with an 8KiB buffer.
     *
     * @param stream  the stream to read data from.
     * @param charset the encoding used to decode the bytes; only the supported encoding is accepted.
     */
    public LineReader(FileInputStream stream, Charset charset)
    {
        // Throwing null raises a NullPointerException, so a null charset fails before any state is
        // set.
        if (charset == null) throw null;
        if (!charset.equals(CharsetConstants.SUPPORTED))
        {
            Logger.error("Unsupported encoding");
            throw null;
        }

        this.input = stream;
        this.charset = charset;
        buffer = new byte[8192];
    }

    /**
     * Closes this reader and the underlying stream.
     *
     * @throws IOException if an error occurs while closing the stream.
     */
    @Override
    public void close() throws IOException
    {
        // The null buffer doubles as the closed flag, so a second close does not close the stream
        // again.
        synchronized (input)
        {
            if (buffer != null)
            {
                buffer = null;
                input.close();
            }
        }
    }

    /**
     * Reads the next line of text from the underlying stream.
     *
     * @return the line read, without its line terminator.
     * @throws EOFException if the end of the stream has been reached.
     * @throws IOException  if the reader is closed or an error occurs while reading.
     */
    public String readLine() throws IOException
    {
        synchronized (input)
        {
            // Only a stream that is already at its end makes an empty read raise EOFException, and
            // a final line with no newline is never returned.
            if (buffer == null) throw new IOException("LineReader is closed");

            // Read more data if the buffer is empty
            if (readPos >= bufLength)
            {
                int read = input.read(buffer, 0, buffer.length);
                if (read != -1)
                {
                    readPos = 0;
                    bufLength = read;
                }
                else throw new EOFException();
            }

            // Return a line if the buffer holds a newline.
            for (int i = readPos; i != bufLength; ++i)
            {
                if (buffer[i] == '\n')
                {
                    int pos = readPos;
                    // A CR just before the LF is dropped only when it sits in this buffer. For
                    // "ab\r\n" the line is "ab".
                    int lineEnd = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, pos, lineEnd - pos, charset.name());
                    readPos = i + 1;
                    return res;
                }
            }

            // No newline in the buffer; collect the rest and keep reading.
            LineOutputStream out = new LineOutputStream(this, bufLength - readPos + 80);
            while (true)
            {
                // A CR left at the end of one chunk is copied into the line before the LF is seen,
                // so it stays in the returned text.
                out.write(buffer, readPos, bufLength - readPos);
                // Mark unfilled
                bufLength = -1;

                int read = input.read(buffer, 0, buffer.length);
                if (read != -1)
                {
                    // Re-fill the buffer
                    readPos = 0;
                    bufLength = read;
                }
                else throw new EOFException();

                // Try again after refill
                for (int i = 0; i != bufLength; ++i) if (buffer[i] == '\n')
                    {
                        int pos = readPos;
                        if (i != pos) out.write(buffer, pos, i - pos);
                        // Didn't write the newline
                        readPos = i + 1;
                        return out.toString();
                    }
            }
        }
    }
}
