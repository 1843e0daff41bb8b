// Stand-in for a type of the IAB Open Measurement SDK that the Google Mobile Ads SDK bundles
// (renamed in this code); neither is served here. Ads never load in this build.
package unnamed;

/**
 * The kind of creative an ad session measures.
 */
public enum CreativeKind {
    DEFINED_BY_JAVASCRIPT,
    HTML_DISPLAY,
    NATIVE_DISPLAY,
    VIDEO,
    AUDIO
}
