package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * A button that acts on the screen it is shown in; kind 0, the back button of a title bar, closes
 * the screen.
 */
public final class ContextClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public ContextClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Other kinds do nothing, and so does a context that only wraps an activity, since the
        // wrapper is not an Activity.
        if (kind == 0 && context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }
}
