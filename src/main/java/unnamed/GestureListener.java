package unnamed;

import android.view.ScaleGestureDetector;

import com.galnerel.edit.studio.MainActivity;

/**
 * Pinch zoom of the icon studio's preview, between 50% and 200%, shown in the zoom label.
 */
public final class GestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final MainActivity activity;

    public GestureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The scale builds on the current one. For example, 1.5 × a factor of 1.5 gives 2.25,
        // which is clamped to 2.0.
        float scale = this.activity.getBinding().previewView.getScaleX() * detector.getScaleFactor();
        scale = Math.max(0.5f, Math.min(2.0f, scale));
        this.activity.getBinding().previewView.setScaleX(scale);
        this.activity.getBinding().previewView.setScaleY(scale);
        // The label is rounded, so a scale of 0.755 shows "76%".
        this.activity.getBinding().zoomLabel.setText(Math.round(100.0f * scale) + "%");
        return true;
    }
}
