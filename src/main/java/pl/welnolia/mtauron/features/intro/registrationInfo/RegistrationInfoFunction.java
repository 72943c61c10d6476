/*
 * Dispatches a two-argument call by kind: 0 sends an orbit syntax value and an Async to the
 * registration-info loading handler, and any other kind sends a composer and an Integer to the
 * registration-info app-bar body.
 */
package pl.welnolia.mtauron.features.intro.registrationInfo;

import androidx.compose.runtime.l_2;

import j7.e_2;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.core.state.Async;

public final class RegistrationInfoFunction implements e_2 {
    public final int kind;

    public RegistrationInfoFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return RegistrationInfoViewModel$getRegistrationInfo$1.getRegistrationInfo$lambda$0((c_2) first, (Async) second);
            default:
                // Unboxing the Integer makes a null second argument throw NullPointerException.
                return ComposableSingletons$RegistrationInfoScreenKt.appBarContent$lambda$0((l_2) first, ((Integer) second).intValue());
        }
    }
}
