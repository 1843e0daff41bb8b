/*
 * Single-method contract that writes an object to a File, given RequestInfo, and returns a
 * boolean.
 */
package unnamed;

import java.io.File;

public interface FileSaveHandler {
    boolean writeToFile(Object data, File file, RequestInfo requestInfo);
}
