package unnamed;

import java.util.ArrayList;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.IconSetting.IconLayoutActivity;

/**
 * Label switches of the icon layout screen, saved under the row's key (read by the launcher's
 * device profile) and shown on the preview icons at once: type 0 the label shadow, type 1 labels
 * single line (stored inverted), type 2 labels shown at all.
 */
public final class LabelToggleListener implements OnValueChangedListener {
    public final IconLayoutActivity activity;
    public final int type;

    public LabelToggleListener(IconLayoutActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onValueChanged(Object value, String key) {
        // value must be a Boolean, or the cast throws ClassCastException.
        boolean on = (Boolean) value;
        ArrayList<BubbleTextView> previews = (ArrayList<BubbleTextView>) activity.previewViews;
        switch (type) {
            case 0:
                // The setting is saved first, then all preview icons follow at once, so the screen
                // matches what is stored.
                FileUtils.putBoolean(activity.appContext, key, on);
                for (BubbleTextView view : previews) {
                    view.setTextShadow(on);
                }
                return;
            case 1:
                // Stored inverted, and the previews follow the box, as onCreate sets them.
                FileUtils.putBoolean(activity.appContext, key, !on);
                for (BubbleTextView view : previews) {
                    view.setSingleLine(on);
                }
                return;
            // Any type other than 0 and 1 is treated as the label visibility switch.
            default:
                FileUtils.putBoolean(activity.appContext, key, on);
                for (BubbleTextView view : previews) {
                    view.setTextVisibility(on);
                }
                return;
        }
    }
}
