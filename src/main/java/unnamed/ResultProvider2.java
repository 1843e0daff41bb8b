/*
 * A FileSaveHandler that also maps a RequestInfo to an int result.
 */
package unnamed;

public interface ResultProvider2 extends FileSaveHandler {
   int resolve(RequestInfo request);
}
