package unnamed;

/**
 * Finds the class of an optional builder by reflection.
 */
public interface BuilderClassLoader {
    /**
     * Gives its result as a plain Object.
     */
    Object zza_6();
}
