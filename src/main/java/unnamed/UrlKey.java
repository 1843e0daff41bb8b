/*
 * Key object that adds a label and a URL to the inherited key. Equality requires the same concrete
 * class and equal key, label and URL; label may be null, but key and url must not be. hashCode
 * mixes the same three fields starting from 17 with multiplier 31, so equal objects hash alike,
 * and toString shows the key and URL without the label.
 */
package unnamed;

import j$.util.Objects;

final public class UrlKey extends KeyedEntry {

    public final String label;
    public final String url;

    public UrlKey(String key, String label, String url) {
        super(key);
        this.label = label;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj != null && this.getClass() == obj.getClass()
                    && this.key.equals(((UrlKey) obj).key)
                    && Objects.equals(this.label, ((UrlKey) obj).label)
                    && this.url.equals(((UrlKey) obj).url);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 31 * (31 * (31 * 17 + this.key.hashCode()) + (this.label != null ? this.label.hashCode() : 0)) + this.url.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append(this.key);
        sb.append(": url=");
        sb.append(this.url);

        return sb.toString();
    }
}
