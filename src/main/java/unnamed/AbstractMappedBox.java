/*
 * Records where a box's content lies in a shared ByteBuffer, moves the source past it, and parses
 * that content from a zero-copy slice. initialize stores the offset and size, clears the mapped
 * and parsed flags and calls parse at once. parse calls mapBuffer, which slices the content only
 * while mapped is false, then hands the slice to the subclass's parseDetails and drops it. Both
 * flags start true, so a parse before initialize finds no slice and returns without calling
 * parseDetails.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class AbstractMappedBox implements ParsableBox {
    public static final StringUtil LOG = StringUtil.forClass(AbstractMappedBox.class);
    public long dataSize = -1;
    public BufferSource dataSource;
    public final String name;
    public long offset;
    public ByteBuffer mappedBuffer = null;
    public boolean mapped = true;
    public boolean parsed = true;

    public AbstractMappedBox(String type) {
        this.name = type;
    }

    /**
     * Example: offset 100 and dataSize 20 give a slice of bytes 100 to 119 whose own position is
     * 0, and the source's position is put back, so readers of the source see no move. The int
     * casts require the box to lie within an int-addressable buffer.
     */
    public final synchronized void mapBuffer() {
        if (!this.mapped) {
            LOG.debug(this.name.length() != 0 ? "mem mapping ".concat(this.name) : new String("mem mapping "));
            // Slice [offset, offset + dataSize) without moving the source position.
            ByteBuffer source = (ByteBuffer) this.dataSource.buffer;
            int position = source.position();
            source.position((int) this.offset);
            ByteBuffer slice = source.slice();
            slice.limit((int) this.dataSize);
            source.position(position);
            this.mappedBuffer = slice;
            this.mapped = true;
        }
    }

    @Override // unnamed.ParsableBox
    public final void initialize(BufferSource dataSource, ByteBuffer header, long boxSize, BoxProvider instanceProvider) {
        // The offset is read before the source is moved past the box, so it marks the start of the
        // content.
        this.offset = dataSource.position();
        header.remaining();
        this.dataSize = boxSize;
        this.dataSource = dataSource;
        long offset = dataSource.position() + boxSize;
        ((ByteBuffer) dataSource.buffer).position((int) offset);
        this.mapped = false;
        this.parsed = false;
        parse();
    }

    public abstract void parseDetails(ByteBuffer content);

    public final synchronized void parse() {
        mapBuffer();
        LOG.debug(this.name.length() != 0 ? "parsing details of ".concat(this.name) : new String("parsing details of "));
        if (this.mappedBuffer != null) {
            ByteBuffer content = this.mappedBuffer;
            this.parsed = true;
            content.rewind();
            parseDetails(content);
            if (content.remaining() > 0) {
                content.slice();
            }
            this.mappedBuffer = null;
        }
    }
}
