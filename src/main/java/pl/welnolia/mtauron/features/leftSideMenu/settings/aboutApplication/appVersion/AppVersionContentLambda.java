/*
 * Three-argument composable callback that carries the app-version view model and a state holder.
 * By index, it forwards to one of two content bodies in AppVersionScreenKt, along with the
 * caller's argument, the composer and the flags. The first constructor sets index 0 and takes a
 * Q0_2; the second sets index 1 and takes a d0, which is stored in the same Q0_2 field.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion;

import androidx.compose.foundation.layout.n;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;
import androidx.compose.runtime.l_2;

import functions.ComposableFunction3;

import pl.welnolia.mtauron.settings.remote.WelnoliaCurrentVersion;

public final class AppVersionContentLambda implements ComposableFunction3 {
    public final int index;
    /**
     * Both constructors fill this one field, so only the index, not the field's type, records
     * which constructor ran.
     */
    public final Q0_2 state;
    public final AppVersionViewModel viewModel;

    @Override // functions.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Index 0 needs a WelnoliaCurrentVersion as obj; index 1 needs an n. The two targets also
        // take state and view model in opposite order.
        switch (this.index) {
            case 0:
                return AppVersionScreenKt.AppVersionScreenKt$lambda$2$lambda$1(this.state, this.viewModel, (WelnoliaCurrentVersion) obj, (l_2) obj2, ((Integer) obj3).intValue());
            default:
                return AppVersionScreenKt.welnoliaScaffoldContent$lambda$2$lambda$1(this.viewModel, this.state, (n) obj, (l_2) obj2, ((Integer) obj3).intValue());
        }
    }

    public AppVersionContentLambda(Q0_2 state, AppVersionViewModel appVersionViewModel) {
        this.index = 0;
        this.state = state;
        this.viewModel = appVersionViewModel;
    }

    public AppVersionContentLambda(AppVersionViewModel appVersionViewModel, d0 state) {
        this.index = 1;
        this.viewModel = appVersionViewModel;
        this.state = state;
    }
}
