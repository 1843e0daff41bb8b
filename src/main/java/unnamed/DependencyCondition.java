package unnamed;

import android.content.Context;

/**
 * The condition a gated preference row needs before it takes clicks: the prime upgrade. Rows whose
 * layout sets {@code requiresCondition} show the prime banner and stay closed to users without it.
 */
public final class DependencyCondition implements PreferenceAvailability {
    public final Context context;

    public DependencyCondition(Context context) {
        this.context = context;
    }

    /**
     * Read on every call and never cached here, so availability follows the current prime state.
     */
    @Override
    public final boolean isAvailable() {
        return PrefsHelper.isPrimeUser(context);
    }
}
