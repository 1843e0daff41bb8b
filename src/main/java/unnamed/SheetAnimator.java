/*
 * Runs one of two deferred steps for a widgets sheet, chosen by the action code.
 */
package unnamed;

import launcher.novel.launcher.app.widget.WidgetsFullSheet;

public final class SheetAnimator implements Runnable {
    public final WidgetsFullSheet sheet;
    public final int action;

    public SheetAnimator(WidgetsFullSheet widgetsFullSheet, int action) {
        this.action = action;
        this.sheet = widgetsFullSheet;
    }

    @Override
    public final void run() {
        WidgetsFullSheet widgetsFullSheet = this.sheet;
        switch (this.action) {
            case 0:
                // Freezes recycler layout passes before the open/close animator starts.
                widgetsFullSheet.recyclerView.suppressLayout(true);
                widgetsFullSheet.openCloseAnimator.start();
                // Fades the view to full opacity over 150 ms; the view animator starts on its own
                // without a start call.
                widgetsFullSheet.fadeInView.animate().alpha(1.0f).setDuration(150L);
                return;
            default:
                // reads the static field; the value is unused
                int state = WidgetsFullSheet.sheetState;
                // Any action other than 0 only announces accessibility changes.
                widgetsFullSheet.announceAccessibilityChanges();
                return;
        }
    }
}
