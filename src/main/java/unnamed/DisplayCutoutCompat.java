/*
 * Wraps a platform DisplayCutout so that wrappers compare equal, hash alike and print according to
 * the cutout they hold.
 */
package unnamed;

import android.view.DisplayCutout;

 public final class DisplayCutoutCompat {
	public final DisplayCutout cutout;

	public DisplayCutoutCompat(DisplayCutout displayCutout) {
		cutout = displayCutout;
	}


	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o != null) {
			Class<?> cls = o.getClass();
			// Compared by exact class; a null cutout makes equals past the identity check, and
			// hashCode, throw NullPointerException.
			if (DisplayCutoutCompat.class == cls) {
				DisplayCutoutCompat other = (DisplayCutoutCompat) o;
				return cutout.equals(other.cutout);
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return cutout.hashCode();
	}

	@Override
	public final String toString() {
		return "DisplayCutoutCompat{" + cutout + "}";
	}
}
