/*
 * Adapts the PIN error reducer to Function1, casting its single argument to c_2 before passing it
 * on.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin;

import functions.Function1;

import org.orbitmvi.orbit.syntax.c_2;

public final class PinSetHandler implements Function1 {
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        return ChangePinViewModel$onPinSet$1.reducePinError((c_2) obj);
    }
}
