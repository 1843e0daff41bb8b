/*
 * Load exception subclass that forwards its message, cause and status code to its parent.
 */
package unnamed;

public final class LoadException2 extends LoadException {

     public LoadException2(String message, Exception exception, int status) {
         super(message, exception, status);
     }

}
