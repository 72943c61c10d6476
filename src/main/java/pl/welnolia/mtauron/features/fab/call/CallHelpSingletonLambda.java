/*
 * Adapts two unrelated two-argument bodies to ActionFactory, chosen by kind. Kind 0 passes a c_2
 * value and an Async to CallHelpViewModel$occPhoneCall$1.reduceState. Any other kind renders the
 * call-help app bar; this is how the static a_2 in ComposableSingletons$CallHelpScreenKt reaches
 * its body.
 */
package pl.welnolia.mtauron.features.fab.call;

import androidx.compose.runtime.l_2;

import functions.ActionFactory;

import pl.welnolia.mtauron.core.state.Async;

public final class CallHelpSingletonLambda implements ActionFactory {
    // Selects which body invoke() runs
    public final int kind;

    public CallHelpSingletonLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return CallHelpViewModel$occPhoneCall$1.reduceState((org.orbitmvi.orbit.syntax.c_2) obj, (Async) obj2);
            default:
                // The second argument must be a boxed Integer; it is unboxed into the changed
                // bitmask.
                return ComposableSingletons$CallHelpScreenKt.renderAppBar((l_2) obj, ((Integer) obj2).intValue());
        }
    }
}
