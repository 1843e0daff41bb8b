/*
 * Immutable holder for a font request's source, signature config, response and weight. It exposes
 * the source and the response through the BaseActivity accessors getSource and getViewModel.
 */
package unnamed;

public final class FontRequestHolder extends BaseActivity {
    public final AppSignatureConfig config;
    public final RequestSource source;
    public final vh5 response;
    public final Integer weight;

    public FontRequestHolder(RequestSource source, AppSignatureConfig appSignatureConfig, vh5 response, Integer weight) {
        this.source = source;
        this.config = appSignatureConfig;
        this.response = response;
        this.weight = weight;
    }

    @Override // unnamed.BaseActivity
    public final BaseSource getSource() {
        return this.source;
    }

    @Override // unnamed.BaseActivity
    public final vh5 getViewModel() {
        return this.response;
    }
}
