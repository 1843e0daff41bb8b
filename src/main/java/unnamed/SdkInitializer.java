/*
 * Layout backend that reports an empty layout at once on initialize and does nothing on start.
 */
package unnamed;

import android.content.Context;

public final class SdkInitializer implements LayoutBackend {
    @Override
    public final void onInitialize(Context context, CallbackExecutor executor, LayoutListener listener) {
        listener.accept(new LayoutInfo(EmptyList.INSTANCE));
    }

    @Override
    public final void onStart(LayoutListener listener) {
    }
}
