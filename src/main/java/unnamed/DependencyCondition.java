package unnamed;

import android.content.Context;

/**
 * The condition a gated preference row needs before it takes clicks: the prime upgrade. Rows whose
 * layout sets {@code requiresCondition} show the prime banner and stay closed to users without it.
 */
public final class DependencyCondition {
    public final Context context;

    public DependencyCondition(Context context) {
        this.context = context;
    }

    public final boolean isMet() {
        return PrefsHelper.isPrimeUser(context);
    }
}
