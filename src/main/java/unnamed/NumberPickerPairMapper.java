package unnamed;

import com.solririo.setting.preferences.preferences.widgets.NumberPicker;

final public class NumberPickerPairMapper implements OneArgFunction {

    public final NumberPicker first;
    public final NumberPicker second;

    public NumberPickerPairMapper(NumberPicker first, NumberPicker second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object it) {
        // Each call reads the pickers' current values, so the result follows later changes.
        return new TimedValue(this.first.currentValue, this.second.currentValue);
    }

}
