package s5;

/**
 * A set of display options of a 3-D parallax wallpaper, handed to the renderer when the user
 * changes them; {@link #a} is the set a renderer starts with: the camera's field of view, distance,
 * look-at depth and largest tilt (by touch and by gyroscope), where the foreground and background
 * planes stand, their scale and depth, the foreground's lean in degrees, and the border and debug
 * flags.
 */
public final class LiveWallpaperConfigOption {
    public static final LiveWallpaperConfigOption a = new LiveWallpaperConfigOption();

    public float fieldOfView = 90.0f;
    public float cameraZ = 60.0f;
    public float lookAtZ = 0.0f;
    public float cameraMaxRotX = 5.0f;
    public float cameraMaxRotY = 5.0f;
    public float gyroMaxRotX = 15.0f;
    public float gyroMaxRotY = 15.0f;
    public float foregroundX = 0.0f;
    public float foregroundY = 0.0f;
    public float foregroundZ = -10.0f;
    public float backgroundX = 0.0f;
    public float backgroundY = 0.0f;
    public float backgroundZ = -12.0f;
    public float foregroundScale = 1.0f;
    public float backgroundScale = 1.0f;
    public float foregroundDepth = 10.0f;
    public float backgroundDepth = 10.0f;
    public float foregroundLeanAngle = 5.0f;
    public boolean inpaintBorders;
    public boolean mirrorBorders = true;
    public boolean depthMapOnly;
    public boolean debugRenderDepthMap;
    public boolean debugRenderSalience;

    public LiveWallpaperConfigOption() {
    }
}
