package unnamed;

/**
 * Gives the four-character type code, packed in an int, of the value it holds.
 */
public interface TypeCodeProvider {
    int getTypeCode();
}
