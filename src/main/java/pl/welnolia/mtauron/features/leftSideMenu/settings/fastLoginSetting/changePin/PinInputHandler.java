/*
 * Binds a string to one of three change-PIN reducers so it can later run as a one-argument
 * Function1 over a c_2. Kind 0 routes to the email reducer, kind 1 to the password-input reducer,
 * and any other kind to the PIN-input reducer.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin;

import functions.Function1;

import org.orbitmvi.orbit.syntax.c_2;

public final class PinInputHandler implements Function1 {
    public final int kind;
    public final String value;

    public PinInputHandler(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = this.value;
        c_2 syntaxContext2 = (c_2) obj;
        switch (i) {
            case 0:
                return ChangePinViewModel$initialize$1.reduceEmail(str, syntaxContext2);
            case 1:
                return ChangePinViewModel$onPasswordChanged$1.reducePasswordInput(str, syntaxContext2);
            default:
                return ChangePinViewModel$onPinTextChanged$1.reducePinInput(str, syntaxContext2);
        }
    }
}
