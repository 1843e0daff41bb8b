/*
 * Manages requests that pass from a cache queue to a network queue, worked on by background
 * dispatcher threads. add registers a request, gives it an increasing sequence number and places
 * it on the cache queue. start2 must be called for anything to be processed: it stops any running
 * dispatchers, then starts one cache dispatcher and four network dispatchers that share the two
 * queues, the cache and the main-thread delivery. Since the queues are fields, requests waiting in
 * them outlive a restart of the threads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestQueue {
    public CacheDispatcherThread cacheDispatcher;
    public final AtomicInteger sequenceGenerator;
    public final HashSet currentRequests;
    public final PriorityBlockingQueue cacheQueue;
    public final PriorityBlockingQueue networkQueue;
    public final ArrayList finishedListeners;
    public final ArrayList requestFinishedListeners;
    public final ResponseCache cache;
    public final NetworkClient network;
    /**
     * Fixed at four slots; start2 iterates exactly this count both when stopping and when
     * refilling.
     */
    public final NetworkDispatcherThread[] networkDispatchers;
    public final ResponseDeliverer delivery;

    public RequestQueue(ResponseCache cache, NetworkClient network) {
        // Responses are posted through a Handler on the main looper, so results reach the UI
        // thread.
        ResponseDeliverer delivery = new ResponseDeliverer(new Handler(Looper.getMainLooper()));
        this.sequenceGenerator = new AtomicInteger();
        this.currentRequests = new HashSet();
        this.cacheQueue = new PriorityBlockingQueue();
        this.networkQueue = new PriorityBlockingQueue();
        this.finishedListeners = new ArrayList();
        this.requestFinishedListeners = new ArrayList();
        this.cache = cache;
        this.network = network;
        this.networkDispatchers = new NetworkDispatcherThread[4];
        this.delivery = delivery;
    }

    public final void add(QueuedRequest request) {
        // The request keeps a back reference to this queue, and the set of current requests is
        // locked because several threads touch it.
        request.setRequestQueue(this);
        HashSet hashSet = this.currentRequests;
        synchronized (hashSet) {
            hashSet.add(request);
        }
        // incrementAndGet starts at 1, so the first request gets sequence 1 and later ones get
        // larger numbers.
        request.setSequence(this.sequenceGenerator.incrementAndGet());
        request.addMarker("add-to-queue");
        notifyEventListeners();
        // Enqueuing comes last, after the sequence is set, so a dispatcher never sees a request
        // without its number.
        this.cacheQueue.add(request);
    }

    public final void notifyEventListeners() {
        ArrayList arrayList = this.requestFinishedListeners;
        synchronized (arrayList) {
            Iterator it = arrayList.iterator();
            // any registered listener fails here
            if (it.hasNext()) {
                if (it.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }

    public final void start2() {
        CacheDispatcherThread dispatcher = this.cacheDispatcher;
        if (dispatcher != null) {
            // Old threads are told to quit and interrupted so one blocked on a queue wakes, then
            // they are replaced without being joined.
            dispatcher.quit = true;
            dispatcher.interrupt();
        }
        int i = 0;
        while (true) {
            NetworkDispatcherThread[] dispatchers = this.networkDispatchers;
            if (i < 4) {
                NetworkDispatcherThread networkDispatcher = dispatchers[i];
                if (networkDispatcher != null) {
                    networkDispatcher.quit = true;
                    networkDispatcher.interrupt();
                }
                i++;
            } else {
                // One cache dispatcher reads the cache queue and is handed the network queue as
                // well, for requests the cache cannot answer.
                CacheDispatcherThread newCacheDispatcher = new CacheDispatcherThread(this.cacheQueue, this.networkQueue, this.cache, this.delivery);
                this.cacheDispatcher = newCacheDispatcher;
                newCacheDispatcher.start();
                // All four network dispatchers take from the same network queue, so up to four
                // requests run at once.
                for (int i2 = 0; i2 < 4; i2++) {
                    NetworkDispatcherThread newNetworkDispatcher = new NetworkDispatcherThread(this.networkQueue, this.network, this.cache, this.delivery);
                    dispatchers[i2] = newNetworkDispatcher;
                    newNetworkDispatcher.start();
                }
                return;
            }
        }
    }
}
