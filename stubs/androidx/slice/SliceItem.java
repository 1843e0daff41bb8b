// Stand-in for androidx.slice.SliceItem (androidx.slice:slice-core), which no registry here
// serves. Only the fields and methods the app's code reads are here.
package androidx.slice;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * One item of a slice: its format ("slice", "action", "text", ...), an optional subtype, its hints
 * and the object it holds (a nested Slice for "slice" and "action" items).
 */
public final class SliceItem {
    public String mFormat;
    public String mSubType;
    public String[] mHints;
    public Object mObj;

    public SliceItem(Object obj, String format, String subType, String[] hints) {
        this.mObj = obj;
        this.mFormat = format;
        this.mSubType = subType;
        this.mHints = hints;
    }

    public Slice getSlice() {
        return (Slice) mObj;
    }

    /**
     * Fires the item's action: an action item holds a PendingIntent (as the first element of a
     * Pair or as itself), which is sent with the given fill-in intent.
     */
    public void fireAction(Context context, Intent intent) throws PendingIntent.CanceledException {
        Object action = mObj instanceof android.util.Pair ? ((android.util.Pair) mObj).first : mObj;
        if (action instanceof PendingIntent) {
            ((PendingIntent) action).send(context, 0, intent, null, null);
        }
    }
}
