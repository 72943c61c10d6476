/*
 * Dispatches one two-argument callback by kind. Kinds 0 and 1 pass a syntax object and an Async
 * result to the meters and notification-setting handlers. Kind 2 draws the counter app bar, and
 * any other kind draws the nested loading indicator; both take a Composer and an unboxed int.
 */
package pl.welnolia.mtauron.features.main.counter;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.core.state.Async;

public final class CounterBiHandler implements Function2 {
    public final int kind;

    public CounterBiHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object second) {
        return switch (this.kind) {
            case 0 -> CounterViewModel$getCounters$1.reduceMetersRequest((c_2) obj, (Async) second);
            case 1 -> CounterViewModel$getNotificationEnabledData$2.reduceNotificationRequest((c_2) obj, (Async) second);
            case 2 -> ComposableSingletons$CounterScreenKt.renderAppBar((Composer) obj, ((Integer) second).intValue());
            default -> ComposableSingletons$CounterScreenKt.renderNestedLoading((Composer) obj, ((Integer) second).intValue());
        };
    }
}
