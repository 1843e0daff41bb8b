package unnamed;

/** A future that describes its pending state by the tag of its completer. */
public final class ResolvableFutureToString extends AbstractFuture {

    /**
     * The completer is read lazily each time the pending state is described.
     */
    public final CompleterHolder future;

    public ResolvableFutureToString(CompleterHolder future) {
        this.future = future;
    }

    @Override
    public final String pendingToString() {
        TaggedCompleter completer = (TaggedCompleter) future.completerRef.get();
        // A null completer gives the garbage-collected message instead of its tag.
        return (completer == null)
                ? "Completer object has been garbage collected, future will fail soon"
                : "tag=[" + completer.tag + "]";
    }
}
