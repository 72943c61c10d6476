/*
 * Two-argument function whose index picks either the hard-logout request step or the
 * about-application app bar body, casting its arguments to the types each target needs.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication;

import androidx.compose.runtime.l_2;

import functions.ActionFactory;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.core.state.Async;

public final class AboutApplicationDispatcher implements ActionFactory {
    public final int index;

    public AboutApplicationDispatcher(int i) {
        this.index = i;
    }

    @Override // functions.ActionFactory
    public final Object invoke(Object obj, Object obj2) {
        // Any index other than 0 takes the composable path, so obj must be the composer and obj2 a
        // boxed Integer, or the casts throw.
        switch (this.index) {
            case 0:
                return AboutApplicationViewModel$hardLogout$1.withLogoutRequest((c_2) obj, (Async) obj2);
            default:
                return ComposableSingletons$AboutApplicationScreenKt.AboutApplicationScreenKt$lambda$1((l_2) obj, ((Integer) obj2).intValue());
        }
    }
}
