/*
 * Builds an android.util.Pair of two number pickers' values, first picker first, reading both
 * afresh on every invoke.
 */
package unnamed;

import com.solririo.setting.preferences.preferences.widgets.NumberPicker;
import android.util.Pair;
import kotlin.jvm.functions.Function1;

final public class NumberPickerPairMapper implements Function1 {

    public final NumberPicker first;
    public final NumberPicker second;

    public NumberPickerPairMapper(NumberPicker first, NumberPicker second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object it) {
        return new Pair(this.first.value, this.second.value);
    }

}
