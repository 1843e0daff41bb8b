// Stand-in for an interface of Google Play services (renamed in this code), which no registry here
// serves under this name.
package unnamed;

/**
 * Marks an object that follows a client's connection to a remote service.
 */
public interface ConnectionCallback {
}
