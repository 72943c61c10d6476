/*
 * Carries the screen's captured objects (list state, Firebase provider, state holder, view model
 * and a content callback) into a three-argument function. That function renders either one list
 * item or the whole scaffold body. The constructor fixes which one: the first constructor sets id
 * 0 for the item path, and the second sets id 1 for the scaffold path. invoke passes the captured
 * fields, plus the call's own three arguments, to the matching ManageOnlineAndOffersScreenKt
 * function.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts;

import androidx.compose.foundation.layout.n;
import androidx.compose.foundation.lazy.r_2;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineAndOffersRequestModel;

public final class ManageOnlineAndOffersScreenLambda implements Function3 {
    public final int lambdaId;
    public final r_2 listState;
    public final WelnoliaFirebaseProvider firebaseProvider;
    /**
     * Typed Q0_2 so that it can hold either the Q0_2 from the item constructor or the d0 from the
     * scaffold constructor.
     */
    public final Q0_2 state;
    public final ManageOnlineAndOffersViewModel viewModel;
    public final Function3 content;

    // Dispatches by lambda id to the item or scaffold content
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.lambdaId) {
            case 0:
                {
                    ManageOnlineAndOffersRequestModel manageOnlineAndOffersRequestModel = (ManageOnlineAndOffersRequestModel) obj;
                    Composer composer = (Composer) obj2;
                    // Unboxing throws NullPointerException if obj3 is null.
                    int changed = (Integer) obj3;
                    return ManageOnlineAndOffersScreenKt.offersItemContent(this.listState, this.firebaseProvider, this.state, this.viewModel, this.content, manageOnlineAndOffersRequestModel, composer, changed);
                }
            default:
                {
                    n padding = (n) obj;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    // The scaffold function takes the captured values in a different order from
                    // the item function. Any change to this argument order must match
                    // offersScaffoldContent's parameters.
                    return ManageOnlineAndOffersScreenKt.offersScaffoldContent(this.viewModel, this.state, this.listState, this.firebaseProvider, this.content, padding, composer, changed);
                }
        }
    }

    public ManageOnlineAndOffersScreenLambda(r_2 listState, WelnoliaFirebaseProvider firebaseProvider, Q0_2 state, ManageOnlineAndOffersViewModel viewModel, Function3 content) {
        this.lambdaId = 0;
        this.listState = listState;
        this.firebaseProvider = firebaseProvider;
        this.state = state;
        this.viewModel = viewModel;
        this.content = content;
    }

    public ManageOnlineAndOffersScreenLambda(ManageOnlineAndOffersViewModel viewModel, d0 state, r_2 listState, WelnoliaFirebaseProvider firebaseProvider, Function3 content) {
        this.lambdaId = 1;
        this.viewModel = viewModel;
        this.state = state;
        this.listState = listState;
        this.firebaseProvider = firebaseProvider;
        this.content = content;
    }
}
