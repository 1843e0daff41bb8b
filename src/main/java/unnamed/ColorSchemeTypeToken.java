/*
 * Captures the generic type ArrayList of ColorCustomInfo so that Gson can read a JSON list into
 * it.
 */
package unnamed;

import com.android.customization.model.color.ColorCustomOption;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ColorSchemeTypeToken extends TypeToken<ArrayList<ColorCustomOption.ColorCustomInfo>> {
}
