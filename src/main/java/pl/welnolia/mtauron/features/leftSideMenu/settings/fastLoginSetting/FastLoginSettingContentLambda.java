/*
 * Three-argument composable callback carrying a navigator, the fast-login view model and a state
 * holder. By index, it forwards to one of two content bodies in FastLoginSettingScreenKt, together
 * with the caller's argument, the composer and the flags. The constructor taking a Q0_2 sets index
 * 0 and expects a t_2 argument; the one taking a d0 sets index 1 and expects an n.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting;

import androidx.compose.foundation.layout.n;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;
import androidx.compose.runtime.l_2;

import cafe.adriel.voyager.navigator.b_2;

import functions.ComposableFunction3;

public final class FastLoginSettingContentLambda implements ComposableFunction3 {
    public final int index;
    public final b_2 navigator;
    public final Q0_2 state;
    public final FastLoginSettingViewModel viewModel;

    @Override // functions.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The two targets take the captured values in different orders: navigator, view model,
        // state for index 0, and state, view model, navigator for index 1.
        switch (this.index) {
            case 0:
                return FastLoginSettingScreenKt.FastLoginSettingScreenKt$lambda$2$lambda$1(this.navigator, this.viewModel, this.state, (t_2) obj, (l_2) obj2, ((Integer) obj3).intValue());
            default:
                return FastLoginSettingScreenKt.welnoliaScaffoldContent$lambda$5$lambda$4(this.state, this.viewModel, this.navigator, (n) obj, (l_2) obj2, ((Integer) obj3).intValue());
        }
    }

    public FastLoginSettingContentLambda(b_2 navigator, FastLoginSettingViewModel fastLoginSettingViewModel, Q0_2 state) {
        this.index = 0;
        this.navigator = navigator;
        this.viewModel = fastLoginSettingViewModel;
        this.state = state;
    }

    public FastLoginSettingContentLambda(d0 state, FastLoginSettingViewModel fastLoginSettingViewModel, b_2 navigator) {
        this.index = 1;
        this.state = state;
        this.viewModel = fastLoginSettingViewModel;
        this.navigator = navigator;
    }
}
