package unnamed;

/**
 * One HTTP header: a name and its value.
 */
public final class HeaderPair {
    public final String name;
    public final String value;

    public HeaderPair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        // The value is printed as is, so logging a pair shows it.
        return "Header[name=" + name + ",value=" + value + "]";
    }
}
