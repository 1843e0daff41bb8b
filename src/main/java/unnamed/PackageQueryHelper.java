/*
 * Wraps PackageManager lookups on a stored Context and decides whether the current binder caller
 * is an instant app. The lookup methods take their flags before the package name and pass
 * NameNotFoundException on to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

public final class PackageQueryHelper {
	public final Context context;

	public PackageQueryHelper(Context context) {
		this.context = context;
	}

	public final ApplicationInfo getApplicationInfo2(int flags, String str) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getApplicationInfo(str, flags);
	}

	public final CharSequence getApplicationLabel2(String str) throws PackageManager.NameNotFoundException {
		Context context2 = context;
		return context2.getPackageManager().getApplicationLabel(context2.getPackageManager().getApplicationInfo(str, 0));
	}

	public final PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(packageName, flags);
	}

	public final boolean isCallerInstantApp() {
		// Outside an incoming binder call, getCallingUid returns this process's uid, so this
		// own-app check applies then too.
		if (Binder.getCallingUid() == android.os.Process.myUid()) {
			return InstantAppChecker.isInstantApp(context);
		}
		// For other callers the check needs CompatHelper.isAtLeastO to be true. Before that, or
		// when the uid has no name, the result is false.
		if (CompatHelper.isAtLeastO()) {
			PackageManager packageManager = context.getPackageManager();
			String nameForUid = packageManager.getNameForUid(Binder.getCallingUid());
			if (nameForUid != null) {
				return packageManager.isInstantApp(nameForUid);
			}
		}
		return false;
	}
}
