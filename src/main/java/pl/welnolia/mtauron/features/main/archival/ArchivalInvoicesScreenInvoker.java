/*
 * Carries the archival invoices screen's shared dependencies (view model, state holder, lazy list
 * state, navigator and Firebase provider) into one of two rendering functions. The constructor
 * used fixes the kind. The one led by the view model sets kind 1 and renders inner scaffold
 * content from an n value. The one led by the lazy list state sets kind 0 and renders the list
 * section for an ArchivalInvoicesRequest.
 */
package pl.welnolia.mtauron.features.main.archival;

import androidx.compose.foundation.layout.n;
import androidx.compose.foundation.lazy.r_2;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;
import androidx.compose.runtime.l_2;

import kotlin.jvm.functions.Function3;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;
import pl.welnolia.mtauron.features.main.archival.models.ArchivalInvoicesRequest;

public final class ArchivalInvoicesScreenInvoker implements Function3 {
    public final cafe.adriel.voyager.navigator.b_2 $navigator;
    public final r_2 $lazyListState;
    public final WelnoliaFirebaseProvider $firebaseProvider;
    public final int $kind;
    /**
     * Declared as Q0_2, yet the kind 1 constructor stores a d0 here, so d0 must be assignable to
     * Q0_2.
     */
    public final Q0_2 $stateHolder;
    public final ArchivalInvoicesViewModel $viewModel;

    /**
     * The overloads differ by parameter order and by the state holder's declared type. Calling
     * this one always sets kind 1.
     */
    public ArchivalInvoicesScreenInvoker(ArchivalInvoicesViewModel viewModel, d0 stateHolder, r_2 lazyListState, cafe.adriel.voyager.navigator.b_2 navigator, WelnoliaFirebaseProvider firebaseProvider) {
        this.$kind = 1;
        this.$viewModel = viewModel;
        this.$stateHolder = stateHolder;
        this.$lazyListState = lazyListState;
        this.$navigator = navigator;
        this.$firebaseProvider = firebaseProvider;
    }

    public ArchivalInvoicesScreenInvoker(r_2 lazyListState, cafe.adriel.voyager.navigator.b_2 navigator, Q0_2 stateHolder, ArchivalInvoicesViewModel viewModel, WelnoliaFirebaseProvider firebaseProvider) {
        this.$kind = 0;
        this.$lazyListState = lazyListState;
        this.$navigator = navigator;
        this.$stateHolder = stateHolder;
        this.$viewModel = viewModel;
        this.$firebaseProvider = firebaseProvider;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object value, Object composer, Object changed) {
        switch (this.$kind) {
            case 0:
                return ArchivalInvoicesScreenKt.renderArchivalInvoiceListSection(this.$lazyListState, this.$navigator, this.$stateHolder, this.$viewModel, this.$firebaseProvider, (ArchivalInvoicesRequest) value, (l_2) composer, ((Integer) changed).intValue());
            default:
                return ArchivalInvoicesScreenKt.renderInnerScaffoldContent(this.$viewModel, this.$stateHolder, this.$lazyListState, this.$navigator, this.$firebaseProvider, (n) value, (l_2) composer, ((Integer) changed).intValue());
        }
    }
}
