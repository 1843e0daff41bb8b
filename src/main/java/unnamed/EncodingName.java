/*
 * Holds an encoding name that must not be null; equals and hashCode depend only on that name, and
 * toString wraps it in quotes inside braces.
 */
package unnamed;

public final class EncodingName {
    public final String name;

    public EncodingName(String str) {
        if (str != null) {
            this.name = str;
        } else {
            Assertions.throwNullPointer("name is null");
            throw null;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof EncodingName) && this.name.equals(((EncodingName) other).name);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // XOR with a fixed constant keeps equal names giving equal hashes, as equals requires.
        return this.name.hashCode() ^ 1000003;
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringUtils.appendAndBuild(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
