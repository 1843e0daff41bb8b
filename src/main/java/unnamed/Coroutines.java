/*
 * Static helpers for a launcher app, plus a small abstract base whose subclasses supply
 * translation accessors and intent/result conversion. The helpers cover several areas: reading and
 * scoring wallpaper and drawable bitmaps, building interpolators and elevation animators from
 * theme attributes, launching activities, Kotlin Result and coroutine-context glue, index and
 * thread precondition checks, ad-unit lookup from JSON rules, and lock-guarded logging. Two pieces
 * of shared state exist. logLock serialises log formatting and output. appSetIdLock guards the
 * lazily created AppSetIdClient and its cached Task, so initAppSetId always creates the client
 * before it requests anything.
 */
package unnamed;

import android.Manifest;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.StateListAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.Nullable;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.zzfpz;
import com.google.android.gms.tasks.Task;
import com.welrovan.extra.hideapp.HideAppsShowActivity;
import com.welrovan.theme.store.ThemeDetailActivity;
import com.midelor.ToolbarActivity;

import java.lang.reflect.Constructor;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import launcher.novel.launcher.app.v2.R;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Result;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.core.graphics.PathParser;
import androidx.core.graphics.ColorUtils;
import androidx.core.content.PermissionChecker;

public abstract class Coroutines implements SlideCalculator {

	public static final SharedLock sharedLock = new SharedLock();
	/**
	 * Held by logError, logWarning and formatLogMessage; synchronized is reentrant, so the nested
	 * acquisition inside formatLogMessage does not deadlock.
	 */
	public static final Object logLock = new Object();

	/**
	 * Single-entry attribute array holding only android.R.attr.stateListAnimator.
	 */
	public static final int[] stateListAnimatorAttrs = new int[] {
			android.R.attr.stateListAnimator };

	/**
	 * Uses only the view's own X translation; the parent is ignored.
	 */
	@Override
	public float getTranslationOffset(View view, ViewGroup parent) {
		return view.getTranslationX();
	}

	public abstract float getTranslationValue(Object obj);
	public abstract void setTranslationValue(Object obj, float val);
	public abstract Intent createIntent(Context context, Object obj);
	public abstract Object createResult(int i, Intent intent);

	/**
	 * The default returns null for every input; subclasses may override it.
	 */
	@Nullable
	public ActivityResultContract.SynchronousResult createDetailView(Context context, @Nullable Object type) {
		return null;
	}

	public static final FeatureFlags workerPool = new FeatureFlags(5);

	public static final IntTagHolder uiExecutor = new IntTagHolder(11);

	/**
	 * Returns null when storage permission is missing on API 26+, when a live wallpaper is set,
	 * when there is no drawable, or when reading fails.
	 */
	public static Bitmap getWallpaperBitmap(final Context context) {
		if (Build.VERSION.SDK_INT >= 26) {
			String pkgForResource1 = null;
			// The package name is passed to the permission check only when the caller is this same
			// process; a cross-process caller is checked by pid and uid alone.
			if (Binder.getCallingPid() == android.os.Process.myPid())
				pkgForResource1 = context.getPackageName();

			if (PermissionChecker.checkPermission(context,
					Manifest.permission.READ_EXTERNAL_STORAGE, Binder.getCallingPid(),
					Binder.getCallingUid(), pkgForResource1) != PackageManager.PERMISSION_GRANTED)
				return null;
		}
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
		// A drawable that is not a BitmapDrawable fails the cast with a ClassCastException, which
		// the RuntimeException handler turns into null.
		try {
			Bitmap bitmap;
			// A non-null getWallpaperInfo means a live wallpaper is active, and that case yields
			// null.
			if ((wallpaperManager.getWallpaperInfo() == null)
					&& wallpaperManager.getDrawable() != null) {
				bitmap = ((BitmapDrawable) wallpaperManager.getDrawable()).getBitmap();
			} else {
				bitmap = null;
			}
			return bitmap;
		} catch (RuntimeException e) {
			Log.e("getDrawable", "" + e);
			return null;
		}
	}

	/**
	 * Folds the high 32 bits into the low ones, as Long.hashCode does. Example: 0x100000002 gives
	 * 2 xor 1 = 3.
	 */
	public static int hashLong(long paramLong1) {
		long paramLong2 = 32L;
		return (int) (paramLong1 ^ paramLong1 >>> paramLong2);
	}

	/**
	 * Example: "path(M0,0 L1,1)" matches "path", because it starts with "path(" and ends with ")".
	 * A bare "path" does not match.
	 */
	public static boolean matchesFunction(String str0, String str1) {
		return str0.startsWith(str1.concat("(")) && str0.endsWith(")");
	}

	/**
	 * Float.parseFloat trims surrounding whitespace, so " 0.2" is accepted. A non-numeric entry
	 * throws NumberFormatException.
	 */
	public static float parseControlPoint(String[] aString, int paramInt) {
		float f = Float.parseFloat(aString[paramInt]);
		if ((f < 0.0F) || (f > 1.0F))
			throw new IllegalArgumentException(
					"Motion easing control point value must be between 0 and 1; instead got: "
							+ f);
		return f;
	}

	/**
	 * Returns an immutable one-element list; getClass() here only dereferences the result.
	 */
	public static List asList(Object element) {
		List list = Collections.singletonList(element);
		list.getClass();
		return list;
	}

	/**
	 * getClass() makes a null second context fail with a NullPointerException. An empty second
	 * context returns first unchanged; otherwise second is folded with first as the initial value.
	 */
	public static CoroutineContext resolveIdentity(CoroutineContext.Element first, CoroutineContext second) {
		second.getClass();
		return second == EmptyCoroutineContext.INSTANCE ? first : (CoroutineContext) second.fold(first, new IntKeyHolder(1));
	}

	/**
	 * The pair's element joined with the pair's context, as resolveIdentity joins them; a pair of
	 * other types fails with a ClassCastException.
	 */
	public static CoroutineContext resolve(Pair pair) {
		return resolveIdentity((CoroutineContext.Element) pair.first, (CoroutineContext) pair.second);
	}

	/**
	 * Returns the attribute's data only when it resolves with type 16; otherwise the given
	 * fallback is returned.
	 */
	public static int resolveColorAttr(Context context, int resId, int typedvalue) {
		TypedValue typedValue1 = CountryUtils.resolveAttribute(context, resId);
		return (typedValue1 == null || typedValue1.type != 16)
				? typedvalue : typedValue1.data;
	}

	/**
	 * An unresolved attribute returns the fallback. A non-string value is reported and yields
	 * null. "cubic-bezier(...)" and "path(...)" strings are parsed inline, and any other string is
	 * loaded as an interpolator resource through resourceId.
	 */
	public static TimeInterpolator resolveInterpolator(Context context, int resId, TimeInterpolator tempInterpolator) {
		TypedValue typedValue = new TypedValue();
		if (!context.getTheme().resolveAttribute(resId, typedValue, true)) {
			return tempInterpolator;
		}
		if (typedValue.type != TypedValue.TYPE_STRING) {
			Logger2.throwIllegalArgument(
					"Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
			return null;
		}
		String value = String.valueOf(typedValue.string);
		if (!(matchesFunction(value, "cubic-bezier") || matchesFunction(value, "path"))) {
			return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
		}
		if (matchesFunction(value, "cubic-bezier")) {
			// "cubic-bezier(" is 13 characters. For example, "cubic-bezier(0.4,0,0.2,1)" becomes
			// "0.4,0,0.2,1", which splits into four control points.
			String[] points = value.substring(13, value.length() - 1).split(",");
			if (points.length == 4) {
				return new PathInterpolator(parseControlPoint(points, 0), parseControlPoint(points, 1),
						parseControlPoint(points, 2), parseControlPoint(points, 3));
			}
			Logger2.throwIllegalArgument(
					"Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + points.length);
			return null;
		}
		if (matchesFunction(value, "path")) {
			// "path(" is 5 characters, so only the path data between the parentheses reaches
			// PathParser.
			Path path = PathParser.createPathFromPathData(value.substring(5, value.length() - 1));
			return new PathInterpolator(path);
		}
		Logger2.throwIllegalArgument("Invalid motion easing type: ".concat(value));
		return null;
	}

	/**
	 * StateListAnimator picks the first state set that matches, so the order here matters. An
	 * enabled view that is liftable but not lifted sits at 0, any other enabled view animates to
	 * the given elevation, and everything else falls through.
	 */
	public static void setElevationStateList(View view, float elevation) {
		int duration = view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
		StateListAnimator stateListAnimator = new StateListAnimator();
		// A negative attribute id requires that state to be absent.
		stateListAnimator.addState(
				new int[]{android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted},
				ObjectAnimator.ofFloat(view, "elevation", 0.0F).setDuration(duration));
		stateListAnimator.addState(new int[]{android.R.attr.state_enabled},
				ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(duration));
		// The empty state set matches any state, so a disabled view drops to 0 at once.
		stateListAnimator.addState(new int[0],
				ObjectAnimator.ofFloat(view, "elevation", 0.0F).setDuration(0));
		view.setStateListAnimator(stateListAnimator);
	}

	/**
	 * On API 21 only, when both a drawable and a tint list exist, the drawable is given the view's
	 * current state and set again.
	 */
	public static void setImageTint(ImageView imageView, ColorStateList colorStateList) {
		imageView.setImageTintList(colorStateList);
		if (Build.VERSION.SDK_INT == 21) {
			Drawable drawable = imageView.getDrawable();
			if (drawable != null && imageView.getImageTintList() != null) {
				if (drawable.isStateful()) {
					drawable.setState(imageView.getDrawableState());
				}
				imageView.setImageDrawable(drawable);
			}
		}
	}

	public static void launchThemeDetail(@NonNull ToolbarActivity activity, @NonNull ThemeItem itemData) {
		Intent intent = new Intent(activity, ThemeDetailActivity.class);
		// FLAG_ACTIVITY_NEW_TASK is set, so the detail screen opens in a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle extras = new Bundle();
		// ThemeItem travels as a Serializable extra under "theme_data".
		extras.putSerializable("theme_data", itemData);
		intent.putExtras(extras);
		activity.startActivity(intent);
	}

	/**
	 * i is sent as the cell width and i2 as the cell height. The "showing" preference is written
	 * before the launch, and the request code is passed only as an extra.
	 */
	public static void launchHideApps(int i, Activity activity, int i2) {
		PreferenceHelper.getInstance(activity).putBoolean("hide_apps_pref_name", "pref_hide_apps_isshowing", true);
		Intent intent = new Intent(activity, HideAppsShowActivity.class);
		intent.putExtra("extra_request_code", 1001);
		intent.putExtra("extra_cell_width", i);
		intent.putExtra("extra_cell_height", i2);
		intent.putExtra("extra_show_WORKSPACE_HIDE_OPT", false);
		activity.startActivity(intent);
	}

	/**
	 * A Kotlin Result held as Object is either the value itself or a Result.Failure; only the
	 * failure case throws, rethrowing the stored exception unchanged even when it is checked.
	 */
	public static final void throwIfFailure(Object obj) {
		if (obj instanceof Result.Failure) {
			throw Coroutines.<RuntimeException>sneakyThrow(((Result.Failure) obj).exception);
		}
	}

	/**
	 * getClass() rejects a null throwable with a NullPointerException before wrapping it.
	 */
	public static final Result.Failure wrapThrowable(Throwable th) {
		th.getClass();
		return new Result.Failure(th);
	}

	/**
	 * Non-bitmap drawables are rendered at their intrinsic size. Those reporting -1 or 0, such as
	 * plain colors, make Bitmap.createBitmap throw IllegalArgumentException.
	 */
	public static Bitmap getBitmapOf(Drawable drawable) {
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		Bitmap result;
		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable drawable1 = (BitmapDrawable) drawable;

			if (drawable1.getBitmap() != null) {
				// When the sizes already match, the drawable's own bitmap is returned, so callers
				// must not recycle it.
				if (w == drawable1.getBitmap().getWidth()
						&& h == drawable1.getBitmap().getHeight()) {
					result = drawable1.getBitmap();
				} else {
					result = Bitmap.createScaledBitmap(drawable1.getBitmap(), w, h, true);
				}
			} else {
				Logger2.throwIllegalArgument("bitmap is null");
				result = null;
			}
		} else {
			// The current bounds are saved because setBounds changes a drawable that views may
			// share; they are restored after drawing.
			Rect bounds = drawable.getBounds();
			int sl = bounds.left;
			int st = bounds.top;
			int sr = bounds.right;
			int sb = bounds.bottom;

			result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			drawable.setBounds(0, 0, w, h);
			Canvas canvas = new Canvas(result);
			drawable.draw(canvas);

			drawable.setBounds(sl, st, sr, sb);
		}
		return result;
	}

	/**
	 * Indexes 0 through 13 advance by one, so 13 becomes 14. Anything else, including 14 or -1,
	 * wraps to 0, giving a cycle of 0..14.
	 */
	public static int nextIndex(int index) {
		switch (index) {
			case 13:
			case 12:
			case 11:
			case 10:
			case 9:
			case 8:
			case 7:
			case 6:
			case 5:
			case 4:
			case 3:
			case 2:
			case 1:
			case 0:
				index++;
				break;
			default:
				index = 0;
		}
		return index;
	}

	/**
	 * Blocks the calling thread until the client queues a response or the wait expires.
	 */
	public static zzfpz fetchAdResponse(Context context, int i, String str, String str2, GassEventLogger config) {
		zzfpz response;
		GassClient client = new GassClient(context, i, str, str2, config);
		try {
			// 50000 ms is a 50-second wait; a timeout leaves response null without logging 2009.
			response = (zzfpz) client.responseQueue.poll(50000, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			client.logEvent(2009, client.startTimeMillis, e);
			response = null;
		}
		// Event 3004 is logged after every wait, whether or not a response arrived.
		client.logEvent(3004, client.startTimeMillis, (Exception) null);
		if (response != null) {
			// A response whose m equals 7 sets resultState 3, and any other response sets 2;
			// resultState is left untouched when nothing arrived.
			if (response.m == 7) {
				config.resultState = 3;
			} else {
				config.resultState = 2;
			}
		}
		// Callers never receive null: a missing response becomes a fresh zzfpz.
		return response == null ? new zzfpz() : response;
	}

	/**
	 * Scans the array under key str2 in order and returns the first entry's "effective_ad_unit_id"
	 * where str matches some "including" regex and no "excluding" regex. Example: rules
	 * [{"including":["^home"],"excluding":["_test"],"effective_ad_unit_id":"X"}] with str
	 * "home_top" return "X".
	 */
	public static String findEffectiveAdUnitId(String str, String str2, JSONObject jSONObject) {
		if (!(jSONObject == null)) {
			if (!(jSONObject.optJSONArray(str2) == null)) {
				int i = 0;
				while (i < jSONObject.optJSONArray(str2).length()) {
					JSONObject optJSONObject = jSONObject.optJSONArray(str2).optJSONObject(i);
					if (!(optJSONObject == null)) {
						JSONArray optJSONArray = optJSONObject.optJSONArray("including");
						JSONArray optJSONArray2 = optJSONObject.optJSONArray("excluding");
						// A missing "including" array never matches, so that entry is skipped. A
						// missing "excluding" array excludes nothing.
						if (!hasMatchingRegex(optJSONArray, str) || hasMatchingRegex(optJSONArray2, str)) {
							i++;
						} else {
							return optJSONObject.optString("effective_ad_unit_id", "");
						}
					} else {
						i++;
					}
				}
			}
		}
		return "";
	}

	/**
	 * i is the index and i2 the size; a valid index lies in [0, i2). Example: index 3 with size 3
	 * fails with "index (3) must be less than size (3)".
	 */
	public static void checkElementIndex(int i, int i2) {
		if (i < 0 || i >= i2) {
			String str;
			if (i < 0) {
				str = BootStateHelper.lenientFormat("%s (%s) must not be negative", "index", i);
			} else if (i2 < 0) {
				Logger2.throwIllegalArgument(AppUtils.concatLong("negative size: ", i2));
				return;
			} else {
				str = BootStateHelper.lenientFormat("%s (%s) must be less than size (%s)", "index", i, i2);
			}
			throw new IndexOutOfBoundsException(str);
		}
	}

	/**
	 * With i equal to 1, the result is false whenever FIPS-only mode is on. Any other i is allowed
	 * in FIPS-only mode only when Conscrypt reports a BoringSSL FIPS build.
	 */
	public static boolean isFipsEnabled(int i) {
		if (i - 1 != 0) {
			if (TinkFips.useOnlyFips()) {
				Boolean bool;
				try {
					// The lookup goes through reflection, so the code runs without Conscrypt; any
					// failure is logged and counts as false.
					bool = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild", new Class[0]).invoke((Object) null, new Object[0]);
				} catch (Exception unused) {
					TinkFips.logger.logp(Level.INFO, "com.google.crypto.tink.config.internal.TinkFipsUtil", "checkConscryptIsAvailableAndUsesFipsBoringSsl", "Conscrypt is not available or does not support checking for FIPS build.");
					bool = Boolean.FALSE;
				}
				if (!bool.booleanValue()) {
					return false;
				}
			}
		} else if (TinkFips.useOnlyFips()) {
			return false;
		}
		return true;
	}

	/**
	 * Unlike checkElementIndex, the index may equal the size. Example: index 3 with size 3 passes
	 * here.
	 */
	public static void checkPositionIndex(int i, int i2) {
		if (i < 0 || i > i2) {
			Platform.throwIndexOutOfBounds(badIndexMessage(i, i2, "index"));
		}
	}

	/**
	 * Only the first i entries are checked. An i larger than the array length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void checkNoNullElements(int i, Object[] objArr) {
		for (int i2 = 0; i2 < i; i2++) {
			if (objArr[i2] == null) {
				Assertions.throwNullPointer(AppUtils.concatLong("at index ", i2));
				return;
			}
		}
	}

	/**
	 * The cached request Task and its client; both are guarded by appSetIdLock.
	 */
	public static Task appSetIdInfo;
	public static final Object appSetIdLock = new Object();
	public static AppSetIdClient appSetIdClient;

	/**
	 * The client is built once from the first context passed in. A forced refresh is ignored while
	 * a request is still pending, so concurrent calls never start a second request.
	 */
	public static void initAppSetId(@NonNull final Context context, final boolean z) {
		synchronized (appSetIdLock) {
			if (appSetIdClient == null) {
				appSetIdClient = new AppSetIdClient(context);
			}

			// Request again when nothing is cached, the last request failed, or a refresh is forced.
			if (appSetIdInfo == null || (appSetIdInfo.isComplete() && !appSetIdInfo.isSuccessful()) ||
					(z && appSetIdInfo.isComplete())) {
				checkNotNullWithMessage(appSetIdClient, "the appSetIdClient shouldn't be null");
				appSetIdInfo = appSetIdClient.requestAppSetIdInfo();
			}
		}
	}

	/**
	 * A null array or null string yields false, and patterns that fail to compile are logged and
	 * skipped.
	 */
	public static boolean hasMatchingRegex(JSONArray jSONArray, String str) {
		if (!(jSONArray == null || str == null)) {
			for (int i = 0; i < jSONArray.length(); i++) {
				String optString = jSONArray.optString(i);
				try {
					AdFlag flag = AdsFlags.rtbRegexCaseInsensitive;
					// Flag 2 is Pattern.CASE_INSENSITIVE, and the remote flag is read again for
					// every pattern.
					Pattern compile = ((Boolean) zzbd.zzc().a(flag)).booleanValue() ? Pattern.compile(optString, 2) : Pattern.compile(optString);
					// lookingAt anchors only at the start. Example: "ab" matches "abc", but "bc"
					// does not.
					if (compile.matcher(str).lookingAt()) {
						return true;
					}
				} catch (PatternSyntaxException e) {
					zzv.zzp().i("RtbAdapterMap.hasAtleastOneRegexMatch", e);
				}
			}
		}
		return false;
	}

	/**
	 * i is the start, i2 the end, i3 the size. Checks run in order: start outside [0, size], then
	 * end outside [0, size], then end before start. Example: (5, 3, 10) fails with "end index (3)
	 * must not be less than start index (5)".
	 */
	public static void checkStartEnd(int i, int i2, int i3) {
		if (i < 0 || i2 < i || i2 > i3) {
			String str;
			if (i >= 0 && i <= i3) {
				if (i2 < 0 || i2 > i3) {
					str = badIndexMessage(i2, i3, "end index");
					throw new IndexOutOfBoundsException(str);
				}
				str = BootStateHelper.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
				throw new IndexOutOfBoundsException(str);
			}
			str = badIndexMessage(i, i3, "start index");
			throw new IndexOutOfBoundsException(str);
		}
	}

	/**
	 * A negative index is reported first. A negative size goes to Logger2.throwIllegalArgument and
	 * yields null.
	 */
	public static String badIndexMessage(int i, int i2, String str) {
		String str2;
		if (i < 0) {
			str2 = BootStateHelper.lenientFormat("%s (%s) must not be negative", str, i);
		} else if (i2 >= 0) {
			str2 = BootStateHelper.lenientFormat("%s (%s) must not be greater than size (%s)", str, i, i2);
		} else {
			Logger2.throwIllegalArgument(AppUtils.concatLong("negative size: ", i2));
			str2 = null;
		}
		return str2;
	}

	/**
	 * Formatting and output happen under logLock, so messages from concurrent threads do not
	 * interleave.
	 */
	public static void logError(String str, String str2, Throwable th) {
		synchronized (logLock) {
			Log.e(str, formatLogMessage(str2, th));
		}
	}

	public static void logWarning(String str, String str2) {
		synchronized (logLock) {
			Log.w(str, formatLogMessage(str2, (Throwable) null));
		}
	}

	/**
	 * Appends the throwable's details to str, each line indented by two spaces; a null throwable
	 * returns str unchanged.
	 */
	public static String formatLogMessage(String str, Throwable th) {
		String str2;
		if (th != null) {
			synchronized (logLock) {
				Throwable cause = th;
				while (true) {
					// The whole cause chain is searched. An UnknownHostException anywhere replaces
					// the stack trace with a short note.
					if (cause != null) {
						if (cause instanceof UnknownHostException) {
							str2 = "UnknownHostException (no network)";
							break;
						}
						cause = cause.getCause();
					} else {
						str2 = Log.getStackTraceString(th).trim().replace("\t", "    ");
						break;
					}
				}
			}
		} else {
			str2 = null;
		}
		// Example: "Load failed" whose cause is an UnknownHostException becomes "Load failed\n
		// UnknownHostException (no network)\n".
		return !TextUtils.isEmpty(str2) ? StringUtils.newBuilder(str).append("\n  ").append(str2.replace("\n", "\n  ")).append('\n').toString() : str;
	}

	// Bit 1: bright image with few dark pixels; bit 2: dark image.
	public static int computeBitmapScore(final Bitmap bitmap) {
		Bitmap copy;
		int result = 0;
		boolean var = false;
		// Images above 12544 pixels are scaled down to about that area. Example: 224x224 (50176
		// px) gives scale sqrt(0.25) = 0.5, so 112x112.
		if (bitmap.getWidth() * bitmap.getHeight() > 12544) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			int area = width * height;
			double scale;
			if (area > 12544) {
				scale = Math.sqrt(12544.0 / area);
			} else {
				scale = 1.0;
			}
			int scaledWidth = (int) (width * scale);
			int scaledHeight = (int) (height * scale);
			// Very thin images can truncate to 0. Example: 100000x1 gives a height of 0, clamped
			// to 1.
			Size size = new Size(scaledWidth == 0 ? 1 : scaledWidth, scaledHeight == 0 ? 1 : scaledHeight);
			copy = Bitmap.createScaledBitmap(bitmap, size.getWidth(), size.getHeight(), true);
			var = true;
		} else {
			copy = bitmap;
		}

		int sc = copy.getWidth() * copy.getHeight();
		int[] pl = new int[sc];
		// Half of the sampled pixels; a bright result needs fewer low-contrast pixels than this.
		int minbrc = (int) (sc * 0.5f);
		copy.getPixels(pl, 0, copy.getWidth(), 0, 0, copy.getWidth(), copy.getHeight());

		float[] hsvt = new float[3];

		int bbrc = 0;

		double br = 0;
		for (int i = 0; i < sc; i++) {
			ColorUtils.colorToHSL(pl[i], hsvt);
			br += hsvt[2];
			// A pixel counts only if it is not fully transparent and its contrast against black is
			// 6 or less.
			if (ColorUtils.calculateContrast(pl[i], Color.BLACK)
					> 6 || Color.alpha(pl[i]) == 0) {
			} else {
				bbrc++;
			}
		}

		// Average HSL lightness over all sampled pixels, in 0..1. Both bits use it.
		br /= sc;
		if (br > 0.65f && bbrc < minbrc) {
			result |= 1;
		}

		if (br < 0.25f) {
			result |= 2;
		}
		// Only the scaled copy is recycled; the caller's bitmap is left intact.
		if (var) {
			copy.recycle();
		}

		return result;
	}

	public static void checkArgumentLogged(String str, boolean z) {
		if (!z) {
			// Reports through Logger2.throwIllegalArgument only when z is false.
			Logger2.throwIllegalArgument(str);
		}
	}

	public static void checkStateLogged(boolean z) {
		if (!z) {
			// Thrown without a message.
			throw new IllegalStateException();
		}
	}

	/**
	 * The message names both the handler's thread and the current thread, or "null current looper"
	 * when this thread has no looper.
	 */
	public static void checkHandlerThread(@NonNull Handler handler) {
		Looper looper = Looper.myLooper();
		if (looper != handler.getLooper()) {
			Logger2.throwIllegalState(
					StringUtils.concat("Must be called on ", handler.getLooper().getThread().getName(),
							" thread, but got ", looper != null ? looper.getThread().getName() : "null current looper", "."));
		}
	}

	public static void checkNotMainThread(@NonNull String str) {
		// Passes on any thread except the main looper's; a thread without a looper also passes.
		if (Looper.getMainLooper() != Looper.myLooper()) {
			return;
		}
		Logger2.throwIllegalState(str);
	}

	public static void checkOnMainThread(@NonNull String str) {
		if (Looper.getMainLooper() != Looper.myLooper()) {
			Logger2.throwIllegalState(str);
		}
	}

	public static void checkNotNull(@Nullable Object o) {
		if (o == null) {
			Assertions.throwNullPointer("null reference");
		}
	}

	public static void checkNotNullWithMessage(@Nullable Object o, @NonNull String errorMessage) {
		if (o == null) {
			Assertions.throwNullPointer(errorMessage);
		}
	}

	/**
	 * A false z is reported through Logger2.throwIllegalState.
	 */
	public static void checkArgumentThrown(@NonNull String str, boolean z) {
		if (!z) {
			Logger2.throwIllegalState(str);
		}
	}

	/**
	 * i and i2 are the view's target position. The start point is taken from a position saved on
	 * the end view when one exists. Returns null when start equals end; otherwise it returns an
	 * animator of both translations with the given interpolator.
	 */
	public static ObjectAnimator createTranslationAnimator(View view, TransitionValues endValues, int i, int i2, float startX, float startY, float endX, float endY, TimeInterpolator interpolator, Visibility visibility) {
		float currTranslationX = view.getTranslationX();
		float currTranslationY = view.getTranslationY();
		int[] originalPos = (int[]) endValues.view.getTag(R.id.transition_position);
		// Resumes an interrupted move. Example: a saved {120, 40} with i=100, i2=0 and no current
		// translation gives start (20, 40).
		if (originalPos != null) {
			startX = ((float) (originalPos[0] - i)) + currTranslationX;
			startY = ((float) (originalPos[1] - i2)) + currTranslationY;
		}
		// The start translation is applied before animating, so the first frame already sits at
		// the start point.
		view.setTranslationX(startX);
		view.setTranslationY(startY);
		if (startX == endX && startY == endY) {
			return null;
		} else {
			ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.TRANSLATION_X, new float[]{startX, endX}), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, new float[]{startY, endY})});
			// One listener serves both the animator and the transition, using the translation held
			// before this call. It is the library's own listener; the library's version of it also
			// takes the view's position at the start.
			int startPosX = i + Math.round(startX - currTranslationX);
			// Converts the start translation back into a position. Example: i=100, startX=20,
			// current 0 gives 120.
			int startPosY = i2 + Math.round(startY - currTranslationY);
			AnimatorListenerAdapter endAnimation = newTransitionPositionListener(view, endValues.view, startPosX, startPosY, currTranslationX, currTranslationY);
			visibility.addListener((Transition.TransitionListener) endAnimation);
			anim.addListener(endAnimation);
			anim.setInterpolator(interpolator);
			return anim;
		}
	}

	/**
	 * androidx.transition's TranslationAnimationCreator.TransitionPositionListener, a private class
	 * of the library, made through reflection.
	 */
	private static AnimatorListenerAdapter newTransitionPositionListener(View movingView, View viewInHierarchy, int startX, int startY, float terminalX, float terminalY) {
		try {
			Constructor<?> constructor = LibraryMembers.type("androidx.transition.TranslationAnimationCreator$TransitionPositionListener")
					.getDeclaredConstructor(View.class, View.class, int.class, int.class, float.class, float.class);
			// The constructor is not public, so access must be opened before calling it.
			constructor.setAccessible(true);
			return (AnimatorListenerAdapter) constructor.newInstance(movingView, viewInHierarchy, startX, startY, terminalX, terminalY);
		} catch (ReflectiveOperationException e) {
			// Any reflective failure surfaces as an unchecked IllegalStateException.
			throw new IllegalStateException(e);
		}
	}

	// Rethrows a checked throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased at runtime, so a checked throwable escapes as an undeclared
		// exception; this method never returns normally.
		throw (T) thrown;
	}

}
