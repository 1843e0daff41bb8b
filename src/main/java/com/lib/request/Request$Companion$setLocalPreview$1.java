/*
 * Image load target whose failure handler does nothing; on success it casts the loaded resource to
 * Drawable and then throws a NullPointerException.
 */
package com.lib.request;

import android.graphics.drawable.Drawable;

import unnamed.ImageTarget;
import unnamed.ImageTransition;

public final class Request$Companion$setLocalPreview$1 extends ImageTarget {
    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public final void onResourceReady(Object resource, ImageTransition transition) {
        Drawable drawable = (Drawable) resource;
        throw null;
    }
}
