// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code),
// which no registry here serves. Ads never load in this build and nothing is sent anywhere: a
// report is written to the log.
package unnamed;

import android.util.Log;

import java.util.Map;

/**
 * Takes finished reports of the ads SDK.
 */
public final class ReportSink {
    public final void submit(Map<String, String> report) {
        Log.d("Ads", "report " + report);
    }
}
