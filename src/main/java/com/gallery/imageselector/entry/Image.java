package com.gallery.imageselector.entry;

import android.net.Uri;

/**
 * A picture or video of the device's media store: its file path, when it was added, its name,
 * its duration (videos; 1 for pictures) and its content uri.
 */
public final class Image {
    public final String path;
    public final long time;
    public final String name;
    public final long duration;
    public final Uri uri;

    public Image(String path, long time, String name, long duration, Uri uri) {
        this.path = path;
        this.time = time;
        this.name = name;
        this.duration = duration;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        // Equality uses the path alone, so the same file listed twice counts once. An Image with a
        // null path equals nothing, not even itself.
        return other instanceof Image && path != null && path.equals(((Image) other).path);
    }

    @Override
    public int hashCode() {
        // Gives 0 for a null path, consistent with equals.
        return path != null ? path.hashCode() : 0;
    }
}
