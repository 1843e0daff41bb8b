package unnamed;

/**
 * Passes resolve checks straight to the delegate and maps its result with mapper.
 */
public final class MappedSource implements Filter {
    public final Mapper mapper;
    public final Filter delegate;

    public MappedSource(Filter delegate, Mapper mapper) {
        this.delegate = delegate;
        this.mapper = mapper;
    }

    @Override
    public final boolean canResolve(RequestState holder, Item mediaItem) {
        return this.delegate.canResolve(holder, mediaItem);
    }

    @Override
    public final ListenableFuture resolve(RequestState holder, Item mediaItem) {
        // The direct executor runs the mapping on the thread that completes the future, so mapper
        // should be quick.
        return Schedulers.transform(this.delegate.resolve(holder, mediaItem), this.mapper, DirectExecutor.INSTANCE);
    }
}
