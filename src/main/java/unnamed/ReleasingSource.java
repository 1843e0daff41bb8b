package unnamed;

import java.io.IOException;

/**
 * Stream wrapper that hands a pooled entry back when it is closed; only the first close changes
 * the count.
 */
public final class ReleasingSource extends ph0 {

	public final g30 pool;
	public final a30 entry;
	public boolean closed;

	public ReleasingSource(cc delegate, g30 pool, a30 entry) {
		super(delegate);
		this.pool = pool;
		this.entry = entry;
	}

	@Override
	public final void close() throws IOException {
		super.close();
		if (!closed) {
			closed = true;
			// The reader count and the removal flag are read and changed under the pool lock, so a
			// concurrent close cannot remove the entry twice.
			synchronized (pool) {
				// the last open reader drops an entry that was marked for removal
				if (--entry.h == 0 && entry.f) {
					pool.B(entry);
				}
			}
		}
	}
}
