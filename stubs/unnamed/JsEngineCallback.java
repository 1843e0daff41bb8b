// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Told of the ads SDK's JavaScript engine: a failure (with where it happened) or that the engine's
 * reference is let go.
 */
public interface JsEngineCallback {
    void onFailure(String where, Exception error);

    void release();
}
