/*
 * Single-purpose function that casts its arguments to the composer and a boxed Integer and
 * forwards them to the fast-login app bar body. Arguments of other types make the casts throw.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting;

import androidx.compose.runtime.l_2;

import functions.ActionFactory;

public final class FastLoginSettingAppBarLambda implements ActionFactory {
    @Override // functions.ActionFactory
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$FastLoginSettingScreenKt.FastLoginSettingScreenKt$lambda$1((l_2) obj, ((Integer) obj2).intValue());
    }
}
