/*
 * Wraps one of two meter-input handlers behind a one-argument invoke. The constructor's argument
 * order picks the handler: callback-first gives kind 0, which sends a String to forwardMeterValue,
 * and reading-first gives kind 1, which sends an Integer to fillEmptyMeterInput.
 */
package app.ui.lambdas;

import j7.c_2;
import j7.e_2;

import pl.welnolia.mtauron.domain.model.meterDetails.Reading;
import pl.welnolia.mtauron.features.main.enterMeter.components.EnterMeterItemKt;

public final class EnterMeterCallback implements c_2 {
    // Selects which body invoke runs; set by the constructor that was used.
    public final int kind;
    public final e_2 callback;
    public final Reading reading;

    public EnterMeterCallback(Reading reading, e_2 callback) {
        kind = 1;
        this.reading = reading;
        this.callback = callback;
    }

    public EnterMeterCallback(e_2 callback, Reading reading) {
        kind = 0;
        this.callback = callback;
        this.reading = reading;
    }


    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return EnterMeterItemKt.forwardMeterValue(callback, reading, (String) obj);
            default:
                // Every kind other than 0 ends up here, and obj must be an Integer or the cast
                // throws ClassCastException.
                return EnterMeterItemKt.fillEmptyMeterInput(reading, callback, (Integer) obj);
        }
    }
}
