/*
 * Routes two unrelated callbacks through one class by selector: 0 treats the arguments as a c_2
 * and an Async and returns the reduced forgot-password state. Any other value draws the app bar
 * from a composer and flags.
 */
package pl.welnolia.mtauron.features.common.forgotPassword;

import androidx.compose.runtime.l_2;

import functions.ActionFactory;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.core.state.Async;

public final class ForgotPasswordLambda implements ActionFactory {
    public final int selector;

    public ForgotPasswordLambda(int selector) {
        this.selector = selector;
    }

    @Override // functions.ActionFactory
    public final Object invoke(Object composer, Object changed) {
        switch (this.selector) {
            case 0:
                return ForgotPasswordViewModel$onSend$1.reduceState((c_2) composer, (Async) changed);
            // The app-bar singleton builds this class with selector 1, which lands here; a
            // non-Integer second argument fails the cast.
            default:
                return ComposableSingletons$ForgotPasswordScreenKt.appBar((l_2) composer, (Integer) changed);
        }
    }
}
