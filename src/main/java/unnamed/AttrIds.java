/*
 * Holds constant int arrays of attribute ids, one array per set, and every array lists its values
 * in ascending order. Code that reads results by position depends on each entry keeping its place,
 * so inserting or reordering a value shifts every later index.
 */
package unnamed;

// Styleable attribute id arrays.
public abstract class AttrIds {
    /**
     * All six of these values reappear in attrIdsSet11.
     */
    public static final int[] attrIdsSet1 = {16843247, 16843248, 16843249, 2130969048, 2130970067, 2130970068};
    public static final int[] attrIdsSet2 = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969039, 2130969040, 2130969041, 2130969046, 2130969671, 2130969760};
    public static final int[] attrIdsSet3 = {2130970296};
    public static final int[] attrIdsSet4 = {16842930, 16843256, 2130969110, 2130969114, 2130970296};
    /**
     * The same as attrIdsSet4 without its final value.
     */
    public static final int[] attrIdsSet5 = {16842930, 16843256, 2130969110, 2130969114};
    public static final int[] attrIdsSet6 = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968635, 2130968637, 2130969028, 2130969033, 2130969094, 2130969096, 2130969234, 2130969298, 2130969305, 2130969355, 2130969389, 2130969404, 2130969705, 2130969739, 2130969923, 2130969951, 2130969985, 2130970066, 2130970223, 2130970326};
    public static final int[] attrIdsSet7 = {16842994, 16843049, 16843050, 2130968636};
    public static final int[] attrIdsSet8 = {16843239, 2130969341, 2130969706};
    public static final int[] attrIdsSet9 = {16843039, 16843040, 2130969584, 2130969590};
    public static final int[] attrIdsSet10 = {16842994, 16843062, 2130968627, 2130969600, 2130969913, 2130969960, 2130970291};
    /**
     * attrIdsSet11 and attrIdsSet12 hold the same ten values but are separate array objects, so
     * changing one's contents leaves the other as it was.
     */
    public static final int[] attrIdsSet11 = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969048, 2130970067, 2130970068, 2130970084, 2130970085};
    public static final int[] attrIdsSet12 = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969048, 2130970067, 2130970068, 2130970084, 2130970085};
}
