/*
 * Immutable value holding an ad's advertiser name, image URL and icon, with equals, hashCode and
 * toString over all three fields. Only the image URL is required. The constructor rejects null for
 * it, while the name and icon may be null and are compared and hashed null-safely.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class OfflineAdAssets {
    /**
     * Advertiser name
     */
    public final String advertiserName;
    /**
     * Image URL
     */
    public final String imageUrl;
    /**
     * Icon
     */
    public final Drawable icon;

    public OfflineAdAssets(Drawable icon, String advertiserName, String imageUrl) {
        this.advertiserName = advertiserName;
        // imageUrl has to be non-null because equals and hashCode dereference it without a check.
        // The throw null after the assertion only runs if that call returns.
        if (imageUrl != null) {
            this.imageUrl = imageUrl;
            this.icon = icon;
        } else {
            Assertions.throwNullPointer("Null imageUrl");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean iconsEqual;
        if (obj == this) {
            return true;
        }
        if (obj instanceof OfflineAdAssets) {
            OfflineAdAssets other = (OfflineAdAssets) obj;
            String str = other.advertiserName;
            String str2 = this.advertiserName;
            // Fields are compared in the order name, URL, icon, and any mismatch falls through to
            // false.
            if (str2 == null ? str == null : str2.equals(str)) {
                if (this.imageUrl.equals(other.imageUrl)) {
                    Drawable drawable = other.icon;
                    Drawable drawable2 = this.icon;
                    if (drawable2 == null) {
                        iconsEqual = drawable == null;
                    } else {
                        // Icons compare by Drawable.equals, which is identity unless a subclass
                        // overrides it.
                        iconsEqual = drawable2.equals(drawable);
                    }
                    if (iconsEqual) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.advertiserName;
        int nameHash;
        if (str == null) {
            nameHash = 0;
        } else {
            nameHash = str.hashCode();
        }
        // Multiply-and-XOR mix: take 1000003 XOR the name hash, multiply by 1000003, XOR the URL
        // hash, then repeat the step with the icon hash. A null name or icon contributes 0. For
        // example, with both null the result is ((1000003*1000003) XOR urlHash)*1000003, wrapping
        // in int arithmetic.
        int hashCode = ((1000003 ^ nameHash) * 1000003) ^ this.imageUrl.hashCode();
        Drawable drawable = this.icon;
        return (hashCode * 1000003) ^ (drawable != null ? drawable.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // String.valueOf prints a null icon as the text null instead of throwing.
        String valueOf = String.valueOf(this.icon);
        return "OfflineAdAssets{advertiserName=" + this.advertiserName + ", imageUrl=" + this.imageUrl + ", icon=" + valueOf + "}";
    }
}
