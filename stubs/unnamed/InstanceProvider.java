// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * A provider of the ads SDK's object graph that hands out one object given from outside (the SDK's
 * copy of the dependency-injection instance factory).
 */
public final class InstanceProvider implements LazyHolder {
    public final Object value;

    private InstanceProvider(Object value) {
        this.value = value;
    }

    /** A provider of value, which may not be null. */
    public static InstanceProvider create(Object value) {
        if (value == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceProvider(value);
    }

    /** A provider of value, which may be null. */
    public static InstanceProvider createNullable(Object value) {
        return new InstanceProvider(value);
    }

    @Override
    public Object get() {
        return value;
    }
}
