// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Provides an object of the ads SDK's object graph that is derived from one other provided object;
 * kind picks what is built. Kind 6 builds the secondary media loader of an ad loader.
 */
public final class DerivedProvider implements LazyHolder {
    public final LazyProvider source;
    public final int kind;

    public DerivedProvider(LazyProvider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new AdMediaLoader2(source.get());
    }
}
