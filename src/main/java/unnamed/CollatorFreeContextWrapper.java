/*
 * Context wrapper whose four-argument openOrCreateDatabase adds MODE_NO_LOCALIZED_COLLATORS to the
 * caller's mode before handing the call to the wrapped context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

public final class CollatorFreeContextWrapper extends ContextWrapper {

    public CollatorFreeContextWrapper(Context context) {
        super(context);
    }

    /** Opens every database without localized collators. */
    @Override
    public final SQLiteDatabase openOrCreateDatabase(
            String name,
            int mode,
            SQLiteDatabase.CursorFactory factory,
            DatabaseErrorHandler errorHandler) {
        // The bitwise OR keeps every flag the caller already set. Only this overload is
        // overridden.
        return super.openOrCreateDatabase(
                name, mode | Context.MODE_NO_LOCALIZED_COLLATORS, factory, errorHandler);
    }
}
