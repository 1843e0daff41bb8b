// Stand-in for a class of Google Play services (renamed in this code): a client's connection to a
// service of the Google Mobile Ads SDK, which no registry here serves. Ads never load in this
// build, so no such connection is made.
package unnamed;

/**
 * A client's connection to a remote service.
 */
public final class ClientConnection {
}
