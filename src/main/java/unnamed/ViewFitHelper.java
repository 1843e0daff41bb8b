package unnamed;

import java.lang.reflect.Method;

/**
 * View.computeFitSystemWindows, looked up once by reflection on Android before 10, where it is
 * hidden.
 */
public final class ViewFitHelper {
    public static boolean initialized;
    public static Method fitSystemWindowsMethod;

    /**
     * Holds static state only; the class is never instantiated.
     */
    private ViewFitHelper() {
    }
}
