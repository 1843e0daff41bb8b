package unnamed;

import okio.FileSystem;
import okio.Path;

/**
 * The class loader's resources seen as one tree: its roots are the class path's directories and
 * jars (WorkRunner kind 4 finds them), each read through the given file system. Class files are
 * left out of the jars' indexes.
 */
public final class ClassPathScanner {
    /** The root of every jar's tree. */
    public static final Path ROOT = Path.get("/");

    public final ClassLoader classLoader;
    public final FileSystem fileSystem;

    public ClassPathScanner(ClassLoader classLoader, FileSystem fileSystem) {
        this.classLoader = classLoader;
        this.fileSystem = fileSystem;
    }

    /** Whether a jar entry is kept as a resource: everything except ".class" files. */
    public static boolean keepPath(Path path) {
        // Locale.ROOT keeps the lower-casing independent of the device language; "A.CLASS" is
        // dropped, "a.class.txt" kept.
        return !path.name().toLowerCase(java.util.Locale.ROOT).endsWith(".class");
    }
}
