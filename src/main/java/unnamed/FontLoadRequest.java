package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * One scan of the installed apps for fonts: what the scanner needs, and the progress it reports
 * back through {@link #handler} (arg1 1: the package being scanned, 2: the number of apps with
 * fonts so far, 3: the scan ended, {@link #completed} when it was not stopped).
 */
public final class FontLoadRequest {
    public Context context;
    public Handler handler;
    public String packageName;
    /**
     * Sent with arg1 2.
     */
    public int count;
    /**
     * Only meaningful with arg1 3.
     */
    public boolean completed;
}
