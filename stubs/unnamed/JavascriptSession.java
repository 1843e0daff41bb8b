// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import java.util.HashSet;

/**
 * A session of the ads SDK's JavaScript engine: eventHandlers holds each (event, EventHandler)
 * pair registered with engine, so that they can all be removed when the session ends.
 */
public abstract class JavascriptSession implements ItemCallbacks {
    public final HashSet eventHandlers = new HashSet();
    public final JsEngine engine;

    public JavascriptSession(JsEngine engine) {
        this.engine = engine;
    }
}
