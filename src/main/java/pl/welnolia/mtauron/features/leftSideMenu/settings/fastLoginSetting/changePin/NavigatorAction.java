/*
 * Wraps a navigation call as a no-argument ResourceSupplier. Kind 0 sends the stored b_2 navigator
 * to the landing-and-login route, and any other kind sends it to forgot password.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin;

import cafe.adriel.voyager.navigator.b_2;

import functions.ResourceSupplier;

public final class NavigatorAction implements ResourceSupplier {
    public final int kind;
    public final b_2 navigator;

    public NavigatorAction(b_2 navigator, int i) {
        this.kind = i;
        this.navigator = navigator;
    }

    @Override // functions.ResourceSupplier
    public final Object invoke() {
        int i = this.kind;
        b_2 navigator = this.navigator;
        switch (i) {
            case 0:
                return ChangePinScreenKt.navigateToLandingAndLogin(navigator);
            default:
                return ChangePinScreenKt.navigateToForgotPassword(navigator);
        }
    }
}
