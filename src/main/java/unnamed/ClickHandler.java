package unnamed;

import android.view.View;

import launcher.novel.launcher.app.Hotseat;
import launcher.novel.launcher.app.Launcher;

/**
 * The buttons of the dock's search bar: kind 0 starts a search, kind 1 the voice search.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClickHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // The owner must be a Hotseat, or this cast throws.
        Launcher launcher = ((Hotseat) owner).launcher;
        switch (kind) {
            case 0:
                launcher.startSearch("", false, null, true);
                return;
            // Every kind other than 0 starts the voice search.
            default:
                launcher.startVoiceSearch();
                return;
        }
    }
}
