package unnamed;

import com.galnerel.edit.studio.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the icon studio's all-icons sheet does with an app: kind 1 (a tap) makes it the app the
 * preview shows; kind 0 (a long press) also marks it as an app with an edited icon, which the
 * "next edited" tool steps through.
 */
public final class PreviewCallback implements Function1 {
    public final MainActivity activity;
    public final int kind;

    public PreviewCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        AppInfo2 app = (AppInfo2) item;
        // Without a component name the app is only shown, not marked as edited.
        if (this.kind == 0 && app.componentName != null) {
            ((SettingsModel) this.activity.getSettings().getValue()).setEdited(app.componentName.toString(), true);
        }
        // Both kinds end by making this the app the preview shows.
        this.activity.loadedState.setValue(app);
        // Function1 must return a value; Unit stands for none.
        return Unit.INSTANCE;
    }
}
