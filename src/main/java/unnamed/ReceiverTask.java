package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.client.zzo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Runnable that hands an event to one receiver on the receiver's executor. Kind 8: the target is
 * a ListenerEvent and the argument the listener it goes to. Kind 16 starts the mediation adapters
 * once the ads SDK has started: target is its start callback (a RewardedCallbackWrapper holding the
 * AdapterInitTracker), argument the adapters' settings. Kind 28 copies an input stream (target)
 * into the write end of a pipe (argument).
 */
public final class ReceiverTask implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;
    public final boolean flag;

    public ReceiverTask(Object target, Object argument, int kind, boolean flag) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                ((AdapterInitTracker) ((RewardedCallbackWrapper) target).delegate).startAdapters((String) argument);
                return;
            case 28: {
                // Both the stream and the write end are closed at the end, so the reader of the
                // pipe sees the end of the data.
                InputStream source = (InputStream) target;
                try (InputStream in = source;
                     OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream((ParcelFileDescriptor) argument)) {
                    // Copies in 8 KB chunks. read returns -1 only at the end of the stream.
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                } catch (IOException e) {
                    // A failed copy is logged and the task ends. The try still closes both the
                    // stream and the write end.
                    zzo.zzk("Error copying the stream into the pipe.", e);
                }
                return;
            }
            default:
                ((ListenerEvent) target).apply(argument);
                return;
        }
    }
}
