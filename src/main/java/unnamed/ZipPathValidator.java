package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Guards unzipping against entries whose names lead out of the target folder ("../x").
 */
public final class ZipPathValidator {
    private ZipPathValidator() {
    }

    /** Throws when {@code file} does not lie inside {@code directory} (a canonical path). */
    public static void checkInside(File file, String directory) throws IOException {
        // The canonical form resolves ".." and links before the prefix test.
        String path = file.getCanonicalPath();
        // The trailing separator keeps a sibling such as /themes/abc2 from passing for
        // /themes/abc.
        String base = directory.endsWith(File.separator) ? directory : directory + File.separator;
        if (!path.startsWith(base)) {
            throw new IOException("Zip entry is outside of the target dir: " + file.getName());
        }
    }
}
