/*
 * Single-argument function run on a semantics receiver. It casts the receiver to y_2 and applies
 * the username autofill semantics for kind 0, or the password autofill semantics for any other
 * kind.
 */
package pl.welnolia.mtauron.features.intro.login;

import androidx.compose.ui.semantics.y_2;

import j7.c_2;

// Applies autofill semantics; kind selects the username or password field
public final class LoginSemanticsAction implements c_2 {
    public final int kind;

    public LoginSemanticsAction(int kindValue) {
        this.kind = kindValue;
    }

    @Override
    public final Object invoke(Object receiver) {
        y_2 semantics;
        switch(this.kind) {
            case 0:
                semantics = (y_2)receiver;
                return LoginScreenKt.applyAutofillUsernameSemantics(semantics);
            default:
                semantics = (y_2)receiver;
                return LoginScreenKt.applyAutofillPasswordSemantics(semantics);
        }
    }
}
