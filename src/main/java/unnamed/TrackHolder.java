package unnamed;

import android.content.Context;

/**
 * A context together with the model it works on.
 */
public final class TrackHolder {
    public final Context context;
    public final BadgeModel model;

    public TrackHolder(Context context, BadgeModel model) {
        this.context = context;
        this.model = model;
    }
}
