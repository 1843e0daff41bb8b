// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * Loads the engine's script on the main thread: mode 3 a page that includes the script file,
 * mode 2 markup, mode 0 the SDK's wrapper page for the path.
 */
public final class EngineLoadTask implements Runnable {
    public final JavascriptEngine engine;
    public final String source;
    public final int mode;

    public EngineLoadTask(JavascriptEngine engine, String source, int mode) {
        this.engine = engine;
        this.source = source;
        this.mode = mode;
    }

    @Override
    public final void run() {
        throw new UnsupportedOperationException("The ads SDK's JavaScript engine is not part of this build");
    }
}
