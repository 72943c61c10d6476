/*
 * Dispatches a two-argument call by kind to one of two static handlers, casting the stored target
 * and both arguments to the types that handler expects.
 */
package pl.welnolia.mtauron.features.intro.pinFastLogin;

import androidx.compose.runtime.l_2;

import j7.e_2;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.core.state.Async;

public final class PinFastLoginFunction implements e_2 {
    public final int kind;
    public final Object target;

    public PinFastLoginFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 needs target to be a PinFastLoginViewModel and second to be an Async; a
                // non-null value of another type throws ClassCastException here.
                return PinFastLoginViewModel$onFastLoginRequest$1.onFastLoginRequest$lambda$2((PinFastLoginViewModel) target, (c_2) first, (Async) second);
            // Every kind other than 0, not just 1, reaches the blocked-PIN dialog handler.
            default:
                return PinFastLoginScreenKt.showPinBlockedDialog$lambda$1((cafe.adriel.voyager.navigator.b_2) target, (l_2) first, (Integer) second);
        }
    }
}
