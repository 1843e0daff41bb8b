/*
 * A runnable with two jobs chosen by kind. Kind 0 writes the logger's per-key counts and times to
 * stats.log; any other kind loads them back through the logger. The save holds the lock of the
 * logger's context and first waits in awaitReady, ignoring any error from that wait. The file
 * holds an int 2, the entry count, and then each entry's flattened key, count and time.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;

import launcher.novel.launcher.app.Launcher;

public final class StatsSaveTask implements Runnable {
	public final int kind;
	public final EventLogger owner;
	public StatsSaveTask(EventLogger c, int i) {
		this.kind = i;
		this.owner = c;
	}
	@Override
	public final void run()
    {
		switch (kind) {
		case 0: {
			EventLogger c = owner;
			synchronized(c.context) {
		        try {
		        	c.awaitReady();
		        } catch(Throwable e) { }
		        // stats are written to a temporary file first and then renamed over stats.log
		        DataOutputStream o;
		        try {
		        	o = new DataOutputStream(((Launcher) c.listener).openFileOutput("stats.log.tmp", 0));
		        } catch(Exception e) {
		        	// If the temporary file cannot be opened, nothing is written and stats.log is
		        	// untouched.
		        	return;
		        } catch(Throwable e) {
		        	return;
		        }
		        try {
		        	o.writeInt(2);
		            o.writeInt(CountryUtils.toInt(((CountMap) c.adList).size));
		            for (CountedEntry t : (Iterable<CountedEntry>) ((CountMap) c.adList).entries()) {
		                o.writeUTF(((ComponentKey) t.key).flatten(((Launcher) c.listener)));
		                o.writeInt(t.getCount());
		                Long time = (Long) ((HashMap) c.placeKey).get(t.key);
		                // A missing time, or one later than now, is written as the current time,
		                // so saved times never lie in the future.
		                if (time == null || time > System.currentTimeMillis()) {
		                    o.writeLong(System.currentTimeMillis());
		                } else {
		                    o.writeLong(time);
		                }
		            }
		            o.close();
		        } catch(Throwable e) {
		        	try {
		        		o.close();
		        	} catch(IOException e1) { }
		        	return;
		        }
		        try {
		        	o.close();
		        } catch(IOException e) { }
		        try {
		        	((Launcher) c.listener).getFileStreamPath("stats.log.tmp").renameTo(((Launcher) c.listener).getFileStreamPath("stats.log"));
		        } catch(Throwable e) { }
			}
			return;
		}
		default: {
			EventLogger c = owner;
			try {
	    		c.loadStats();
			} catch(Exception e) {
				e.printStackTrace();
				// A failed load still sets ready, after printing the stack trace.
				c.ready = true;
			}
			return;
		}}
    }
}
