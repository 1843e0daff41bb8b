/*
 * A cache key for a URL given either as a string or as a URL object, identified by its text form
 * plus a signature option. equals, hashCode, toString and updateDigest all work from that text, so
 * a string key and a URL key with the same text are equal. The digest bytes, hash and the
 * Uri.encode copy from getSafeUrl are computed on first use and cached.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URL;
import java.security.MessageDigest;

public final class UrlCacheKey implements Key {
    public URL unusedUrl;

    public final String stringUrl;

    public String safeUrl;

    public final Options2 signature;

    public volatile byte[] cacheKeyBytes;

    public int hashCodeCache;

    public final URL url;

    public UrlCacheKey(String str) {
        OptionsBase optionsBase = Options2.DEFAULT;
        this.url = null;
        // Only a non-empty string is accepted, and url stays null for keys built this way.
        if (!TextUtils.isEmpty(str)) {
            this.stringUrl = str;
            Preconditions.checkNotNull(optionsBase, "Argument must not be null");
            this.signature = optionsBase;
            return;
        }
        Logger2.throwIllegalArgument("Must not be null or empty");
        throw null;
    }

    public UrlCacheKey(URL url) {
        OptionsBase optionsBase = Options2.DEFAULT;
        Preconditions.checkNotNull(url, "Argument must not be null");
        this.url = url;
        this.stringUrl = null;
        Preconditions.checkNotNull(optionsBase, "Argument must not be null");
        this.signature = optionsBase;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The bytes are built on first use and reused for later digests. The signature is not fed
        // into the digest here.
        if (this.cacheKeyBytes == null) {
            this.cacheKeyBytes = getStringUrl().getBytes(Key.CHARSET);
        }
        messageDigest.update(this.cacheKeyBytes);
    }

    public final String getStringUrl() {
        // A string given at construction wins; otherwise the URL's text is used.
        String str = this.stringUrl;
        if (str != null) {
            return str;
        }
        URL url3 = this.url;
        Preconditions.checkNotNull(url3, "Argument must not be null");
        return url3.toString();
    }

    public final String getSafeUrl() {
        // The encoded copy is rebuilt whenever the cached value is empty, which includes the first
        // call.
        if (TextUtils.isEmpty(this.safeUrl)) {
            String str = this.stringUrl;
            if (TextUtils.isEmpty(str)) {
                URL url2 = this.url;
                Preconditions.checkNotNull(url2, "Argument must not be null");
                str = url2.toString();
            }
            this.safeUrl = Uri.encode(str, "");
        }
        return this.safeUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UrlCacheKey)) {
            return false;
        }
        UrlCacheKey urlCacheKey = (UrlCacheKey) obj;
        if (!getStringUrl().equals(urlCacheKey.getStringUrl()) || !this.signature.equals(urlCacheKey.signature)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0 means not yet computed, so a key whose hash really is 0 recomputes it on every call.
        // For text hash h and signature hash s the stored value is h * 31 + s.
        if (this.hashCodeCache == 0) {
            int hashCode = getStringUrl().hashCode();
            this.hashCodeCache = hashCode;
            this.hashCodeCache = (hashCode * 31) + this.signature.hashCode();
        }
        return this.hashCodeCache;
    }

    @Override
    public final String toString() {
        return getStringUrl();
    }
}
