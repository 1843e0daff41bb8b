/*
 * Each createResult reads the shared Schedulers.config, failing with NullPointerException if it is
 * unset, fetches an ErrorLogger from the source, and builds a Result with the fixed value 1.
 */
package unnamed;

import java.util.Objects;

public final class ResultProvider implements LazyHolder {

    public final ProviderAccess source;

    public ResultProvider(LazyProvider source) {
        this.source = source;
    }

    @Override
    public Result createResult() {
        Config ref = Schedulers.config;
        Objects.requireNonNull(ref);
        Object errorLogger = this.source.get();
        return new Result(ref, 1, (ErrorLogger) errorLogger);
    }
}
