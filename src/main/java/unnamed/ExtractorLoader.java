package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Finds the constructor of an optional extractor by reflection; null when its module is absent.
 */
public interface ExtractorLoader {
    /**
     * May return null when the module is absent, so check the result before use.
     */
    Constructor zza_4() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
