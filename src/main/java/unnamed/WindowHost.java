package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One class for several small roles: a plain lock object, the factory of the
 * pooled SHA-256 digests that cache keys are hashed with, the window-insets listener that
 * keeps a bottom bar (the theme download screen's) above the navigation bar, and the transcoder
 * of animated GIFs into their bytes. As an image memory store it keeps bitmaps in its cache,
 * whose budget the creator sets (WorkRunner kind 3).
 */
public class WindowHost implements ObjectFactory, OnApplyWindowInsetsListener, DrawableTranscoder, MemoryStore {
    /** The memory store's bitmaps. */
    public LimitedCache cache;

    public WindowHost() {
    }

    /**
     * A new SHA-256 digest holder, for the pool to hand out.
     */
    @Override
    public Object create() {
        try {
            // Every Java platform must offer SHA-256. The checked exception is wrapped because
            // create cannot throw it.
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /** Pads the view at the bottom by the navigation bar's height. */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only the bottom padding changes. Any bottom padding from the layout is replaced by the
        // navigation bar's height.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                insets.getSystemWindowInsetBottom());
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    /**
     * The bytes of the GIF drawable that the resource holds.
     */
    @Override
    public ResourceSize transform(ResourceSize resource, RequestInfo options) {
        // The resource must hold a GifDrawable, or the cast throws.
        GifDrawable gifData = (GifDrawable) resource.get();
        return new BytesResource(ByteBufferUtil.toBytes(gifData.getBuffer()));
    }

    @Override
    public Bitmap get(Object key) {
        // cache must be set before get or put is called, or this throws a NullPointerException.
        return cache.get(key);
    }

    @Override
    public void put(Object key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
