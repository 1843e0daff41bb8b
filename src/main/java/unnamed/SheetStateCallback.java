/*
 * A bottom-sheet state callback driven by mode. Mode 0 calls cancel on its target when the sheet
 * reaches state 5, the hidden state. Any other mode passes every new state to a
 * BottomSheetDragHandleView. Slide events are ignored.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class SheetStateCallback extends vh {
    public final int mode;
    public final KeyEvent.Callback target;

    public SheetStateCallback(KeyEvent.Callback target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    private final void onSlideStart(View view, float f) {
    }

    private final void onSlideEnd(View view, float f) {
    }

    @Override
    public final void b(View view, float f) {
        int mode = this.mode;
    }

    @Override
    public final void c(View view, int i) {
        int mode = this.mode;
        KeyEvent.Callback callback = this.target;
        switch (mode) {
            case 0: {
                // State 5 is the hidden state, so only hiding the sheet triggers the cancel; other
                // states are ignored.
                if (i == 5) {
                    ((zh) callback).cancel();
                }
                return;
            }
            default: {
                // Any non-zero mode expects the target to be a BottomSheetDragHandleView, or the
                // cast throws.
                int i2 = BottomSheetDragHandleView.w;
                ((BottomSheetDragHandleView) callback).c(i);
                return;
            }
        }
    }
}
