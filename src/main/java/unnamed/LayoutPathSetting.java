/*
 * A setting stored under the key "path" whose value is a BadgeStyle.
 */
package unnamed;

/** path setting */
public final class LayoutPathSetting extends BaseSetting {
    
    public BadgeStyle pathValue;
    
    @Override
    public final String getKey() {
        return "path";
    }
}
