package unnamed;

/**
 * The companion object of {@link com.android.customization.picker.data.config.WidgetType}
 * ({@code WidgetType.Companion}); it holds no members that the app uses.
 */
public final class WidgetTypeCompanion {
}
