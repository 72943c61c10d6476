/*
 * Routes a one-argument callback to one of four filter input handlers chosen by kind, each
 * receiving the captured block and state together with the incoming value.
 */
package app.filter.ui;

import androidx.compose.runtime.d0;

import functions.Function1;

import kotlinx.datetime.LocalDateTime;

import pl.welnolia.mtauron.coreUi.WelnoliaDatePickerKt;
import pl.welnolia.mtauron.coreUi.filter.FilterInputFieldKt;
import pl.welnolia.mtauron.coreUi.filter.dropdown.FilterDropDownKt;
import pl.welnolia.mtauron.coreUi.filter.dropdown.FilterDropDownWithCheckboxKt;

public final class InputFieldLambda implements Function1 {
    public final Function1 block;
    public final int kind;
    public final d0 state;

    public InputFieldLambda(Function1 block, d0 state, int kind) {
        this.kind = kind;
        this.block = block;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // The value's type depends on kind: a Boolean for 0 and 2, passed unchanged for 1, and a
        // LocalDateTime for any other kind; a mismatch throws ClassCastException and a null
        // Boolean fails on unboxing.
        switch (this.kind) {
            case 0:
                return FilterInputFieldKt.onCheckboxChanged(this.block, this.state, ((Boolean) value).booleanValue());
            case 1:
                return FilterDropDownKt.selectItemAndCollapse(this.block, this.state, value);
            case 2:
                return FilterDropDownWithCheckboxKt.onCheckboxToggled(this.block, this.state, ((Boolean) value).booleanValue());
            default:
                d0 state = this.state;
                LocalDateTime date = (LocalDateTime) value;
                return WelnoliaDatePickerKt.onDateSelectedHandler(this.block, state, date);
        }
    }
}
