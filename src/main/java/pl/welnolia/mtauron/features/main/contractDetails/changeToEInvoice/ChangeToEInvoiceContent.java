/*
 * Bundles the screen's dependencies into one three-argument callback whose behaviour depends on
 * which constructor built it. The first constructor sets mode 0, so invoke renders the
 * change-request body for a ContractList. The second sets mode 1, so invoke renders the scaffold
 * content and takes an n value as its first argument. In both modes the second and third arguments
 * are a Composer and an int, which is unboxed before forwarding. Every stored dependency is passed
 * on unchanged.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice;

import androidx.compose.foundation.U_2;
import androidx.compose.foundation.layout.n;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;
import androidx.compose.ui.focus.g_2;

import contracts.ContractList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;

public final class ChangeToEInvoiceContent implements Function3 {
    /**
     * Set only by the constructors. A value of 1 selects the scaffold content, and any other value
     * selects renderChangeRequest.
     */
    public final int mode;
    public final Q0_2 snackbarHostState;
    public final ChangeToEInvoiceViewModel viewModel;
    public final Function0 onBack;
    public final U_2 scrollState;
    public final g_2 focusManager;
    public final cafe.adriel.voyager.navigator.b_2 navigator;
    public final WelnoliaFirebaseProvider firebaseProvider;

    public ChangeToEInvoiceContent(Q0_2 snackbarHostState, Function0 onBack, U_2 scrollState, ChangeToEInvoiceViewModel viewModel, g_2 focusManager, cafe.adriel.voyager.navigator.b_2 navigator, WelnoliaFirebaseProvider firebaseProvider) {
        this.mode = 0;
        this.snackbarHostState = snackbarHostState;
        this.onBack = onBack;
        this.scrollState = scrollState;
        this.viewModel = viewModel;
        this.focusManager = focusManager;
        this.navigator = navigator;
        this.firebaseProvider = firebaseProvider;
    }

    /**
     * Takes the same dependencies as the first constructor, but in a different order and with a d0
     * for the snackbar host state; those types are what tell the two overloads apart.
     */
    public ChangeToEInvoiceContent(ChangeToEInvoiceViewModel viewModel, d0 snackbarHostState, Function0 onBack, U_2 scrollState, g_2 focusManager, cafe.adriel.voyager.navigator.b_2 navigator, WelnoliaFirebaseProvider firebaseProvider) {
        this.mode = 1;
        this.viewModel = viewModel;
        this.snackbarHostState = snackbarHostState;
        this.onBack = onBack;
        this.scrollState = scrollState;
        this.focusManager = focusManager;
        this.navigator = navigator;
        this.firebaseProvider = firebaseProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return switch (this.mode) {
            case 1 -> ChangeToEInvoiceScreenKt.changeToEInvoiceScaffoldContent(this.viewModel, this.snackbarHostState, this.onBack, this.scrollState, this.focusManager, this.navigator, this.firebaseProvider, (n) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Mode 0 and any value other than 1 end up here, so the first argument must be a
            // ContractList or the cast throws.
            default -> ChangeToEInvoiceScreenKt.renderChangeRequest(this.snackbarHostState, this.onBack, this.scrollState, this.viewModel, this.focusManager, this.navigator, this.firebaseProvider, (ContractList) obj, (Composer) obj2, ((Integer) obj3).intValue());
        };
    }
}
