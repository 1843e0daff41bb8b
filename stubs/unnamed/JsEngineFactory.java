// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * What the SDK's JavaScript engine is made from: the context, the SDK's version info and the path
 * (or markup) of the script it loads.
 */
public final class JsEngineFactory {
    public final Object context;
    public final Object versionInfo;
    public final String javascriptPath;

    public JsEngineFactory(Object context, Object versionInfo, String javascriptPath) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.javascriptPath = javascriptPath;
    }
}
