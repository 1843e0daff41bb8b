package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class OutlineClipper extends x72 {
    @Override
    public final void a(FrameLayout frameLayout) {
        // With the flag set, outline clipping is off and the view redraws itself instead.
        frameLayout.setClipToOutline(!a);
        if (a) {
            frameLayout.invalidate();
        } else {
            frameLayout.invalidateOutline();
        }
    }

    @Override
    public final boolean b() {
        return a;
    }

    /**
     * The outline provider is installed once here. a() later only toggles clipping.
     */
    public OutlineClipper(FrameLayout frameLayout) {
        applyOutlineProvider(frameLayout);
    }

    private void applyOutlineProvider(View view) {
        view.setOutlineProvider(new a82(this));
    }
}
