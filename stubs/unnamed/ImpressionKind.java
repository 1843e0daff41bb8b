// Stand-in for a type of the IAB Open Measurement SDK that the Google Mobile Ads SDK bundles
// (renamed in this code); neither is served here. Ads never load in this build.
package unnamed;

/**
 * What counts as the impression of an ad session.
 */
public enum ImpressionKind {
    DEFINED_BY_JAVASCRIPT,
    UNSPECIFIED,
    LOADED,
    BEGIN_TO_RENDER,
    ONE_PIXEL,
    VIEWABLE,
    AUDIBLE,
    OTHER
}
