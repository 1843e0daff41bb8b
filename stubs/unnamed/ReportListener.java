// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Turns the data of a request into its response.
 */
public interface ReportListener {
    Response convert(RequestData requestData);
}
