/*
 * Loads button drawable and tint attributes from XML into a CompoundButton, and reapplies a tint
 * to its button drawable. loadFromAttributes prefers the drawable at attribute index 1 over index
 * 0, then sets tint list and mode from indices 2 and 3. applyButtonTint acts only when hasTintList
 * or hasTintMode is true; nothing in this class sets these public flags or tintMode. Both methods
 * cast view to CompoundButton.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import java.io.Serializable;
import androidx.core.widget.CompoundButtonCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

public final class CompoundButtonTintHelper {
    public boolean applied;
    public Serializable tintMode = null;
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    public Object view;

    /**
     * Leaves view null, so it must be assigned before either method runs.
     */
    public CompoundButtonTintHelper() {
    }

    public void applyButtonTint() {
        CompoundButton compoundButton = (CompoundButton) this.view;
        Drawable drawable = CompoundButtonCompat.getButtonDrawable(compoundButton);
        // When there is no drawable or neither flag is set, the button keeps its drawable
        // unwrapped.
        if (drawable != null && (this.hasTintList || this.hasTintMode)) {
            // Mutating the wrapped copy lets its tint change without touching drawables that share
            // its constant state.
            Drawable mutate = DrawableCompat.wrap(drawable).mutate();
            if (this.hasTintList) {
                // Applies the tint list configured on the button.
                mutate.setTintList(CompoundButtonCompat.getButtonTintList(compoundButton));
            }
            if (this.hasTintMode) {
                // tintMode is stored as a Serializable and must be a PorterDuff.Mode or null for
                // this cast to succeed.
                mutate.setTintMode((PorterDuff.Mode) this.tintMode);
            }
            // Copying the button's drawable state makes the tinted copy show the current state at
            // once, rather than after the next state change.
            if (mutate.isStateful()) {
                mutate.setState(compoundButton.getDrawableState());
            }
            compoundButton.setButtonDrawable(mutate);
        }
    }

    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        CompoundButton compoundButton = (CompoundButton) this.view;
        Context context = compoundButton.getContext();
        int[] iArr = Styleables.COMPOUND_BUTTON;
        // Track wraps the TypedArray; the finally block below recycles it.
        Track attrs = Track.obtainStyledAttributes(context, attributeSet, iArr, defStyleAttr);
        TypedArray typedArray = (TypedArray) attrs.typedArray;
        ViewCompatHelper.saveAttributeDataForStyleable(compoundButton, compoundButton.getContext(), iArr, attributeSet, (TypedArray) attrs.typedArray, defStyleAttr);
        try {
            boolean buttonSet = false;
            // A NotFoundException while loading the index 1 drawable is swallowed, so the index 0
            // fallback below can still run.
            if (typedArray.hasValue(1)) {
                int resourceId = typedArray.getResourceId(1, 0);
                if (resourceId != 0) {
                    try {
                        compoundButton.setButtonDrawable(AppCompatResources.getDrawable(compoundButton.getContext(), resourceId));
                        buttonSet = true;
                    } catch (Resources.NotFoundException e) {
                    }
                }
            }
            // falls back to the plain button drawable when the first one is missing or not found
            if (!buttonSet && typedArray.hasValue(0)) {
                int resourceId2 = typedArray.getResourceId(0, 0);
                if (resourceId2 != 0) {
                    compoundButton.setButtonDrawable(AppCompatResources.getDrawable(compoundButton.getContext(), resourceId2));
                }
            }
            if (typedArray.hasValue(2)) {
                compoundButton.setButtonTintList(attrs.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                // When the attribute is absent, getInt yields -1; TintModes.parse receives null as
                // its second argument.
                compoundButton.setButtonTintMode(TintModes.parse(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Runs even when a setter throws.
            attrs.recycle();
        }
    }

    public CompoundButtonTintHelper(CompoundButton compoundButton) {
        this.view = compoundButton;
    }
}
