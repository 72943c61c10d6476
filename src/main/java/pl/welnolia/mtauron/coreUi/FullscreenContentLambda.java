/*
 * Captures the arguments of one of three composable calls and replays them from invoke with the
 * composer and Integer flags given at call time. Kind 0 draws the date picker through
 * WelnoliaDatePickerKt. Kind 1 runs the single-Async fullscreen handler, and kind 2 (any value
 * other than 0 or 1) runs the combined handler that takes two Async values. The first constructor
 * always builds kind 0, while the second takes kind from its caller and serves the async kinds.
 */
package pl.welnolia.mtauron.coreUi;

import androidx.compose.runtime.l_2;
import androidx.compose.ui.q_2;

import base.FunctionBase;

import functions.ActionFactory;
import functions.ComposableFunction3;
import functions.Function1;
import functions.ResourceSupplier;

import kotlinx.datetime.LocalDateTime;

import pl.welnolia.mtauron.core.state.Async;
import pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandlerKt;
import pl.welnolia.mtauron.coreUi.state.FullscreenCombinedAsyncHandlerKt;

public final class FullscreenContentLambda implements ActionFactory {
    public final int kind;
    public final int pickerFlags;
    public final int changed;
    public final Object data;
    public final Object startDate;
    public final Object callbackA;
    public final Object callbackB;
    public final Object content;
    /**
     * Typed as FunctionBase so that one field can hold both the Function1 date callback of kind 0
     * and the ComposableFunction3 of the async kinds.
     */
    public final FunctionBase handler;

    /**
     * In kind 0 the fields do not match their names: data holds the label, content holds the
     * modifier, and callbackA and callbackB hold the minimum and maximum dates.
     */
    public FullscreenContentLambda(String label, LocalDateTime startDate, q_2 modifier, LocalDateTime minDate, LocalDateTime maxDate, Function1 onDateSelected, int pickerFlags, int changed) {
        this.kind = 0;
        this.data = label;
        this.startDate = startDate;
        this.content = modifier;
        this.callbackA = minDate;
        this.callbackB = maxDate;
        this.handler = onDateSelected;
        this.pickerFlags = pickerFlags;
        this.changed = changed;
    }

    @Override // functions.ActionFactory
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.kind) {
            case 0:
                return WelnoliaDatePickerKt.invokeWelnoliaDatePicker((String) this.data, (LocalDateTime) this.startDate, (q_2) this.content, (LocalDateTime) this.callbackA, (LocalDateTime) this.callbackB, (Function1) this.handler, this.pickerFlags, this.changed, (l_2) composer, ((Integer) changedArg).intValue());
            case 1:
                return FullscreenAsyncHandlerKt.fullscreenAsyncHandlerWithArgs$lambda$2((Async) this.data, (ResourceSupplier) this.startDate, (ActionFactory) this.callbackA, (ActionFactory) this.callbackB, (ActionFactory) this.content, (ComposableFunction3) this.handler, this.pickerFlags, this.changed, (l_2) composer, ((Integer) changedArg).intValue());
            default:
                return FullscreenCombinedAsyncHandlerKt.fullscreenCombinedAsyncHandlerWrapper$lambda$7((Async) this.data, (Async) this.startDate, (ResourceSupplier) this.callbackA, (ComposableFunction3) this.callbackB, (ActionFactory) this.content, (ComposableFunction3) this.handler, this.pickerFlags, this.changed, (l_2) composer, ((Integer) changedArg).intValue());
        }
    }

    /**
     * For kind 1, second must be a ResourceSupplier and third and fourth must be ActionFactory.
     * For kind 2, second must be an Async, third a ResourceSupplier and fourth a
     * ComposableFunction3. Otherwise the casts in invoke fail.
     */
    public FullscreenContentLambda(Async async, Object second, FunctionBase third, FunctionBase fourth, ActionFactory content, ComposableFunction3 handler, int pickerFlags, int changed, int kind) {
        this.kind = kind;
        this.data = async;
        this.startDate = second;
        this.callbackA = third;
        this.callbackB = fourth;
        this.content = content;
        this.handler = handler;
        this.pickerFlags = pickerFlags;
        this.changed = changed;
    }
}
