package unnamed;

import com.galnerel.edit.studio.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Builds a value of the icon studio on first use: kind 0 the state holding the built-in
 * {@link IconMap}, kind 1 the state holding the studio's {@link SettingsModel}.
 */
public final class LazyFactory implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public LazyFactory(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StateFlowKt.MutableStateFlow(IconMap.load(this.activity));
            default:
                return StateFlowKt.MutableStateFlow(SettingsModel.load(this.activity));
        }
    }
}
