/*
 * Holds one string and reports the same fixed type code for every instance.
 */
package unnamed;

public final class StringValueHolder implements TypeCodeProvider {
    public final String value;

    public StringValueHolder(String str) {
        this.value = str;
    }

    @Override
    public final int getTypeCode() {
        return 1852994675;
    }
}
