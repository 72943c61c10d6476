/*
 * Dispatches a two-argument call by kind: 0 sends an orbit syntax value and an Async to the
 * registration button-click handler, and any other kind sends a composer and an Integer to the
 * registration app-bar body.
 */
package pl.welnolia.mtauron.features.intro.registration;

import androidx.compose.runtime.l_2;

import j7.e_2;

import pl.welnolia.mtauron.core.state.Async;

public final class RegistrationActionFunction implements e_2 {
    public final int kind;

    public RegistrationActionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return RegistrationViewModel$onButtonClick$1.onButtonClick$lambda$4((org.orbitmvi.orbit.syntax.c_2) first, (Async) second);
            default:
                // second is unboxed with intValue, so a null there throws NullPointerException.
                return ComposableSingletons$RegistrationScreenKt.appBarContent$lambda$0((l_2) first, ((Integer) second).intValue());
        }
    }
}
