/*
 * Holds three untyped values and a delay that serve two unrelated callbacks, each casting the
 * fields to its own types. dispatch hands them, with the received string, to
 * LiuDigtalClock.updateWeather. retryFailedEvents treats them as an event queue, a collection of
 * event ids and an event builder. That path raises the attempt count of the given events, then
 * reports and deletes every event at 16 or more attempts. It ends by scheduling the next request
 * delayMillis after the queue clock's current time. The values passed to the constructor decide
 * which method can run without a ClassCastException.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weather.widget.LiuDigtalClock;

public final class EventRetryTask
        implements Dispatcher, Callable2 {
    public final Object options;
    public final long delayMillis;
    public final Object owner;
    public final Object transports;

    public EventRetryTask(Object owner, Object transports, Object options, long delayMillis) {
        this.owner = owner;
        this.transports = transports;
        this.options = options;
        this.delayMillis = delayMillis;
    }

    @Override
    public void dispatch(String str) {
        LiuDigtalClock.updateWeather((LiuDigtalClock) owner, (WeatherForecast[]) transports, (WeatherPlace) options, delayMillis, str);
    }

    @Override
    public Object retryFailedEvents() {
        Queue queue = (Queue) this.owner;
        Iterable iterable = (Iterable) this.transports;
        EventBuilder eventBuilder = (EventBuilder) this.options;
        EventStore eventStore = (EventStore) queue.eventStore;
        // An empty id collection skips all database work, but the next request below is still
        // scheduled.
        if (iterable.iterator().hasNext()) {
            String sql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(EventStore.toInClause(iterable));
            SQLiteDatabase database = eventStore.getDatabase();
            // The increment, the count and the delete run in one transaction, so the counts
            // reported match the rows removed. If any step throws, endTransaction runs without
            // setTransactionSuccessful and everything rolls back.
            database.beginTransaction();
            try {
                database.compileStatement(sql).execute();
                // Report and drop the events that reached the attempt limit.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        eventStore.logDroppedEvents(count, DropReason.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    // The cursor is closed even if logging throws, before the DELETE runs on the
                    // same connection.
                    cursor.close();
                }
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // For example, a clock time of 1000 and a delayMillis of 500 give a pending request at
        // 1500.
        long nextTime = ((Clock) queue.clock).getTime() + this.delayMillis;
        eventStore.setNextRequest(new PendingRequest(nextTime, eventBuilder));
        return null;
    }
}
