/*
 * Routes a Compose content call to one of thirty screen-specific or view-model-specific functions,
 * chosen by the kind fixed at construction. Each instance carries a target object and a stored
 * changed value. Invoke receives a Composer and a boxed Integer, unboxes it, and forwards the
 * target, the stored changed value, the composer and the unboxed value to the selected function,
 * returning that function's result. Most features use two adjacent kinds, one for the screen
 * object and one for its view model; kinds 0 and 17 stand alone. All three fields are final, so an
 * instance never changes after construction.
 */
package pl.welnolia.mtauron.features.main.balanceDetails;

import androidx.compose.runtime.Composer;

import j7.e_2;

import pl.welnolia.mtauron.features.main.contractDetails.ContractDetailsScreen;
import pl.welnolia.mtauron.features.main.contractDetails.ContractDetailsScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.ContractDetailsViewModel;
import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.ChangeAddressScreen;
import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.ChangeAddressScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.ChangeAddressViewModel;
import pl.welnolia.mtauron.features.main.contractDetails.changeEmail.ChangeEmailScreen;
import pl.welnolia.mtauron.features.main.contractDetails.changeEmail.ChangeEmailScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.changeEmail.ChangeEmailViewModel;
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.ChangePhoneNumberScreen;
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.ChangePhoneNumberScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.ChangePhoneNumberViewModel;
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.CollectNumberContractListViewModel;
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.PhoneNumbersScreen;
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.PhoneNumbersScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice.ChangeToEInvoiceScreen;
import pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice.ChangeToEInvoiceScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice.ChangeToEInvoiceViewModel;
import pl.welnolia.mtauron.features.main.counter.CounterScreen;
import pl.welnolia.mtauron.features.main.counter.CounterScreenKt;
import pl.welnolia.mtauron.features.main.counter.CounterViewModel;
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorScreen;
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorScreenKt;
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorViewModel;
import pl.welnolia.mtauron.features.main.energyAdvisorSelector.EnergyAdvisorSelectorScreen;
import pl.welnolia.mtauron.features.main.enterMeter.EnterMeterScreen;
import pl.welnolia.mtauron.features.main.enterMeter.EnterMeterScreenKt;
import pl.welnolia.mtauron.features.main.enterMeter.EnterMeterViewModel;
import pl.welnolia.mtauron.features.main.enterMeter.enterMeterFailure.EnterMeterFailureModel;
import pl.welnolia.mtauron.features.main.enterMeter.enterMeterFailure.EnterMeterFailureScreen;
import pl.welnolia.mtauron.features.main.enterMeter.enterMeterFailure.EnterMeterFailureScreenKt;
import pl.welnolia.mtauron.features.main.invoices.InvoicesScreen;
import pl.welnolia.mtauron.features.main.invoices.InvoicesScreenKt;
import pl.welnolia.mtauron.features.main.invoices.InvoicesViewModel;
import pl.welnolia.mtauron.features.main.invoices.filter.InvoicesFilterScreen;
import pl.welnolia.mtauron.features.main.invoices.filter.InvoicesFilterScreenKt;
import pl.welnolia.mtauron.features.main.invoices.filter.InvoicesFilterViewModel;
import pl.welnolia.mtauron.features.main.payment.PaymentScreen;
import pl.welnolia.mtauron.features.main.payment.PaymentScreenKt;
import pl.welnolia.mtauron.features.main.payment.PaymentViewModel;
import pl.welnolia.mtauron.features.main.paymentList.PaymentListScreen;
import pl.welnolia.mtauron.features.main.paymentList.PaymentListScreenKt;
import pl.welnolia.mtauron.features.main.paymentList.PaymentListViewModel;

public final class DetailsScreenContentDispatcher implements e_2 {
    // Selects which screen or view model content is rendered
    public final int kind;
    /**
     * Cast on every invoke to the type that the kind expects, for example BalanceViewModel for
     * kind 0 or PaymentListScreen for kind 28; a mismatch throws ClassCastException.
     */
    public final Object target;
    /**
     * Passed unchanged as the second argument of every target function, separate from the per-call
     * value that invoke receives.
     */
    public final int changed;

    /**
     * Arguments arrive in the order target, changed, kind, so the third argument picks the branch:
     * new DetailsScreenContentDispatcher(vm, 5, 14) stores changed 5 and routes to
     * renderCounterContent.
     */
    public DetailsScreenContentDispatcher(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.changed = i;
    }

    /**
     * Every branch performs the same two casts. A null or non-Integer changedArg fails at unboxing
     * before any target function runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kinds are matched exactly, so renumbering a case or inserting one in the middle changes
        // which function an existing kind value reaches.
        switch (this.kind) {
            // Kind 0 serves balance details through its view model alone; no screen-object kind
            // accompanies it.
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return BalanceDetailsScreenKt.balanceDetailsContentUpdate((BalanceViewModel) this.target, this.changed, composer, intValue);
            }
            // Contract details screen object; kind 2 handles the view model for the same feature.
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ContractDetailsScreen.renderContent((ContractDetailsScreen) this.target, this.changed, composer, intValue);
            }
            // Contract details view model, the second half of the pair that starts at kind 1.
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ContractDetailsScreenKt.updateContractDetailsContent((ContractDetailsViewModel) this.target, this.changed, composer, intValue);
            }
            // Address change screen object, paired with its view model at kind 4.
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ChangeAddressScreen.invokeContent((ChangeAddressScreen) this.target, this.changed, composer, intValue);
            }
            // Address change view model.
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ChangeAddressScreenKt.renderContent((ChangeAddressViewModel) this.target, this.changed, composer, intValue);
            }
            // Email change screen object, paired with kind 6.
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ChangeEmailScreen.renderContent((ChangeEmailScreen) this.target, this.changed, composer, intValue);
            }
            // Email change view model.
            case 6: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ChangeEmailScreenKt.renderContent((ChangeEmailViewModel) this.target, this.changed, composer, intValue);
            }
            // Phone number change screen object, paired with kind 8.
            case 7: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ChangePhoneNumberScreen.invokeContent((ChangePhoneNumberScreen) this.target, this.changed, composer, intValue);
            }
            // Phone number change view model, forwarded to renderChangePhoneNumberScreen.
            case 8: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ChangePhoneNumberScreenKt.renderChangePhoneNumberScreen((ChangePhoneNumberViewModel) this.target, this.changed, composer, intValue);
            }
            // PhoneNumbersScreen object; its partner at kind 10 takes a
            // CollectNumberContractListViewModel rather than a view model named after this screen.
            case 9: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return PhoneNumbersScreen.invokeContent((PhoneNumbersScreen) this.target, this.changed, composer, intValue);
            }
            // Collect-number contract list view model, the partner of the phone numbers screen
            // object.
            case 10: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return PhoneNumbersScreenKt.updateCollectNumberContractListContent((CollectNumberContractListViewModel) this.target, this.changed, composer, intValue);
            }
            // E-invoice change screen object, paired with kind 12.
            case 11: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ChangeToEInvoiceScreen.renderContent((ChangeToEInvoiceScreen) this.target, this.changed, composer, intValue);
            }
            // E-invoice change view model, forwarded to rerenderContent.
            case 12: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ChangeToEInvoiceScreenKt.rerenderContent((ChangeToEInvoiceViewModel) this.target, this.changed, composer, intValue);
            }
            // Counter screen object, paired with kind 14.
            case 13: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return CounterScreen.recomposeContent((CounterScreen) this.target, this.changed, composer, intValue);
            }
            // Counter view model.
            case 14: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return CounterScreenKt.renderCounterContent((CounterViewModel) this.target, this.changed, composer, intValue);
            }
            // Energy advisor screen object, paired with kind 16.
            case 15: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return EnergyAdvisorScreen.invokeContent((EnergyAdvisorScreen) this.target, this.changed, composer, intValue);
            }
            // Energy advisor view model.
            case 16: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return EnergyAdvisorScreenKt.updateEnergyAdvisorContent((EnergyAdvisorViewModel) this.target, this.changed, composer, intValue);
            }
            // The energy advisor selector screen stands alone, so from kind 18 onward screen
            // objects take even kinds and view models take odd ones, the reverse of kinds 1 to 16.
            case 17: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return EnergyAdvisorSelectorScreen.recomposeContent((EnergyAdvisorSelectorScreen) this.target, this.changed, composer, intValue);
            }
            // Meter entry screen object, paired with kind 19.
            case 18: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return EnterMeterScreen.invokeContent((EnterMeterScreen) this.target, this.changed, composer, intValue);
            }
            // Meter entry view model, forwarded to EnterMeterContentRestart.
            case 19: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return EnterMeterScreenKt.EnterMeterContentRestart((EnterMeterViewModel) this.target, this.changed, composer, intValue);
            }
            // Meter entry failure screen object; kind 21 takes an EnterMeterFailureModel instead
            // of a view model.
            case 20: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return EnterMeterFailureScreen.screenContentLambda((EnterMeterFailureScreen) this.target, this.changed, composer, intValue);
            }
            // Meter entry failure model.
            case 21: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return EnterMeterFailureScreenKt.contentLambda((EnterMeterFailureModel) this.target, this.changed, composer, intValue);
            }
            // Invoices screen object, paired with kind 23.
            case 22: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return InvoicesScreen.renderContent((InvoicesScreen) this.target, this.changed, composer, intValue);
            }
            // Invoices view model.
            case 23: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return InvoicesScreenKt.updateInvoicesContent((InvoicesViewModel) this.target, this.changed, composer, intValue);
            }
            // Invoices filter screen object, paired with kind 25.
            case 24: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return InvoicesFilterScreen.renderContent((InvoicesFilterScreen) this.target, this.changed, composer, intValue);
            }
            // Invoices filter view model, forwarded to filterContent.
            case 25: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return InvoicesFilterScreenKt.filterContent((InvoicesFilterViewModel) this.target, this.changed, composer, intValue);
            }
            // Payment screen object, paired with kind 27.
            case 26: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return PaymentScreen.invokeContent((PaymentScreen) this.target, this.changed, composer, intValue);
            }
            // Payment view model.
            case 27: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return PaymentScreenKt.updatePaymentContent((PaymentViewModel) this.target, this.changed, composer, intValue);
            }
            // Payment list screen object, the last kind with its own explicit case.
            case 28: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return PaymentListScreen.recomposeContent((PaymentListScreen) this.target, this.changed, composer, intValue);
            }
            // Payment list view model, reached by kind 29 and by any other unmatched value,
            // including negative ones.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return PaymentListScreenKt.updatePaymentListContent((PaymentListViewModel) this.target, this.changed, composer, intValue);
            }
        }
    }
}
