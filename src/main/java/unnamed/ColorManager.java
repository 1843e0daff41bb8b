package unnamed;

import android.content.ContentResolver;
import android.content.Context;

/**
 * The color customization of the picker: the context and the content resolver through which the
 * applied color settings are read and written.
 */
public final class ColorManager {
    public final Context context;
    public final ContentResolver contentResolver;

    /**
     * Both references are kept as given; the resolver is the route to the applied colour settings.
     */
    public ColorManager(Context context, ContentResolver contentResolver) {
        this.context = context;
        this.contentResolver = contentResolver;
    }
}
