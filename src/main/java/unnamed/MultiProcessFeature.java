/*
 * Feature check that is true only when the base check passes, the MULTI_PROCESS flag is enabled,
 * and the WebView provider's statics report multi-process mode.
 */
package unnamed;

public final class MultiProcessFeature
        extends FeatureCheckBase
{
    public MultiProcessFeature(String event, String definition, int code) {
        super(event, definition, code);
    }
    @Override
    public final boolean isAvailable() {
        if (!super.isAvailable()) {
            return false;
        }
        if (AdUtils.isFeatureEnabled("MULTI_PROCESS")) {
            int value = WebViewClassHolder.value;
            // When the required WebView feature is unsupported, the check throws instead of
            // returning false.
            if (!WebViewFeatureCheck.REQUIRED_FEATURE.isSupported()) {
                throw WebViewFeatureCheck.unsupportedOperation();
            }
            return WebViewProviderHolder.FACTORY.getStatics().isMultiProcessEnabled();
        }
        return false;
    }

}
