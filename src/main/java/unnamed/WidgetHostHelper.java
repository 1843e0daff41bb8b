package unnamed;

import android.appwidget.AppWidgetHost;
import android.content.Context;

/**
 * The app widget host of the desktop search bar, separate from the launcher's widget host so that
 * dropping the bar's host (deleteHost) leaves the other widgets alone.
 */
public class WidgetHostHelper extends AppWidgetHost {

    public WidgetHostHelper(Context context, int hostId) {
        // hostId must differ from the launcher's own host id, or deleteHost would also drop the
        // launcher's widgets.
        super(context, hostId);
    }
}
