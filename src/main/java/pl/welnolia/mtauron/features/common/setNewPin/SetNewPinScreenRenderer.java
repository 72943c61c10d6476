/*
 * One three-argument renderer is shared by four screens: the set-new-PIN body, the archival
 * invoice filter, the invoices contract item and the payment list filter. Each constructor stores
 * its screen's objects in the same general fields, and invoke casts them back according to arity,
 * so what a field holds depends on arity rather than its name. State and navigator go to every
 * screen. The other fields hold view models, lists, focus requesters or a lazy list scope
 * depending on the branch.
 */
package pl.welnolia.mtauron.features.common.setNewPin;

import androidx.compose.foundation.layout.n;
import androidx.compose.foundation.lazy.r_2;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.focus.m_2;
import androidx.compose.ui.platform.w0_2;

import java.util.List;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;
import pl.welnolia.mtauron.core.state.BaseViewModel;
import pl.welnolia.mtauron.features.main.archival.filter.ArchivalInvoiceFilterScreenKt;
import pl.welnolia.mtauron.features.main.archival.filter.ArchivalInvoiceFilterViewModel;
import pl.welnolia.mtauron.features.main.invoices.InvoicesScreenKt;
import pl.welnolia.mtauron.features.main.invoices.InvoicesViewModel;
import pl.welnolia.mtauron.features.main.paymentList.filter.PaymentListFilterScreenKt;
import pl.welnolia.mtauron.features.main.paymentList.filter.PaymentListFilterViewModel;

public final class SetNewPinScreenRenderer implements j7.f_2 {
    // Selects which screen content invoke() renders
    public final int arity;
    /**
     * Holds the repeat focus requester for arity 0, the add-contract action for arity 2, or the
     * third list from the list constructor.
     */
    public final Object save;

    public final Q0_2 state;
    public final cafe.adriel.voyager.navigator.b_2 navigator;
    /**
     * Holds the keyboard controller for arity 0, the invoices view model for arity 2, or the first
     * list from the list constructor.
     */
    public final Object onPinChanged;
    /**
     * Holds the PIN focus requester for arity 0, the Firebase provider for arity 2, or the second
     * list.
     */
    public final Object onRepeatPinChanged;
    /**
     * Holds the set-new-PIN view model, the lazy list scope for arity 2, or the view model passed
     * to the list constructor.
     */
    public final Object viewModel;

    public SetNewPinScreenRenderer(r_2 lazyListScope, Q0_2 state, cafe.adriel.voyager.navigator.b_2 navigator, InvoicesViewModel viewModel, WelnoliaFirebaseProvider firebaseProvider, j7.e_2 addContractAction) {
        // Arity is fixed at 2 here, which selects the invoices contract item branch.
        this.arity = 2;
        this.viewModel = lazyListScope;
        this.state = state;
        this.navigator = navigator;
        this.onPinChanged = viewModel;
        this.onRepeatPinChanged = firebaseProvider;
        this.save = addContractAction;
    }

    public SetNewPinScreenRenderer(d0 state, cafe.adriel.voyager.navigator.b_2 navigator, SetNewPinViewModel viewModel, w0_2 keyboardController, m_2 focusRequester, m_2 repeatFocusRequester) {
        // Arity 0 selects the set-new-PIN body; the keyboard controller and both focus requesters
        // land in onPinChanged, onRepeatPinChanged and save.
        this.arity = 0;
        this.state = state;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.onPinChanged = keyboardController;
        this.onRepeatPinChanged = focusRequester;
        this.save = repeatFocusRequester;
    }

    /**
     * The caller supplies arity: 1 selects the archival invoice filter, and any value other than
     * 0, 1 or 2 selects the payment list filter; the view model is then cast to the type that
     * branch expects.
     */
    public SetNewPinScreenRenderer(BaseViewModel viewModel, cafe.adriel.voyager.navigator.b_2 navigator, d0 state, List firstList, List secondList, List thirdList, int arity) {
        this.arity = arity;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.state = state;
        this.onPinChanged = firstList;
        this.onRepeatPinChanged = secondList;
        this.save = thirdList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.arity) {
            case 0:
                n paddingValues = (n) obj;
                l_2 bodyComposer = (l_2) obj2;
                int bodyChanged = ((Integer) obj3).intValue();
                return SetNewPinScreenKt.SetNewPinBody(this.state, this.navigator, (SetNewPinViewModel) this.viewModel, (w0_2) this.onPinChanged, (m_2) this.onRepeatPinChanged, (m_2) this.save, paddingValues, bodyComposer, bodyChanged);
            case 1:
                n paddingValues2 = (n) obj;
                l_2 composer = (l_2) obj2;
                int union = ((Integer) obj3).intValue();
                ArchivalInvoiceFilterViewModel viewModel = (ArchivalInvoiceFilterViewModel) this.viewModel;
                List filterStatuses = (List) this.onPinChanged;
                List statuses = (List) this.onRepeatPinChanged;
                List types = (List) this.save;
                return ArchivalInvoiceFilterScreenKt.archivalFilterContent(viewModel, this.navigator, this.state, filterStatuses, statuses, types, paddingValues2, composer, union);
            case 2:
                // Only this branch reads the first argument as something other than padding
                // values, and it forwards it after the captured objects.
                v7.b_2 contractList = (v7.b_2) obj;
                l_2 composer2 = (l_2) obj2;
                int union2 = ((Integer) obj3).intValue();
                r_2 lazyListScope = (r_2) this.viewModel;
                InvoicesViewModel viewModel2 = (InvoicesViewModel) this.onPinChanged;
                WelnoliaFirebaseProvider firebaseProvider = (WelnoliaFirebaseProvider) this.onRepeatPinChanged;
                j7.e_2 addContractAction = (j7.e_2) this.save;
                return InvoicesScreenKt.invoicesContractItem(lazyListScope, this.state, this.navigator, viewModel2, firebaseProvider, addContractAction, contractList, composer2, union2);
            // Any arity outside 0 to 2 lands here, so a view model that is not a payment list
            // filter view model fails at the cast.
            default:
                n padding = (n) obj;
                l_2 composer3 = (l_2) obj2;
                int union3 = ((Integer) obj3).intValue();
                PaymentListFilterViewModel viewModel3 = (PaymentListFilterViewModel) this.viewModel;
                List itemHeight = (List) this.onPinChanged;
                List contractExpanded = (List) this.onRepeatPinChanged;
                List expandedGroups = (List) this.save;
                return PaymentListFilterScreenKt.paymentListFilterContent(viewModel3, this.navigator, this.state, itemHeight, contractExpanded, expandedGroups, padding, composer3, union3);
        }
    }
}
