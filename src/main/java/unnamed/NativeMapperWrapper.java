package unnamed;

import com.google.android.gms.ads.mediation.NativeAdMapper;

/**
 * Carries an adapter's native ad mapper to the remote side of a mediation load.
 */
public class NativeMapperWrapper {
    /**
     * Fixed at construction: the wrapper always carries the mapper it was built with.
     */
    public final NativeAdMapper mapper;

    public NativeMapperWrapper(NativeAdMapper mapper) {
        this.mapper = mapper;
    }
}
