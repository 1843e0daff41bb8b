package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welrovan.theme.store.ThemeSearchMainActivity;

/**
 * Floating button of a store feed; kind 1, on the theme feed (where the tab's search button is
 * hidden), opens the theme search.
 */
public final class FloatingClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public FloatingClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Other kinds ignore the tap.
        if (kind == 1) {
            Intent intent = new Intent(context, ThemeSearchMainActivity.class);
            // A context that is not an activity needs NEW_TASK to start an activity; an activity
            // opens the search in its own task.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
