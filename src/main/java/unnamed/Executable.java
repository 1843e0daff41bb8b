/*
 * A single action with no result that may fail with AdException.
 */
package unnamed;

public interface Executable {
   void execute() throws AdException;
}
