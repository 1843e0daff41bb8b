package unnamed;

import android.content.ComponentName;

/**
 * What a bound service connection is for: the service's package and action, or its component.
 */
public final class ServiceKey {
    public final String packageName;
    public final String action;
    public final ComponentName componentName;

    public ServiceKey(String packageName, String action, ComponentName componentName) {
        this.packageName = packageName;
        this.action = action;
        this.componentName = componentName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServiceKey)) {
            return false;
        }
        ServiceKey other = (ServiceKey) o;
        // All three fields count and null equals null, so keys work in a HashMap; hashCode uses
        // the same fields.
        return java.util.Objects.equals(packageName, other.packageName) && java.util.Objects.equals(action, other.action)
                && java.util.Objects.equals(componentName, other.componentName);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{packageName, action, componentName});
    }

    @Override
    public String toString() {
        // The component wins when set; otherwise the package name, printed "null" when absent.
        return componentName != null ? componentName.flattenToString() : String.valueOf(packageName);
    }
}
