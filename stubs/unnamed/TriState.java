// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves.
package unnamed;

/**
 * A yes / no / unknown value of an offline signal record.
 */
public enum TriState {
    ENUM_FALSE,
    ENUM_TRUE,
    ENUM_UNKNOWN
}
