/*
 * Routes a one-argument callback to one of three date-range filter handlers chosen by kind,
 * passing the captured block and range along with the incoming value.
 */
package app.filter.ui;

import functions.Function1;

import kotlinx.datetime.LocalDateTime;

import pl.welnolia.mtauron.coreUi.filter.FilterDateFromToKt;
import pl.welnolia.mtauron.domain.model.DateFromTo;

public final class DateRangeLambda implements Function1 {
    public final Function1 block;
    public final int kind;
    public final DateFromTo range;

    public DateRangeLambda(Function1 block, DateFromTo range, int kind) {
        this.kind = kind;
        this.block = block;
        this.range = range;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            // Kind 0 expects a Boolean; kind 1 goes to the from-date handler and any other kind to
            // the to-date handler, both expecting a LocalDateTime, and a wrong type throws
            // ClassCastException.
            case 0:
                return FilterDateFromToKt.onDateCheckedChange(this.block, this.range, ((Boolean) value).booleanValue());
            case 1:
                DateFromTo range = this.range;
                LocalDateTime date = (LocalDateTime) value;
                return FilterDateFromToKt.onFromDateSelected(this.block, range, date);
            default:
                DateFromTo range2 = this.range;
                LocalDateTime date2 = (LocalDateTime) value;
                return FilterDateFromToKt.onToDateSelected(this.block, range2, date2);
        }
    }
}
