package unnamed;

import com.google.android.gms.ads.internal.overlay.zzr;

/**
 * Holder of several small roles picked by kind. Kind 5 is the placeholder extractor output
 * ({@link ViewController#EMPTY}) that an extractor has before a real output is set: it takes no
 * tracks.
 */
public class ViewUtilsBase implements ViewController, ListenerEvent {
    public final int kind;

    public ViewUtilsBase() {
        // Kind 0 is the default.
        this(0);
    }

    public ViewUtilsBase(int kind) {
        this.kind = kind;
    }

    /**
     * These three operations always throw, so code holding this object as a ViewController must
     * not call them.
     */
    @Override
    public void setCallback(ViewCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SampleSource createView(int size, int state) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void refresh() {
        throw new UnsupportedOperationException();
    }

    /**
     * Kind 21 is an event for the listeners of an ad's full-screen overlay (zzds).
     */
    @Override
    public void apply(Object listener) {
        ((zzr) listener).zzds();
    }
}
