/*
 * A queued task whose execute switches on the type code given at construction. 0 flushes a
 * DiskCache and compacts it when needed, 1 pings a MultiplexedConnection, 2 evicts idle
 * connections from a SocketConnectionPool, and any other value closes the target as a Closeable2.
 * The target is cast to the class that code expects, so the two must match. Only type 2 returns
 * something other than -1.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * queued task whose work depends on its type: disk cache cleanup, ping, idle connection eviction or closing its target.
 */
public final class KeepAliveTask extends QueuedEvent {
	public final int type;
	public final Object target;

    /**
     * Both constructors set the same fields and differ only in argument order.
     */
    public KeepAliveTask(Object target, String name, int type)
	{
		super(name, true);
		this.type = type;
		this.target = target;
	}

	public KeepAliveTask(String name, Object target, int type)
	{
		super(name, true);
		this.type = type;
		this.target = target;
	}
	
	/**
	 * Counts busy and idle connections in one pass and remembers the one that has been idle
	 * longest. If it has reached keepAliveDuration, or more than 5 are idle, it is removed, its
	 * socket closed and 0 returned. Otherwise the result is the time left before it reaches the
	 * limit, keepAliveDuration when every connection is busy, or -1 when the pool is empty.
	 * Example: limit 300 s and longest idle 120 s returns 180 s in nanoseconds.
	 */
	private long closeIdleConnections() {
		SocketConnectionPool pool = (SocketConnectionPool)this.target;
		
		long nanoTime = System.nanoTime();
		long longestIdleDurationNs = Long.MIN_VALUE;
		int inUseConnectionCount = 0;
		int idleConnectionCount = 0;
		PooledConnection longestIdleConnection = null;
		for (PooledConnection conn : (ConcurrentLinkedQueue<PooledConnection>) (ConcurrentLinkedQueue) pool.connections) {
			synchronized (conn) {
				
				final int addCount = pool.checkConnection(conn, nanoTime);
				
				if (addCount > 0) {
					inUseConnectionCount++;
				} else {
					idleConnectionCount++;
					long idleDurationNs = nanoTime - conn.idleAtNanos;
					if (idleDurationNs > longestIdleDurationNs) {
						longestIdleDurationNs = idleDurationNs;
						longestIdleConnection = conn;
					}
				}
			}
		}

		long maxIdleNs = pool.keepAliveDuration;
		boolean shouldEvict = longestIdleDurationNs >= maxIdleNs || idleConnectionCount > 5;
		if (shouldEvict) {
            synchronized (longestIdleConnection) {
                if (!longestIdleConnection.allocations.isEmpty()) return 0L;
                // Under the connection's lock, checks again that it has no allocations and that
                // its idle start has not moved since the scan; otherwise it was reused, so it is
                // kept.
                if (longestIdleConnection.idleAtNanos + longestIdleDurationNs != nanoTime) return 0L;
                longestIdleConnection.noNewStreams = true;
                PooledConnection victim = longestIdleConnection;
                ((ConcurrentLinkedQueue) pool.connections).remove(victim);
            }

			Socket socket = longestIdleConnection.socket;
			SocketUtils.closeQuietly(socket);
            if (((ConcurrentLinkedQueue) pool.connections).isEmpty()) {
                ConnectionListener listener = (ConnectionListener) pool.listener;
                listener.onPoolEmpty();
            }
			return 0L;
		} else if (idleConnectionCount > 0) {
			return maxIdleNs - longestIdleDurationNs;
		} else if (inUseConnectionCount > 0) {
			return maxIdleNs;
		} else {
			return -1L;
		}
	}

    @Override
    public final long execute() {

		switch (type) {
		case 0: {
			DiskCache cache = (DiskCache)this.target;

			synchronized(cache)  {
                if (cache.opened && !cache.closed) {
                    try {
                        cache.flushJournal();
                    } catch (IOException e) {
                        // Flush and compaction failures set separate flags on the cache instead of
                        // propagating, and the task still returns -1.
                        cache.writeFailed = true;
                    }

                    try {
                        if (cache.shouldCompact()) {
                            cache.compact();
                            cache.operationCount = 0;
                        }
                    } catch (IOException e) {
                        cache.readFailed = true;
                        Buffer2 buffer = new Buffer2();
                        cache.errorHolder = new ErrorHolder(buffer);
                    }
                }
            }
			return -1L;

		}
		case 1: {
			MultiplexedConnection connection = (MultiplexedConnection)this.target;
			try {
				// the writer does not declare IOException
				if (false) {
					throw (IOException) null;
				}
				connection.writer.ping(2, 0, false);
				return -1L;
			} catch (IOException e) {
				connection.close(2, 2, e);
				return -1L;
			}

		}
		case 2: {
			return closeIdleConnections();
		}
		}
		
		Closeable2 closeable = (Closeable2)this.target;
		closeable.close();
		return -1L;
	}
}
