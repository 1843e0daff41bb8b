// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import android.os.Bundle;

import com.google.common.base.Function;

/**
 * Turns the bundle a signal source gathered into its signal; kind tells which signal it becomes.
 */
public final class SignalMapper implements Function {
    public final int kind;

    public SignalMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object bundle) {
        return new BundleSignal(kind, (Bundle) bundle);
    }
}
