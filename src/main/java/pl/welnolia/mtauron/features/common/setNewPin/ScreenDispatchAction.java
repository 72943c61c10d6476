/*
 * Routes a no-argument invoke to one of fifteen screen actions, each given the same navigator and
 * state captured at construction. The index, fixed in the constructor, picks the action. Values 0
 * through 13 map to specific screens' navigation or web-view helpers, and any other value falls to
 * the renewal page. Nothing is cached between calls, so each invoke reruns the chosen action and
 * returns its result unchanged.
 */
package pl.welnolia.mtauron.features.common.setNewPin;

import androidx.compose.runtime.Q0_2;

import pl.welnolia.mtauron.features.fab.orderPhone.OrderPhoneScreenKt;
import pl.welnolia.mtauron.features.intro.fastLoginConfiguration.FastLoginConfigurationScreenKt;
import pl.welnolia.mtauron.features.intro.landing.LandingScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.prescribe.PrescribeScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.renewal.RenewalScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.AboutApplicationScreenKt;
import pl.welnolia.mtauron.features.main.archival.filter.ArchivalInvoiceFilterScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.ContractDetailsScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.ChangePhoneNumberScreenKt;
import pl.welnolia.mtauron.features.main.energyAdvisorSelector.EnergyAdvisorSelectorScreenKt;
import pl.welnolia.mtauron.features.main.invoices.filter.InvoicesFilterScreenKt;
import pl.welnolia.mtauron.features.main.paymentList.filter.PaymentListFilterScreenKt;

public final class ScreenDispatchAction implements j7.a_2 {
    // Selects which screen action invoke() runs
    public final int index;

    /**
     * Navigator and state are shared by every branch, and each helper receives them in the same
     * order, navigator first.
     */
    public final cafe.adriel.voyager.navigator.b_2 navigator;
    public final Q0_2 state;

    /**
     * The index is not range-checked, so a value outside 0 to 13, including a negative one,
     * selects the renewal page rather than failing.
     */
    public ScreenDispatchAction(cafe.adriel.voyager.navigator.b_2 navigator, Q0_2 state, int index) {
        this.index = index;
        this.navigator = navigator;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Trace: an index of 7 returns the archival invoice filter's pop with filters, while 14 or
        // -1 both reach the default branch.
        switch (this.index) {
            // Case 0 is the only branch belonging to this package's own screen; the others call
            // helpers from other feature packages.
            case 0:
                return SetNewPinScreenKt.navigateAfterSave(this.navigator, this.state);
            case 1:
                return OrderPhoneScreenKt.openOrderCallWebView(this.navigator, this.state);
            case 2:
                return FastLoginConfigurationScreenKt.navigateToDashboardOrOnboarding(this.navigator, this.state);
            case 3:
                return LandingScreenKt.navigateAfterLoginCheck(this.navigator, this.state);
            case 4:
                return PrescribeScreenKt.openEmptyContractWebView(this.navigator, this.state);
            case 5:
                return PrescribeScreenKt.openPrescribeWebView(this.navigator, this.state);
            case 6:
                return AboutApplicationScreenKt.openRemoveAccountPage(this.navigator, this.state);
            case 7:
                return ArchivalInvoiceFilterScreenKt.popWithFilters(this.navigator, this.state);
            case 8:
                return ContractDetailsScreenKt.navigateToChangeToEInvoice(this.navigator, this.state);
            case 9:
                return ContractDetailsScreenKt.navigateToChangeAddress(this.navigator, this.state);
            case 10:
                return ChangePhoneNumberScreenKt.navigateBackOnResult(this.navigator, this.state);
            case 11:
                return EnergyAdvisorSelectorScreenKt.navigateToCalculator(this.navigator, this.state);
            case 12:
                return InvoicesFilterScreenKt.popWithFilterResult(this.navigator, this.state);
            case 13:
                return PaymentListFilterScreenKt.submitFilters(this.navigator, this.state);
            default:
                return RenewalScreenKt.openRenewalPage(this.navigator, this.state);
        }
    }
}
