package unnamed;

/**
 * The companion object of {@link com.android.customization.picker.data.config.LayoutGravity}
 * ({@code LayoutGravity.Companion}); it holds no members that the app uses.
 */
public final class LayoutGravityCompanion {
}
