/*
 * Builds a table sized to EnumUtils.values(3) and sets entry 0 to 1 when the class loads.
 */
package unnamed;

public abstract class IndexMap {
    public static final int[] indexMap;

    static {
        indexMap = new int[EnumUtils.values(3).length];
        try {
            IndexMap.indexMap[0] = 1;
        }
        catch (NoSuchFieldError ex) {}
    }
}
