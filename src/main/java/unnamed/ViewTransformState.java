/*
 * Captures a view's translation, elevation, scale and rotation values at construction. Snapshots
 * are compared by exact float equality, so two snapshots taken with no change in between are
 * equal. Elevation is read through ViewCompat, and the other values come straight from the View
 * getters.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * Utility class for storing various view transformation data
 */
public final class ViewTransformState {
    public final float elevation;
    public final float rotation;
    public final float rotationX;
    public final float rotationY;
    public final float scaleX;
    public final float scaleY;
    public final float translationX;
    public final float translationY;

    public ViewTransformState(View view) {
        this.translationX = view.getTranslationX();
        this.translationY = view.getTranslationY();
        WeakHashMap viewMap = ViewHelper.viewMap;
        this.elevation = ViewCompat.getElevation(view);
        this.scaleX = view.getScaleX();
        this.scaleY = view.getScaleY();
        this.rotationX = view.getRotationX();
        this.rotationY = view.getRotationY();
        this.rotation = view.getRotation();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ViewTransformState)) {
            return false;
        }
        ViewTransformState viewTransformState = (ViewTransformState) obj;
        // Uses == on floats, so a NaN field never matches and 0.0f equals -0.0f. The instanceof
        // check also returns false for null.
        return viewTransformState.translationX == this.translationX &&
                viewTransformState.translationY == this.translationY &&
                viewTransformState.elevation == this.elevation &&
                viewTransformState.scaleX == this.scaleX &&
                viewTransformState.scaleY == this.scaleY &&
                viewTransformState.rotationX == this.rotationX &&
                viewTransformState.rotationY == this.rotationY &&
                viewTransformState.rotation == this.rotation;
    }

    @Override
    public int hashCode() {
        float translationX = this.translationX;
        int rotationHash = 0;
        // The hash is a base-31 polynomial over the eight fields, with 0.0f mapped to 0 instead of
        // its bits. Because -0.0f != 0.0f is false, -0.0f also maps to 0, which keeps hashCode
        // consistent with equals. For example, a view at rest with both scales 1 and everything
        // else 0 hashes to floatToIntBits(1.0f)*(31^4 + 31^3), wrapped to int.
        int hashCode = (translationX != 0.0f ? Float.floatToIntBits(translationX) : 0) * 31;
        float translationY = this.translationY;
        int hashCode2 = (hashCode + (translationY != 0.0f ? Float.floatToIntBits(translationY) : 0)) * 31;
        float elevation = this.elevation;
        int hashCode3 = (hashCode2 + (elevation != 0.0f ? Float.floatToIntBits(elevation) : 0)) * 31;
        float scaleX = this.scaleX;
        int hashCode4 = (hashCode3 + (scaleX != 0.0f ? Float.floatToIntBits(scaleX) : 0)) * 31;
        float scaleY = this.scaleY;
        int hashCode5 = (hashCode4 + (scaleY != 0.0f ? Float.floatToIntBits(scaleY) : 0)) * 31;
        float rotationX = this.rotationX;
        int hashCode6 = (hashCode5 + (rotationX != 0.0f ? Float.floatToIntBits(rotationX) : 0)) * 31;
        float rotationY = this.rotationY;
        int hashCode7 = (hashCode6 + (rotationY != 0.0f ? Float.floatToIntBits(rotationY) : 0)) * 31;
        float rotation = this.rotation;
        int result = hashCode7;
        // rotation is the last term and is added without a final multiplication by 31.
        if (rotation != 0.0f) {
            rotationHash = Float.floatToIntBits(rotation);
        }
        return result + rotationHash;
    }
}
