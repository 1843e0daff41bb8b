// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Does one piece of work with the input it is given (a database, a response) and gives the result.
 */
public interface DatabaseCallback {
    Object process(Object input);
}
