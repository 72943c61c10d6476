/*
 * Single-argument intent body with no captured data. By index, it runs one of three state updates
 * on the orbit context: two from the biometric check handler and one from the PIN check handler.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting;

import functions.Function1;

import org.orbitmvi.orbit.syntax.c_2;

public final class FastLoginSettingToggleIntent implements Function1 {
    public final int index;

    public FastLoginSettingToggleIntent(int i) {
        this.index = i;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        c_2 context = (c_2) obj;
        // Index 0 disables the biometric state and index 1 clears the fast-login state. Index 2,
        // or any higher index, clears the fast-login type.
        switch (this.index) {
            case 0:
                return FastLoginSettingViewModel$onBiometricCheckChanged$1.disableBiometricState(context);
            case 1:
                return FastLoginSettingViewModel$onBiometricCheckChanged$1.clearFastLoginState(context);
            default:
                return FastLoginSettingViewModel$onPinCheckChanged$1.clearFastLoginType(context);
        }
    }
}
