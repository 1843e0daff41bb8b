package launcher.novel.launcher.app;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.Keep;

import java.util.Locale;

import launcher.novel.launcher.app.v2.R;

import unnamed.BinderUtil;
import unnamed.DensityUtils;

@Keep
public class IconProvider {

    protected String mSystemState;

    public static IconProvider newInstance(Context context) {
        IconProvider provider = (IconProvider) DensityUtils.getOverrideObject(
                R.string.icon_provider_class, context, IconProvider.class);
        provider.updateSystemStateString(context);
        return provider;
    }

    public Drawable getIcon(LauncherActivityInfo launcherActivityInfo, int iconDpi, boolean flattenDrawable) {
        return launcherActivityInfo.getIcon(iconDpi);
    }

    /**
     * The same string is returned for every package. It changes only when the locale list or the
     * SDK level changes.
     */
    public String getIconSystemState(String packageName) {
        return mSystemState;
    }

    public void updateSystemStateString(Context context) {
        String locale;
        // The locale list API exists from Nougat. Older releases use only the default locale.
        if (DensityUtils.ATLEAST_NOUGAT) {
            locale = context.getResources().getConfiguration().getLocales().toLanguageTags();
        } else {
            locale = Locale.getDefault().toString();
        }
        mSystemState = BinderUtil.builderOf(locale, ",").append(Build.VERSION.SDK_INT).toString();
    }
}
