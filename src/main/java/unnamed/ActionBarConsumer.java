/*
 * Implements a Consumer whose action is picked by the kind value fixed at construction. Kind 0
 * treats its argument as a View and clears its click listener. Kinds 1 and 2 always throw: a
 * NullPointerException for null, a ClassCastException otherwise. Any other kind throws the
 * exception returned by AppUtils.castError.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.android.wallpaper.widget.BottomActionBar;

import java.util.function.Consumer;

public final class ActionBarConsumer implements Consumer {
    public final int kind;

    /**
     * Both arguments are ignored, so this constructor always yields kind 2.
     */
    public ActionBarConsumer(BottomActionBar bottomActionBar, Context context) {
        this.kind = 2;
    }

    public ActionBarConsumer(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((View) obj).setOnClickListener(null);
                return;
            case 1:
                if (obj == null) {
                    throw null;
                }
                throw new ClassCastException();
            case 2:
                if (obj == null) {
                    throw null;
                }
                throw new ClassCastException();
            default:
                throw AppUtils.castError(obj);
        }
    }

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
