/*
 * Two-argument function that, by index, runs either the version step of getAppInformation or one
 * of the two app-version screen bodies: the app bar or the loading indicator.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion;

import androidx.compose.runtime.l_2;

import functions.ActionFactory;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.core.state.Async;

public final class AppVersionDispatcher implements ActionFactory {
    public final int index;

    public AppVersionDispatcher(int i) {
        this.index = i;
    }

    @Override // functions.ActionFactory
    public final Object invoke(Object obj, Object obj2) {
        // Index 0 expects the orbit context and an Async. Indexes 1 and 2 expect the composer and
        // a boxed Integer. Any index above 2 also reaches the loading body.
        switch (this.index) {
            case 0:
                return AppVersionViewModel$getAppInformation$1.withVersion((c_2) obj, (Async) obj2);
            case 1:
                return ComposableSingletons$AppVersionScreenKt.AppVersionScreenKt$lambda$1((l_2) obj, ((Integer) obj2).intValue());
            default:
                return ComposableSingletons$AppVersionScreenKt.AppVersionScreenKt$lambda$2((l_2) obj, ((Integer) obj2).intValue());
        }
    }
}
