// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * An event of an ad's overlay: its code and its detail (the package it concerns, or empty).
 */
public final class OverlayEvent {
    public final int code;
    public final String detail;

    public OverlayEvent(int code, String detail) {
        this.code = code;
        this.detail = detail;
    }
}
