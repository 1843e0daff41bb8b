package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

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
    public final boolean matches(RequestState holder, RequestContext mediaItem) {
        return this.delegate.matches(holder, mediaItem);
    }

    @Override
    public final ListenableFuture apply(RequestState holder, RequestContext mediaItem) {
        // The direct executor runs the mapping on the thread that completes the future, so mapper
        // should be quick.
        return Futures.transform(this.delegate.apply(holder, mediaItem), this.mapper::apply, Schedulers.DIRECT);
    }
}
