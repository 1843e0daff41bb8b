/*
 * Identifies an ad slot by its ad unit and format, both copied from a HostContext. The placement
 * is carried along but plays no part in equality or hashing, so two keys that differ only by
 * placement are treated as the same slot.
 */
package unnamed;

import com.google.android.gms.ads.AdFormat;

import j$.util.Objects;

import java.util.Locale;

public final class AdSlotKey {
    public final String adUnit;
    public final AdFormat format;
    public final String placement;

    public AdSlotKey(HostContext source) {
        this.adUnit = (String) source.adUnit;
        this.format = (AdFormat) source.format;
        this.placement = (String) source.placement;
    }

    public final String formatName() {
        AdFormat adFormat = this.format;
        if (adFormat == null) {
            return "unknown";
        }
        // Locale.ENGLISH keeps the result the same on any device locale, so BANNER always becomes
        // "banner".
        return adFormat.name().toLowerCase(Locale.ENGLISH);
    }

    @Override
    public final boolean equals(Object obj) {
        AdFormat adFormat;
        if (!(obj instanceof AdSlotKey)) {
            return false;
        }
        AdSlotKey other = (AdSlotKey) obj;
        // A key whose format is null compares unequal to every key, including one with the same ad
        // unit.
        if (!this.adUnit.equals(other.adUnit) || (adFormat = this.format) == null || other.format == null || !adFormat.equals(other.format)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.adUnit, this.format);
    }
}
