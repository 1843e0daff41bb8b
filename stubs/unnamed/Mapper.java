// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves.
package unnamed;

/**
 * A function the ads SDK applies to a value, for example to the result of a future.
 */
public interface Mapper {
    Object apply(Object value);
}
