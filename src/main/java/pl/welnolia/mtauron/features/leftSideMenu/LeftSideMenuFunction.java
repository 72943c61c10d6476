/*
 * Stateless function that casts its three arguments to n, l_2 and Integer and forwards them to the
 * side menu's nested content lambda.
 */
package pl.welnolia.mtauron.features.leftSideMenu;

import androidx.compose.animation.n;
import androidx.compose.runtime.l_2;

import j7.f_2;

public final class LeftSideMenuFunction implements f_2 {
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return ComposableSingletons$LeftSideMenuKt.LeftSideMenu$lambda$2$lambda$1((n) scope, (l_2) composer, (Integer) changed);
    }
}
