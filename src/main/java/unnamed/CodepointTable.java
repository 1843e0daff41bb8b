package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads one entry of a FlatBuffers-style table kept in the root buffer, using a per-thread
 * reusable accessor.
 */
public final class CodepointTable {
    public final PaletteBuilder rootTable;
    public final int index;
    public static final ThreadLocal threadCache = new ThreadLocal();
    public volatile int cachedHash = 0;

    public CodepointTable(PaletteBuilder rootTable, int index) {
        this.rootTable = rootTable;
        this.index = index;
    }

    public final int getCodepoint(int index) {
        Table table = this.getTableView();
        // Offset 0 means the field is absent, so the result is 0; entries are 4-byte ints after a
        // 4-byte length.
        int fieldOffset = table.fieldOffset(16);
        if (fieldOffset != 0) {
            ByteBuffer buffer = (ByteBuffer) table.data;
            int vectorPos = fieldOffset + table.bufferOffset;
            int vectorOffset = buffer.getInt(vectorPos);
            return ((ByteBuffer) table.data).getInt(index * 4 + (vectorPos + vectorOffset + 4));
        } else {
            return 0;
        }
    }

    /** Whether the entry's emoji is shown in emoji style by default (the flag at vtable offset 6). */
    public final boolean isDefaultEmoji() {
        Table table = this.getTableView();
        int fieldOffset = table.fieldOffset(6);
        return fieldOffset != 0 && ((ByteBuffer) table.data).get(fieldOffset + table.bufferOffset) != 0;
    }

        public final TableAccessor getTableView() {
        // Each thread reuses one accessor, so a view from getTableView is overwritten by that
        // thread's next call.
        TableAccessor tableView = (TableAccessor) threadCache.get();
        if (tableView == null) {
            tableView = new TableAccessor();
            threadCache.set(tableView);
        }

        Table root = (RootTable) this.rootTable.root;
        int fieldOffset = root.fieldOffset(6);
        if (fieldOffset != 0) {
            int vectorPos = fieldOffset + root.bufferOffset;
            // Vector start is relative offset + its own position + 4 to skip the length; entry
            // index sits at index * 4 past it.
            int vectorStart = ((ByteBuffer) root.data).getInt(vectorPos) + vectorPos + 4;
            int elementPos = this.index * 4 + vectorStart;
            int tablePos = ((ByteBuffer) root.data).getInt(elementPos) + elementPos;
            ByteBuffer buffer = (ByteBuffer) root.data;
            tableView.data = buffer;
            if (buffer != null) {
                tableView.bufferOffset = tablePos;
                // The vtable sits at the table position minus the signed int stored there; its
                // first short is its size.
                tableView.vtableStart = tablePos - buffer.getInt(tablePos);
                tableView.vtableSize = ((ByteBuffer) tableView.data).getShort(tableView.vtableStart);
                return tableView;
            }
            tableView.bufferOffset = 0;
            tableView.vtableStart = 0;
            tableView.vtableSize = 0;
        }

        return tableView;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        String base = super.toString();
        builder.append(base);
        builder.append(", id:");
        Table table = this.getTableView();
        int value = table.fieldOffset(4);
        value = value != 0 ? ((ByteBuffer) table.data).getInt(value + table.bufferOffset) : 0;
        builder.append(Integer.toHexString(value));
        builder.append(", codepoints:");
        table = this.getTableView();
        value = table.fieldOffset(16);
        if (value != 0) {
            int vectorPos = value + table.bufferOffset;
            int vectorStart = ((ByteBuffer) table.data).getInt(vectorPos);
            vectorStart += vectorPos;
            value = ((ByteBuffer) table.data).getInt(vectorStart);
        } else {
            value = 0;
        }

        for (int i = 0; i < value; ++i) {
            builder.append(Integer.toHexString(this.getCodepoint(i)));
            builder.append(" ");
        }

        return builder.toString();
    }
}
