/*
 * Contract for reading an object of a reported class from a file and writing one out.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileSerializer {
    Class getObjectClass();

    Object readFromFile(File file) throws FileNotFoundException;

    void writeToFile(Object obj) throws IOException;
}
