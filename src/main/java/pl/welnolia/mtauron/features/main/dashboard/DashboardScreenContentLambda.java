/*
 * Captures nine values at construction and, on each two-argument invoke, passes them unchanged to
 * DashboardScreenKt.dashboardNavigator, together with the Composer and the Integer change flags,
 * then returns its result. The fields are final, so one instance always forwards the same captured
 * objects. Anything that changes between calls must live inside those objects.
 */
package pl.welnolia.mtauron.features.main.dashboard;

import androidx.compose.material.o;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;

import kotlinx.coroutines.A_2;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;
import pl.welnolia.mtauron.features.main.payment.DashboardInitialTab;

public final class DashboardScreenContentLambda implements j7.e_2 {
    public final DashboardInitialTab initialTab;
    public final cafe.adriel.voyager.navigator.b_2 navigator;
    public final DashboardViewModel viewModel;
    public final o scaffoldState;
    public final d0 pagerState;
    public final A_2 scope;
    public final WelnoliaFirebaseProvider firebaseProvider;
    public final d0 listState;
    /**
     * Typed as Q0_2 although the constructor takes a d0. It is forwarded as the last captured
     * argument.
     */
    public final Q0_2 headerState;

    public DashboardScreenContentLambda(DashboardInitialTab dashboardInitialTab, cafe.adriel.voyager.navigator.b_2 navigator, DashboardViewModel dashboardViewModel, o scaffoldState, d0 pagerState, A_2 scope, WelnoliaFirebaseProvider welnoliaFirebaseProvider, d0 listState, d0 headerState) {
        this.initialTab = dashboardInitialTab;
        this.navigator = navigator;
        this.viewModel = dashboardViewModel;
        this.scaffoldState = scaffoldState;
        this.pagerState = pagerState;
        this.scope = scope;
        this.firebaseProvider = welnoliaFirebaseProvider;
        this.listState = listState;
        this.headerState = headerState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // p1 must be a non-null Integer, or unboxing throws NullPointerException.
        int $changed = (Integer) p1;
        return DashboardScreenKt.dashboardNavigator(
                this.initialTab,
                this.navigator,
                this.viewModel,
                this.scaffoldState,
                this.pagerState,
                this.scope,
                this.firebaseProvider,
                this.listState,
                this.headerState,
                composer,
                $changed
        );
    }
}
