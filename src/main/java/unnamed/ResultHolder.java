package unnamed;

import android.graphics.Bitmap;

/**
 * Holds either a literal value (kind 1) or a source (kind 2) under a key; the field for the other
 * kind stays null. Kind 29 holds nothing: it is the image memory store of a zero budget, which
 * keeps no bitmap.
 */
public final class ResultHolder implements MemoryStore {
    public final int kind;
    public final String key;
    public final ResultSource source;
    public final String value;

    public ResultHolder(String key, String value) {
        this.kind = 1;
        this.key = key;
        this.value = value;
        this.source = null;
    }

    public ResultHolder(String key, ResultSource source) {
        this.kind = 2;
        this.key = key;
        this.value = null;
        this.source = source;
    }

    public ResultHolder(int kind) {
        this.kind = kind;
        this.key = null;
        this.value = null;
        this.source = null;
    }

    /** Nothing is kept, so nothing is found. */
    @Override
    public Bitmap get(Object key) {
        return null;
    }

    /** Keeps nothing. */
    @Override
    public void put(Object key, Bitmap bitmap) {
    }
}
