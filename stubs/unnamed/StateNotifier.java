// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * A state whose changes are told to its callback.
 */
public final class StateNotifier {
    public final ChangeCallback callback;

    public StateNotifier(ChangeCallback callback) {
        this.callback = callback;
    }
}
