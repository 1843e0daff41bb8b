/*
 * Plain record for one downloadable icon pack: a name, preview URL, download URL and drawable id.
 * The main constructor throws NullPointerException if any of the three strings is null. The second
 * constructor fills in a default drawable id when a caller omits it. The option-style methods
 * return fixed values.
 */
package com.android.customization.model.iconpack;

import android.view.View;

import androidx.annotation.Keep;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.OptionContext;

@Keep
public final class IconPack2Option {
    public String name;
    public String preview_url;
    /**
     * No constructor assigns preview_name, so it stays "" unless a caller writes the public field.
     */
    public String preview_name = "";
    public String download_url;
    public int drawableId;

    public IconPack2Option(final String name, final String preview_url, final String download_url, final int drawableId) {
        Objects.requireNonNull(name);
        Objects.requireNonNull(preview_url);
        Objects.requireNonNull(download_url);
        this.name = name;
        this.preview_url = preview_url;
        this.download_url = download_url;
        this.drawableId = drawableId;
    }

    // Default-argument constructor: bit 8 of the mask means drawableId was omitted.
    public IconPack2Option(final String name, final String previewUrl, final String downloadUrl, final int drawableId, final int defaultsMask, final DefaultConstructorMarker constructorMarker) {
        // Example: defaultsMask 8 gives drawableId 0 whatever was passed; defaultsMask 0 keeps the
        // passed drawableId.
        this(name, previewUrl, downloadUrl, (defaultsMask & 8) != 0 ? 0 : drawableId);
    }

    public String getTitle() {
        return this.name;
    }

    public int getLayoutResId() {
        return 0;
    }

    public void bindThumbnailTile(final View view) {
        // Rejects a null view with NullPointerException and otherwise binds nothing.
        Objects.requireNonNull(view);
    }

    public boolean isActive(final OptionContext optionContext) {
        return true;
    }

    public boolean isPrimeOption() {
        return false;
    }
}
