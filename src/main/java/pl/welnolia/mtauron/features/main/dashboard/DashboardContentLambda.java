/*
 * Adapts one of two composable content builders to a single three-argument invoke. The constructor
 * that is used fixes kind and stores its arguments in shared, partly untyped fields. invoke casts
 * those fields back and delegates to DashboardScreenKt.drawerContent or
 * InvoicesScreenKt.invoicesScaffoldContent. The first argument is the scope or padding object from
 * the caller, the second the Composer, and the third the change flags as an Integer.
 */
package pl.welnolia.mtauron.features.main.dashboard;

import androidx.compose.foundation.layout.n;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.foundation.lazy.r_2;
import androidx.compose.material.o;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;

import kotlinx.coroutines.A_2;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;
import pl.welnolia.mtauron.features.main.invoices.InvoicesScreenKt;
import pl.welnolia.mtauron.features.main.invoices.InvoicesViewModel;

// kind 0 renders the dashboard drawer content, any other kind the invoices scaffold content
public final class DashboardContentLambda implements j7.f_2 {
    /**
     * Set to 0 by the first constructor and 1 by the second; no other value is stored.
     */
    public final int kind;
    public final WelnoliaFirebaseProvider firebaseProvider;
    /**
     * Holds the scope argument for kind 0 and the InvoicesViewModel for kind 1. invoke casts it
     * according to kind, so a mismatch would throw ClassCastException.
     */
    public final Object viewModel;
    /**
     * Holds the drawerState argument for kind 0 and the content argument for kind 1.
     */
    public final Object content;
    /**
     * Holds the lazyState argument for kind 0 and the listState argument for kind 1.
     */
    public final Object lazyState;
    public final cafe.adriel.voyager.navigator.b_2 navigator;
    public final d0 tabState;
    /**
     * Typed as Q0_2 but filled from a d0 argument in both constructors. Kind 0 passes it to
     * drawerContent after tabState, and kind 1 passes it as the first invoicesScaffoldContent
     * argument.
     */
    public final Q0_2 state;

    /**
     * The parameter order differs from both the field order and the order drawerContent takes its
     * arguments. Reordering must keep each value in its matching field.
     */
    public DashboardContentLambda(WelnoliaFirebaseProvider welnoliaFirebaseProvider, A_2 scope, o drawerState, cafe.adriel.voyager.navigator.b_2 navigator, d0 tabState, d0 state, d0 lazyState) {
        this.kind = 0;
        this.firebaseProvider = welnoliaFirebaseProvider;
        this.viewModel = scope;
        this.content = drawerState;
        this.navigator = navigator;
        this.tabState = tabState;
        this.state = state;
        this.lazyState = lazyState;
    }

    public DashboardContentLambda(d0 state, InvoicesViewModel invoicesViewModel, androidx.compose.runtime.internal.a_2 content, r_2 listState, cafe.adriel.voyager.navigator.b_2 navigator, WelnoliaFirebaseProvider welnoliaFirebaseProvider, d0 tabState) {
        this.kind = 1;
        this.state = state;
        this.viewModel = invoicesViewModel;
        this.content = content;
        this.lazyState = listState;
        this.navigator = navigator;
        this.firebaseProvider = welnoliaFirebaseProvider;
        this.tabState = tabState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int index = this.kind;
        switch (index) {
            case 0: {
                t_2 bottomSheetScaffoldScope = (t_2) p0;
                Composer composer = (Composer) p1;
                // Unboxing throws NullPointerException if p2 is null, and ClassCastException if it
                // is not an Integer.
                int $changed = (Integer) p2;
                return DashboardScreenKt.drawerContent(
                        this.firebaseProvider,
                        (A_2) this.viewModel,
                        (o) this.content,
                        this.navigator,
                        this.tabState,
                        this.state,
                        (d0) this.lazyState,
                        bottomSheetScaffoldScope,
                        composer,
                        $changed
                );
            }
            default: {
                // In this branch p0 is cast to n and passed just before the Composer, where kind 0
                // passes a t_2 instead.
                n paddingValues = (n) p0;
                Composer composer = (Composer) p1;
                int $changed = (Integer) p2;
                return InvoicesScreenKt.invoicesScaffoldContent(
                        this.state,
                        (InvoicesViewModel) this.viewModel,
                        (androidx.compose.runtime.internal.a_2) this.content,
                        (r_2) this.lazyState,
                        this.navigator,
                        this.firebaseProvider,
                        this.tabState,
                        paddingValues,
                        composer,
                        $changed
                );
            }
        }
    }
}
