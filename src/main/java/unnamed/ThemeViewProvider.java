package unnamed;

import kotlin.jvm.functions.Function0;

import launcher.novel.launcher.app.setting.ThemeSettingActivity;
import launcher.novel.launcher.app.v2.R;

/**
 * Finds a row of the icon pack screen the first time it is used (type 0 the icon pack list, 1 the
 * pack mask switch, 2 reshape legacy icons, 3 normalize icon sizes, 4 adaptive icon animations,
 * 5 prefer legacy icons).
 */
public final class ThemeViewProvider implements Function0<Object> {
    public final ThemeSettingActivity activity;
    public final int type;

    public ThemeViewProvider(ThemeSettingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return activity.findViewById(R.id.icon_pack);
            case 1:
                return activity.findViewById(R.id.icon_mask);
            case 2:
                return activity.findViewById(R.id.reshape_legacy);
            case 3:
                return activity.findViewById(R.id.normalize_icon);
            case 4:
                return activity.findViewById(R.id.adaptive_icon_animations);
            default:
                return activity.findViewById(R.id.prefer_legacy);
        }
    }
}
