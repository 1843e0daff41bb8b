/*
 * Version made of major, minor and patch numbers plus an optional suffix. Ordering compares a
 * lazily built BigInteger encoding of each instance. Equality and hashing use only major, minor
 * and patch, so two versions that differ only in suffix are equal.
 */
package unnamed;

import java.math.BigInteger;

public final class AppVersion implements Comparable {
    public static final AppVersion DEFAULT;
    public final int major;
    public final int minor;
    public final int patch;
    public final String suffix;
    public final LazyValue encodedValue;

    static {
        // Only DEFAULT, 0.1.0, is kept; the other two instances are built and then dropped.
        new AppVersion(0, 0, 0, "");
        DEFAULT = new AppVersion(0, 1, 0, "");
        new AppVersion(1, 0, 0, "");
    }

    public AppVersion(int major, int minor, int patch, String suffix) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.suffix = suffix;
        // The encoding is built on the first getValue call, through an initializer that holds this
        // instance.
        LazyInitializer initializer = new LazyInitializer(5, this);
        this.encodedValue = new LazyValue(initializer);
    }

    @Override
    public final int compareTo(Object obj) {
        AppVersion appVersion = (AppVersion) obj;
        Object value = this.encodedValue.getValue();
        BigInteger bigInteger = (BigInteger) value;
        Object otherValue = appVersion.encodedValue.getValue();
        return bigInteger.compareTo((BigInteger) otherValue);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AppVersion)) {
            return false;
        }
        AppVersion appVersion = (AppVersion) obj;
        return this.major == appVersion.major && this.minor == appVersion.minor && this.patch == appVersion.patch;
    }

    @Override
    public final int hashCode() {
        // Usual 17/31 fold, where 527 is 17*31; for 1.2.3 this gives ((527+1)*31+2)*31+3 = 507473.
        return ((((527 + this.major) * 31) + this.minor) * 31) + this.patch;
    }

    @Override
    public final String toString() {
        String str = this.suffix;
        // The builder holds "major.minor." and buildString receives patch and either an empty
        // string or "-suffix", so a blank suffix adds nothing.
        return ProtoUtil.buildString(new StringBuilder().append(this.major).append('.').append(this.minor).append('.'), this.patch, StringUtils.isBlank(str) ? "" : "-".concat(str));
    }
}
