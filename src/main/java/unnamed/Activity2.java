package unnamed;

import androidx.core.graphics.ColorUtils;

import launcher.novel.launcher.app.Launcher;

/**
 * Static helpers used by several screens: the apps recommended for notification badges, colour
 * mixing and contrast, the hash spreading of hash tables, and whether the launcher may start a
 * drag.
 */
public final class Activity2 {
    /**
     * Apps whose notifications matter most (messaging, mail, calls, social). The badge app list
     * shows the first 16 of them, when installed, as recommended apps.
     */
    public static final String[] excludedPackages = {
            "com.whatsapp",
            "com.facebook.orca",
            "com.facebook.katana",
            "com.google.android.gm",
            "com.instagram.android",
            "org.telegram.messenger",
            "com.skype.raider",
            "com.google.android.apps.messaging",
            "com.android.mms",
            "com.google.android.dialer",
            "com.android.dialer",
            "com.snapchat.android",
            "com.twitter.android",
            "jp.naver.line.android",
            "com.viber.voip",
            "com.tencent.mm"
    };

    /**
     * There are no instances; all members are static.
     */
    private Activity2() {
    }

    /** The colour with its alpha replaced (0 to 255). */
    public static int withAlpha(int color, int alpha) {
        // ColorUtils throws when alpha is outside 0 to 255.
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /** The foreground colour drawn over the background. */
    public static int compositeColors(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    /** The contrast ratio of two colours, 1 to 21. */
    public static double contrastRatio(int foreground, int background) {
        // The background is made opaque first because calculateContrast throws on a translucent
        // background.
        return ColorUtils.calculateContrast(foreground, ColorUtils.setAlphaComponent(background, 255));
    }

    /** Spreads the bits of a hash code so that a power-of-two table uses all of them. */
    public static int smear(int hashCode) {
        // The int multiply wraps modulo 2^32, giving the same result as ActionBarHelper.smearHash.
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }

    /** A drag may start only while the workspace is loaded and no other drag is going on. */
    public static boolean isValid(Launcher launcher) {
        // Both conditions must hold. A drag during loading or during another drag is refused.
        return !launcher.isWorkspaceLoading() && !launcher.dragController.isDragActive();
    }
}
