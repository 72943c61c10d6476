/*
 * Single-argument intent body that captures a FastLoginType and applies it to the orbit context it
 * is given. By index, it goes through either the initialize step or the setPinStateOnResult step.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting;

import functions.Function1;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.settings.local.account.FastLoginType;

public final class FastLoginSettingIntent implements Function1 {
    public final int index;
    public final FastLoginType type;

    public FastLoginSettingIntent(FastLoginType fastLoginType, int i) {
        this.index = i;
        this.type = fastLoginType;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        FastLoginType fastLoginType = this.type;
        c_2 context = (c_2) obj;
        // obj must be the orbit context. Index 0 calls updateFastLoginType and any other index
        // calls setFastLoginType, both with the captured type.
        switch (this.index) {
            case 0:
                return FastLoginSettingViewModel$initialize$1.updateFastLoginType(fastLoginType, context);
            default:
                return FastLoginSettingViewModel$setPinStateOnResult$1.setFastLoginType(fastLoginType, context);
        }
    }
}
