/*
 * One callback class shared by composable content from several unrelated screens: payment-list
 * filter, renewal, settings, licences, marketing consent and account numbers. Each instance
 * captures a target object and an int, then passes both to the function that kind selects, along
 * with the composer and the unboxed change flags.
 */
package pl.welnolia.mtauron.features.main.paymentList.filter;

import androidx.compose.runtime.Composer;

import functions.ActionFactory;

import pl.welnolia.mtauron.domain.model.ConsentStatus;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components.ManageOnlineAndOffertsEmptyItemKt;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components.NoMarketingAgreementItemKt;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersType;
import pl.welnolia.mtauron.features.leftSideMenu.renewal.RenewalScreen;
import pl.welnolia.mtauron.features.leftSideMenu.renewal.RenewalScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.renewal.RenewalViewModel;
import pl.welnolia.mtauron.features.leftSideMenu.settings.SettingsScreen;
import pl.welnolia.mtauron.features.leftSideMenu.settings.termsOfServiceAndLicences.OpenSourceScreen;
import pl.welnolia.mtauron.features.leftSideMenu.settings.termsOfServiceAndLicences.TermsOfServiceAndLicencesScreen;
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.components.AccountNumbersColumnItemKt;
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.models.ContractPaymentNumber;

// Shared composable callback; kind selects the target content function.
public final class PaymentListFilterContentLambda implements ActionFactory {
    /**
     * Passed unchanged as the second argument to every target function.
     */
    public final int index;
    /**
     * Values 0 to 8 each select one function; 9 and every other value fall through to the
     * account-number column item.
     */
    public final int kind;
    /**
     * Typed as Object because each kind casts it to a different class. The caller must pair it
     * with the matching kind, or invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * The parameter order (target, index, kind) is not the field order, so callers must pass kind
     * last.
     */
    public PaymentListFilterContentLambda(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every branch unboxes changed with intValue(), so a null flags argument throws
        // NullPointerException whatever kind is set. Example: kind 5 with a RenewalViewModel
        // target calls renewalContentWithArgs.
        switch (this.kind) {
            case 0:
                return PaymentListFilterScreen.PaymentListFilterScreenContent((PaymentListFilterScreen) this.target, this.index, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return PaymentListFilterScreenKt.recomposeContent((PaymentListFilterViewModel) this.target, this.index, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return ManageOnlineAndOffertsEmptyItemKt.invokeEmptyItem((ManageOnlineOffersType) this.target, this.index, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return NoMarketingAgreementItemKt.invokeItem((ConsentStatus) this.target, this.index, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return RenewalScreen.renderContent((RenewalScreen) this.target, this.index, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return RenewalScreenKt.renewalContentWithArgs((RenewalViewModel) this.target, this.index, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return SettingsScreen.invokeContent((SettingsScreen) this.target, this.index, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return OpenSourceScreen.OpenSourceScreenContent((OpenSourceScreen) this.target, this.index, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return TermsOfServiceAndLicencesScreen.invokeContentLambda((TermsOfServiceAndLicencesScreen) this.target, this.index, (Composer) composer, ((Integer) changed).intValue());
            default:
                return AccountNumbersColumnItemKt.renderColumnItem((ContractPaymentNumber) this.target, this.index, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
