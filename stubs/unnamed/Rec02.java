// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * An object of the SDK's object graph built from its five dependencies.
 */
public final class Rec02 {
    public final TaskQueue queue;
    public final KeyProvider keys;
    public final int flags;
    public final ChannelHandler handler;
    public final LazyHolder provider;

    public Rec02(TaskQueue queue, KeyProvider keys, int flags, ChannelHandler handler, LazyHolder provider) {
        this.queue = queue;
        this.keys = keys;
        this.flags = flags;
        this.handler = handler;
        this.provider = provider;
    }
}
