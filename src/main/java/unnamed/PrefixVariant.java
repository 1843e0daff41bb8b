/*
 * Fixed constants, each pairing a prefix name with a numeric id. toString returns only the name,
 * so TINK_0 and TINK_1 print the same text.
 */
package unnamed;

public final class PrefixVariant {
    public final int id;
    public final String name;

    public static final PrefixVariant TINK_0 = new PrefixVariant("TINK", 0);
    public static final PrefixVariant CRUNCHY_0 = new PrefixVariant("CRUNCHY", 0);
    public static final PrefixVariant NO_PREFIX_0 = new PrefixVariant("NO_PREFIX", 0);
    public static final PrefixVariant TINK_1 = new PrefixVariant("TINK", 1);
    public static final PrefixVariant CRUNCHY_1 = new PrefixVariant("CRUNCHY", 1);
    public static final PrefixVariant NO_PREFIX_1 = new PrefixVariant("NO_PREFIX", 1);

    public PrefixVariant(String str, int i) {
        this.id = i;
        this.name = str;
    }

    public final String toString() {
        int i = this.id;
        return this.name;
    }
}
