package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.welrovan.extra.lock.ChooseLockPattern;

/**
 * A clickable piece of text. Kind 2: the help link under the pattern set-up screen, which shows
 * the help stage (a replay of a sample pattern).
 */
public final class LinkClickSpan extends ClickableSpan {
    public final Object owner;
    public final int kind;

    public LinkClickSpan(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        // Every other kind does nothing on a click.
        if (kind == 2) {
            ((ChooseLockPattern) owner).setStage(2);
        }
    }
}
