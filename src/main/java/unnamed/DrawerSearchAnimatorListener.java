/*
 * Updates a DrawerSearchView's visibility, layer type and open state around its show and hide
 * animations, with the mode fixed at construction. Modes 0 and 2 put the results view on a
 * hardware layer while animating and drop that layer at the end. Mode 0 ends with search open and
 * focused. Mode 2 ends with the results hidden and the results controller inactive.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import launcher.novel.launcher.app.DrawerSearchView;

public final class DrawerSearchAnimatorListener extends AnimatorListenerAdapter {
    public final DrawerSearchView searchView;
    public final int mode;
    public DrawerSearchAnimatorListener(DrawerSearchView dsv, int mode) {
        this.mode = mode;
        this.searchView = dsv;
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
    super.onAnimationEnd(animator);
    // Layer type 0 is View.LAYER_TYPE_NONE, which releases the hardware layer set when the
    // animation started.
    searchView.binding.resultsView.setLayerType(0, DensityUtils.layerPaint);

    // Search counts as open only once the animation has ended; then the input gets the cursor and
    // focus.
    searchView.searchOpen = true;
    searchView.binding.searchInput.setCursorVisible(true);
    searchView.binding.searchInput.requestFocus();
    break;
            case 2:
                super.onAnimationEnd(animator);

                // The results view is made INVISIBLE, so it keeps its layout space.
                searchView.binding.resultsView.setVisibility(View.INVISIBLE);
                searchView.binding.resultsView.setLayerType(0, DensityUtils.layerPaint);

                searchView.searchOpen = false;

                // Results are deactivated after the view is hidden and marked closed.
                searchView.resultsController.setActive(false);
                break;
            // Mode 1 and every other mode add nothing beyond the superclass call at the end.
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }
    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                super.onAnimationStart(animator);
                // Layer type 2 is View.LAYER_TYPE_HARDWARE, kept for the duration of the
                // animation.
                this.searchView.binding.resultsView.setLayerType(2, DensityUtils.layerPaint);
                this.searchView.binding.resultsView.setVisibility(View.VISIBLE);
                this.searchView.binding.searchBackground.setVisibility(View.VISIBLE);
                this.searchView.binding.searchIcon.setVisibility(View.VISIBLE);
                break;
            case 1:
                super.onAnimationStart(animator);
                // Mode 1 marks search as open at the start rather than at the end.
                this.searchView.searchOpen = true;
                this.searchView.binding.searchIcon.setVisibility(View.VISIBLE);
                this.searchView.binding.searchBackground.setVisibility(View.VISIBLE);
                break;
            case 2:
                super.onAnimationStart(animator);

                // Включаем видимость для search layout
                searchView.binding.resultsView.setLayerType(2, DensityUtils.layerPaint);
                searchView.binding.resultsView.setVisibility(View.VISIBLE);

                // Показываем иконку поиска
                searchView.binding.searchBackground.setVisibility(View.VISIBLE);
                searchView.binding.searchIcon.setVisibility(View.VISIBLE);
                break;
            default:
                super.onAnimationStart(animator);
                this.searchView.binding.searchBackground.setVisibility(View.VISIBLE);
                this.searchView.binding.searchIcon.setVisibility(View.VISIBLE);
                break;
        }
    }
}
