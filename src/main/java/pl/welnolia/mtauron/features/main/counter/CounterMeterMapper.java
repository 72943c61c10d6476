/*
 * Maps a Meter to its key through CounterScreenKt.meterIdKey. Passing anything other than a Meter
 * makes the cast throw.
 */
package pl.welnolia.mtauron.features.main.counter;

import kotlin.jvm.functions.Function1;

import pl.welnolia.mtauron.domain.model.meterDetails.Meter;

public final class CounterMeterMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return CounterScreenKt.meterIdKey((Meter) obj);
    }
}
