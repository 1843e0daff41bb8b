// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code),
// which no registry here serves. Ads never load in this build.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds one report of the ads SDK: named values, in the order they were set.
 */
public final class ReportBuilder {
    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public ReportBuilder(String event) {
        values.put("event", event);
    }

    public final void setError(String error) {
        values.put("error", error);
    }

    public final void setSuccess(boolean success) {
        values.put("success", String.valueOf(success));
    }

    public final Map<String, String> build() {
        return new LinkedHashMap<>(values);
    }
}
